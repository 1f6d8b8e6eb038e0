// Stand-in for NavDestination under a short name: f is getAction.
package b3

import androidx.navigation.NavDestination

class b0_2(private val destination: NavDestination) {
    fun f(id: Int) = destination.getAction(id)
}
