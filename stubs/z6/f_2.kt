// Stand-in for Hilt's Preconditions and kotlinx.coroutines' CoroutineScope(context) / context plus, under short names.
package z6

import android.content.Context
import conditions.Conditions
import kotlin.coroutines.CoroutineContext

object f_2 {
    @JvmStatic fun i(condition: Boolean, message: String) = Conditions.checkState(condition, message)
    @JvmStatic fun x(context: Context?) = Conditions.isContextFixDisabled(context)
    @JvmStatic fun J(a: CoroutineContext, b: CoroutineContext) = a + b
    @JvmStatic fun a(context: CoroutineContext) = wc.d_2(context)
}
