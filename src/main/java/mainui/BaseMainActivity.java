package mainui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import base.BaseApplication;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import factories.ViewModelFactories;

import ringtones.RingtonesFragmentComponent;

import releasesupport.ReleasesInjector;

import start.StartFragmentInjector;

/**
 * Does the work of the activity base Hilt would generate: the activity is its fragments' component,
 * and its default ViewModel factory creates the app's view models from the application's singletons.
 */
public abstract class BaseMainActivity extends FragmentActivity implements GeneratedComponentManagerHolder,
        StartFragmentInjector, ReleasesInjector, RingtonesFragmentComponent {
    @Override
    public final Object generatedComponent() {
        return this;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelFactories((BaseApplication) getApplication(), super.getDefaultViewModelProviderFactory());
    }
}
