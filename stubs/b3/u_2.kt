// Stand-in for NavController under a short name: f is currentDestination, i navigate, k navigateUp.
package b3

import androidx.navigation.NavController
import androidx.navigation.NavDirections

class u_2(private val controller: NavController) {
    fun f() = controller.currentDestination?.let(::b0_2)
    fun i(directions: NavDirections) = controller.navigate(directions)
    fun k() = controller.navigateUp()
}
