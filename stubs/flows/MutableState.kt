// Stand-in for kotlinx.coroutines' MutableStateFlow with set().
package flows

class MutableState(value: Any?) : uc.q_2<Any?>(value) {
    fun set(newValue: Any?) {
        value = newValue
    }
}
