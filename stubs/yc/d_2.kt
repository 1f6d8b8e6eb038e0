// Stand-in for kotlinx.coroutines' Dispatchers.Default type: a dispatcher that hands each block on to a real one.
package yc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class d_2(private val target: CoroutineDispatcher = Dispatchers.Default) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = target.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
}
