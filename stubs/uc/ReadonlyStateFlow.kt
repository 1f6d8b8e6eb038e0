// Stand-in for kotlinx.coroutines' asStateFlow() under another name.
package uc

class ReadonlyStateFlow<T>(flow: MutableStateFlow<T>) : j_2<T>(flow)
