package p3;

/** A marker type without members. */
public interface g_2 {
}
