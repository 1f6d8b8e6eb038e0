// Stand-in for a library holder of the application Context (field x).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ef1 {
    public final Context x;

    public ef1(Context x) {
        this.x = x;
    }
}
