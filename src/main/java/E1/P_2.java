package E1;

/** A token of the HTML tokeniser; c is its kind. */
public abstract class P_2 {
    public final O_2 c;

    protected P_2(O_2 kind) {
        this.c = kind;
    }
}
