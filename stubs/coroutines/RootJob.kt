// Stand-in for kotlinx.coroutines' Job(parent) under another name.
package coroutines

import kotlinx.coroutines.Job

class RootJob(parent: Job?) : rc.u0_2(parent)
