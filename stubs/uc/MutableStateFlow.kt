// Stand-in for kotlinx.coroutines' MutableStateFlow under another name.
package uc

class MutableStateFlow<T>(value: T) : q_2<T>(value)
