package owners;

/** The owner of adapted entries. */
public interface EntryOwner {
}
