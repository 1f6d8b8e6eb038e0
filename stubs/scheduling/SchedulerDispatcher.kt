// Stand-in for kotlinx.coroutines' default scheduler type; hands on to Dispatchers.Default.
package scheduling

class SchedulerDispatcher : yc.d_2()
