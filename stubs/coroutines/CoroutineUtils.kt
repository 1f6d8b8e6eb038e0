// Stand-in for kotlinx.coroutines' MutableStateFlow(value) and Job.cancel().
package coroutines

import flows.MutableState

object CoroutineUtils {
    @JvmStatic fun stateOf(value: Any?) = MutableState(value)
    @JvmStatic fun cancel(job: RootJob) = job.cancel(null)
}
