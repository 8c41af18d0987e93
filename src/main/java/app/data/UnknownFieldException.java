/*
 * Decoding failure built either from a field index or from a ready message.
 */
package app.data;

import shared.Strings;

public class UnknownFieldException extends DecodingException {
    /**
     * The message is built from a fixed text followed by the index.
     */
    public UnknownFieldException(int i) {
        super(Strings.concat("An unknown field for index ", i));
    }

    public UnknownFieldException(String str) {
        super(str);
    }
}
