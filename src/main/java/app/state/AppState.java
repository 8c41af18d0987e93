/*
 * Process-wide mutable settings: two flags starting false, and a last URL and title starting
 * empty.
 */
package app.state;

public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public static boolean loggingEnabled = false;
    public static boolean syncEnabled = false;
    public static String lastUrl = "";
    public static String lastTitle = "";
}
