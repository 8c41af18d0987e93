package formats;

/** Ktor's default Json settings holder. */
public final class FormatDefaults {

    /** Read by callers as a class-init trigger. */
    public static int initToken;

    private FormatDefaults() {
    }
}
