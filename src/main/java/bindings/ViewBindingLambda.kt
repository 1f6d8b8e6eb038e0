/*
 * Inflates a ringtones-area binding from the fragment's layout inflater, picked by the number it
 * was built with.
 */
package bindings

import androidx.fragment.app.Fragment
import databinding.FragmentRingtonesBinding
import databinding.PermissionDialogBinding
import databinding.RingtoneDialogBinding

/** 10: the ringtones screen's binding; 11 and 12: the permission dialogs'; 13: the ringtone dialog's. */
class ViewBindingLambda(private val n: Int, private val fragment: Fragment) : () -> Any {
    /**
     * 11, 12 and any unlisted n share the permission dialog's binding.
     */
    override fun invoke(): Any = when (n) {
        10 -> FragmentRingtonesBinding.inflate(fragment.layoutInflater)
        13 -> RingtoneDialogBinding.inflate(fragment.layoutInflater)
        else -> PermissionDialogBinding.inflate(fragment.layoutInflater)
    }
}
