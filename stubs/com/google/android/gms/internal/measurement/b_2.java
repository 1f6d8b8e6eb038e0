// Stand-in for the ad library's holder of a banner (field z).
package com.google.android.gms.internal.measurement;

public final class b_2 {
    public final Object z;

    public b_2(Object banner) {
        this.z = banner;
    }
}
