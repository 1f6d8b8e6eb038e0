package r0

import androidx.fragment.app.Fragment
import ya.FragmentRingtonesBinding
import ya.PermissionDialogBinding
import ya.RingtoneDialogBinding

/** 10: the ringtones screen's binding; 11 and 12: the permission dialogs'; 13: the ringtone dialog's. */
class ViewBindingLambda(private val n: Int, private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = when (n) {
        10 -> FragmentRingtonesBinding.inflate(fragment.layoutInflater)
        13 -> RingtoneDialogBinding.inflate(fragment.layoutInflater)
        else -> PermissionDialogBinding.inflate(fragment.layoutInflater)
    }
}
