/*
 * Offers one operation, dispose, which takes no arguments and returns nothing.
 */
package coroutines;

/** Stand-in for kotlinx.coroutines' DisposableHandle. */
public interface Handle {
    void dispose();
}
