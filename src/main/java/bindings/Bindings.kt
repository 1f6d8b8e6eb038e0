/*
 * Lazy binding inflaters for screens and dialogs, each choosing its binding by the number the
 * caller passes in.
 */
package bindings

import androidx.fragment.app.Fragment
import databinding.DialogBinding
import databinding.FragmentAboutBinding
import databinding.FragmentHelpBinding
import databinding.FragmentReleasesBinding
import databinding.FragmentStartBinding

/** 14: the start screen's binding; 15 and 16: the review and share dialogs'. */
class BindingSupplier(private val n: Int, private val fragment: Fragment) : () -> Any {
    /**
     * Any n other than 14 yields a DialogBinding, so 15, 16 and unknown values all inflate
     * dialog.xml.
     */
    override fun invoke(): Any =
        if (n == 14) FragmentStartBinding.inflate(fragment.layoutInflater) else DialogBinding.inflate(fragment.layoutInflater)
}

/** 7: About, 8: Help, 9: Releases. */
class BindingInitializer(private val n: Int, private val fragment: Fragment) : () -> Any {
    /**
     * 8 is the last explicit case; 9 and any other number fall through to the releases binding.
     */
    override fun invoke(): Any = when (n) {
        7 -> FragmentAboutBinding.inflate(fragment.layoutInflater)
        8 -> FragmentHelpBinding.inflate(fragment.layoutInflater)
        else -> FragmentReleasesBinding.inflate(fragment.layoutInflater)
    }
}
