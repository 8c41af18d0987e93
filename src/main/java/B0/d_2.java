/*
 * A marker object holding a symbol; toString wraps it in angle brackets, so symbol DONE prints as
 * <DONE>.
 */
package B0;

/** A named marker value, told apart from real values by identity. */
public final class d_2 {
    private final String symbol;

    public d_2(String symbol, int kind) {
        this.symbol = symbol;
    }
    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
