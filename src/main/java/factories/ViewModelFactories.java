/*
 * Builds MainVM and StartVM from BaseApplication's public fields and forwards every other class to
 * the wrapped factory. BaseMainActivity installs it as the activity's default factory.
 */
package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import base.BaseApplication;

import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

/** Creates the app's view models from the application's singletons and hands any other type on. */
public final class ViewModelFactories implements ViewModelProvider.Factory {
    public final BaseApplication app;
    public final ViewModelProvider.Factory delegate;

    public ViewModelFactories(BaseApplication app, ViewModelProvider.Factory delegate) {
        this.app = app;
        this.delegate = delegate;
    }

    /**
     * Needs an attached fragment, since requireActivity throws otherwise. The application must
     * also be a BaseApplication, or the cast fails.
     */
    public static ViewModelFactories forFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new ViewModelFactories((BaseApplication) fragment.requireActivity().getApplication(), delegate);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> type, CreationExtras extras) {
        // The comparison matches the exact class, so a subclass of MainVM or StartVM goes to the
        // delegate.
        if (type == MainVM.class) {
            // Any field still null when the view model is created is passed on as null.
            return type.cast(new MainVM(app.adSession, app.dataSource, app.timeInAppUseCase, app.settingsStore));
        } else if (type == StartVM.class) {
            return type.cast(new StartVM(app.settings, app.mediaStore, app.fileSource, app.contextHolder, app.soundEffects, app.clipboard));
        }
        return delegate.create(type, extras);
    }
}
