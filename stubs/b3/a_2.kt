// Stand-in for Navigation's ActionOnlyNavDirections.
package b3

import android.os.Bundle
import androidx.navigation.NavDirections

class a_2(@JvmField val a: Int) : NavDirections {
    override val actionId get() = a
    override val arguments get() = Bundle()
}
