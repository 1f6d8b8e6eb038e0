// Stand-in for ViewModelLazy under a short name; hands on to the real one.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class a1_2(
    type: KClass<out ViewModel>, store: () -> ViewModelStore,
    factory: () -> ViewModelProvider.Factory, extras: () -> CreationExtras
) : Lazy<ViewModel> by ViewModelLazy(type, store, factory, extras)
