// Stand-in for kotlinx.coroutines' Dispatchers.Main under a short name.
package wc

object o_2 {
    @JvmField val a = rc.c1_2()
}
