// Stand-in for Kotlin's lazy(initializer) under a short name.
package com.bumptech.glide

import lazyinit.SyncLazy

object d_2 {
    @JvmStatic fun D(initializer: () -> Any?) = SyncLazy(initializer)
}
