/*
 * initToken is one mutable static int shared by all code, starting at 0.
 */
package formats;

/** Ktor's default Json settings holder. */
public final class FormatDefaults {
    public static int initToken;
}
