/*
 * Holds the integer id of a route node; the field is public and writable.
 */
package navigation;

/** The id of a route node. */
public final class RouteIdentity {
    public int id;

    public RouteIdentity(int id) {
        this.id = id;
    }
}
