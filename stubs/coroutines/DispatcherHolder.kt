// Stand-in for kotlinx.coroutines' Dispatchers.Default holder.
package coroutines

import scheduling.SchedulerDispatcher

object DispatcherHolder {
    @JvmField val defaultDispatcher = SchedulerDispatcher()
}
