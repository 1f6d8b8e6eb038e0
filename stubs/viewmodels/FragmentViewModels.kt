// Stand-in for fragment-ktx's createViewModelLazy under another name.
package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object FragmentViewModels {
    @JvmStatic
    fun createLazy(
        fragment: Fragment, type: KClass<out ViewModel>, store: () -> ViewModelStore,
        extras: () -> CreationExtras, factory: () -> ViewModelProvider.Factory
    ) = rc.v_2.n(fragment, type, store, extras, factory)
}
