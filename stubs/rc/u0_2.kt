// Stand-in for kotlinx.coroutines' Job(parent).
@file:OptIn(InternalCoroutinesApi::class)

package rc

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

open class u0_2(parent: Job?) : CompletableJob by Job(parent)
