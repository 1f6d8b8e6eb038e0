// Stand-in for lifecycle-runtime-ktx's LifecycleOwner.lifecycleScope under a short name.
package com.bumptech.glide

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object c_2 {
    @JvmStatic fun t(owner: LifecycleOwner) = owner.lifecycleScope
}
