package mainui;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.d_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import base.BaseApplication;

import factories.ViewModelFactories;

import ringtones.RingtonesFragmentComponent;

import java.util.concurrent.atomic.AtomicInteger;

import releasesupport.ReleasesInjector;

import start.StartFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Stands for the activity base Hilt would generate: the activity is its fragments' component, and its
 * default ViewModel factory creates the app's view models from the application's singletons.
 */
public abstract class BaseMainActivity extends FragmentActivity implements GeneratedComponentManagerHolder,
        StartFragmentInjector, ReleasesInjector, RingtonesFragmentComponent {
    public final AtomicInteger H = new AtomicInteger();
    public final Registrar I = new Registrar();

    public final class Registrar {
        public <T, R> d_2 c(String key, LifecycleOwner owner, ActivityResultContract<T, R> contract, ActivityResultCallback<R> callback) {
            return new d_2((ActivityResultLauncher) getActivityResultRegistry().register(key, owner, contract, callback));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelFactories((BaseApplication) getApplication(), super.getDefaultViewModelProviderFactory());
    }
}
