// Stand-in for activity-ktx's viewModels lambdas: even n gives the activity's default factory, odd n its ViewModelStore.
package mainui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerProducer implements Function0 {
    public final ComponentActivity activity;
    public final int n;

    public ViewModelOwnerProducer(ComponentActivity activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public Object invoke() {
        return n % 2 == 0 ? activity.getDefaultViewModelProviderFactory() : activity.getViewModelStore();
    }
}
