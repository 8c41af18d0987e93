/*
 * Carries only a name; with no equals override, keys match by identity alone.
 */
package attributes;

/** Stand-in for Ktor's AttributeKey. */
public final class AttributeKey {
    public final String name;
    public AttributeKey(String name) {
        this.name = name;
    }
}
