// Stand-in for kotlinx.coroutines' MutableStateFlow; f is compareAndSet.
package uc

import kotlinx.coroutines.flow.MutableStateFlow

open class q_2<T>(value: T) : MutableStateFlow<T> by MutableStateFlow(value) {
    fun f(expect: T, update: T) = compareAndSet(expect, update)
}
