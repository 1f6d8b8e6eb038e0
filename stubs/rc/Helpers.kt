// Stand-in for kotlinx.coroutines' MutableStateFlow(value) and fragment-ktx's createViewModelLazy.
package rc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import uc.MutableStateFlow

object Helpers {
    @JvmStatic fun createMutableStateFlow(value: Any?) = MutableStateFlow(value)

    @JvmStatic
    fun createViewModelLazy(
        fragment: Fragment, type: KClass<out ViewModel>, store: () -> ViewModelStore,
        extras: () -> CreationExtras, factory: () -> ViewModelProvider.Factory
    ) = ViewModelLazy(type, store, factory, extras)
}
