// Stand-in for kotlinx.coroutines' MainCoroutineDispatcher type; hands on to Dispatchers.Main.
package rc

import kotlinx.coroutines.Dispatchers

open class c1_2 : yc.d_2(Dispatchers.Main)
