// Stand-in for kotlinx.coroutines' ContextScope: a CoroutineScope over a context.
package wc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

open class d_2(override val coroutineContext: CoroutineContext) : CoroutineScope
