// Stand-in for kotlinx.coroutines' Dispatchers.Default under a short name.
package rc

object d0_2 {
    @JvmField val a = yc.d_2()
}
