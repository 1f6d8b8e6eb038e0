// Stand-in for Kotlin's string concatenation helper under a short name.
package androidx.activity;

public final class h_2 {
    public static String u(String a, String b) {
        return a + b;
    }
}
