// Stand-in for kotlinx.coroutines' asStateFlow(): a read-only StateFlow over a mutable one.
package uc

import kotlinx.coroutines.flow.StateFlow

open class j_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
