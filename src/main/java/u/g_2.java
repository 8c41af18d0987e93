/*
 * Has three volatile fields: any value, a c_2, and the first f_2 of a linked chain.
 */
package u;

/** A settable future's state: its value, its listeners and its waiters. */
public class g_2 {

    public volatile Object a;
    public volatile c_2 b;
    public volatile f_2 c;
}
