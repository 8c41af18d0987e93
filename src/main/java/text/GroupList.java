/*
 * One lookup, group(index), that returns each group as an untyped Object.
 */
package text;

/** The groups of a regex match, by index. */
public interface GroupList {
    Object group(int index);
}
