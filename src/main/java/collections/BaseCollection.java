package collections;

/** Stand-in for Kotlin's AbstractCollection. */
public abstract class BaseCollection<E> extends java.util.AbstractCollection<E> {
}
