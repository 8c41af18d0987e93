/*
 * Appends the decimal form of number to text, so concat("id", 7) gives "id7".
 */
package shared;

/** String concatenation with an int, as the compiler outlines it. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
