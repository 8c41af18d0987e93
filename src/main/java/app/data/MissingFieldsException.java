/*
 * Decoding failure that carries the names of the fields that were missing.
 */
package app.data;

import java.util.ArrayList;

public final class MissingFieldsException extends DecodingException {
    /**
     * The same list the caller passed in, not a copy.
     */
    public final ArrayList missingFields;

    public MissingFieldsException(ArrayList missingFields, String str, Throwable missingFieldsException) {
        super(str, missingFieldsException);
        this.missingFields = missingFields;
    }
}
