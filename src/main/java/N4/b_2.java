/*
 * A logger that discards every message; use the shared instance a.
 */
package N4;

/** SLF4J's no-operation logger; a is the one instance. */
public final class b_2 extends org.slf4j.helpers.NOPLogger implements L4.b_2 {
    public static final b_2 a = new b_2();
}
