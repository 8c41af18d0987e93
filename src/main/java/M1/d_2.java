/*
 * The result of a schema check: when isValid is false, the database opener throws with
 * expectedFoundMsg in its message.
 */
package M1;

/** Stand-in for Room's RoomOpenDelegate.ValidationResult: whether the schema matches, and if not, how. */
public final class d_2 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public d_2(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
