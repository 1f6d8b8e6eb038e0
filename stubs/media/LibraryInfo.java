// Stand-in for the media player library's module list, playing sound with android.media.MediaPlayer.
package media;

public final class LibraryInfo {
    public static final java.util.HashSet<String> registeredModules = new java.util.HashSet<>();
    public static String registeredModulesString;
    static { registeredModules.add(registeredModulesString = "android.media"); }
}
