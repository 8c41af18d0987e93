/*
 * A route node that holds its children by id in the order they were added and makes itself each
 * child's parent, so that lookups can climb the chain of parents.
 */
package navigation;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for navigation's NavGraph: a route node holding child nodes, one of them its start. */
public class RouteGraph extends RouteNode {
    /**
     * Starts at id 0. The reference is final, but the id inside it can be rewritten in place.
     */
    public final RouteIdentity startIdentity = new RouteIdentity(0);
    private final Map<Integer, RouteNode> nodes = new LinkedHashMap<>();

    public RouteGraph(int id) {
        super(id);
    }

    public void addNode(RouteNode node) {
        node.parent = this;
        // The map is keyed by the id at the time of adding. A second node with the same id
        // replaces the first in the map.
        nodes.put(node.identity.id, node);
    }

    /** The child with this id, else the parent's node with it; null when neither has one. */
    public RouteNode findNode(int id) {
        if (identity.id == id) {
            return this;
        }
        RouteNode node = nodes.get(id);
        // A miss climbs the graph: a graph without child 5 asks its parent, which checks its own
        // id and then its own children. The root gives null.
        return node != null || parent == null ? node : parent.findNode(id);
    }
}
