/*
 * A mutable boolean box, so a lambda can change a flag that its caller reads.
 */
package B3;

/** kotlin.jvm.internal.Ref.BooleanRef under its merged name: a boolean a lambda can change. */
public final class o_2 {

    public boolean element;
}
