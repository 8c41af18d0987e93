package entries;

/** An entry handed to an adapter. */
public interface Entry {
}
