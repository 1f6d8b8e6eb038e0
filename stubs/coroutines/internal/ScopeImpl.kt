// Stand-in for kotlinx.coroutines' ContextScope under another name.
package coroutines.internal

import kotlin.coroutines.CoroutineContext

class ScopeImpl(context: CoroutineContext) : wc.d_2(context)
