package L4;

/** An SLF4J logger handed out by a_2. */
public interface b_2 extends org.slf4j.Logger {
}
