package L4;

/** An SLF4J logger as HtmlTokenHelper's factory hands it out. */
public interface b_2 extends org.slf4j.Logger {
}
