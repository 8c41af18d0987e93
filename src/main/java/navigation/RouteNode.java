/*
 * A node of the route tree. Its identity is fixed when it is built, while parent stays null until
 * a RouteGraph adds the node.
 */
package navigation;

/** Stand-in for navigation's NavDestination: a node of the route tree with its id and parent graph. */
public class RouteNode {
    public final RouteIdentity identity;
    public RouteGraph parent;

    public RouteNode(int id) {
        this.identity = new RouteIdentity(id);
    }
}
