package coroutines;

import scheduling.ContextElement;

/** Stand-in for kotlinx.coroutines' Job as a coroutine-context element. */
public interface JobElement extends ContextElement {
}
