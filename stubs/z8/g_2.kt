// Stand-in for NavHostFragment.findNavController(fragment).
package z8

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import b3.u_2

object g_2 {
    @JvmStatic fun h(fragment: Fragment) = u_2(NavHostFragment.findNavController(fragment))
}
