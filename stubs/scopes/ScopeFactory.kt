// Stand-in for kotlinx.coroutines' CoroutineScope(context) and CoroutineContext.plus.
package scopes

import coroutines.internal.ScopeImpl
import kotlin.coroutines.CoroutineContext

object ScopeFactory {
    @JvmStatic fun combine(a: CoroutineContext, b: CoroutineContext) = a + b
    @JvmStatic fun create(context: CoroutineContext) = ScopeImpl(context)
}
