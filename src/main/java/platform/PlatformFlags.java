/*
 * Works out once, when the class loads, whether java.lang.ClassValue can be loaded, and keeps the
 * answer in a constant.
 */
package platform;

/** kotlinx-serialization's useClassValue: true when java.lang.ClassValue can be used for the caches. */
public final class PlatformFlags {
    public static final boolean enabled = classValueLoads();

    private PlatformFlags() {
    }

    private static boolean classValueLoads() {
        try {
            Class.forName("java.lang.ClassValue");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
