package B0;

/** A named marker value, told apart from real values by identity; kind tells markers of one name apart. */
public final class d_2 {
    public final String symbol;
    public final int kind;

    public d_2(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
