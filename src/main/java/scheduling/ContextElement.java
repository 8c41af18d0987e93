package scheduling;

/** Stand-in for a coroutine-context element. */
public interface ContextElement {
}
