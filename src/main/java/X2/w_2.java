/*
 * An unchecked exception for invalid arguments that carries only a message.
 */
package X2;

/** A failed argument check of the HTML parser. */
public final class w_2 extends IllegalArgumentException {
    public w_2(String message) {
        super(message);
    }
}
