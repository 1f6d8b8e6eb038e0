// Stand-in for kotlinx.coroutines' asStateFlow() over a MutableState.
package flows

class ReadOnlyState(flow: MutableState) : uc.j_2<Any?>(flow)
