// Stand-in for activity-ktx's viewModels extras lambda: the given producer's extras, else the activity's defaults.
package mainui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ExtrasProducer implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public ExtrasProducer(Function0 extrasProducer, int n, ComponentActivity activity) {
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return extrasProducer != null ? extrasProducer.invoke() : activity.getDefaultViewModelCreationExtras();
    }
}
