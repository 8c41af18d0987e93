/*
 * Holds one static bounds check that throws ArrayIndexOutOfBoundsException.
 */
package i4;

/** Argument checks of the HTTP layer. */
public final class b_2 {
    /** Throws unless offset and byteCount lie within size. */
    public static void c(long size, long offset, long byteCount) {
        // OR-ing the two exposes either one being negative, and comparing size - offset avoids
        // overflow; size 10, offset 4, byteCount 7 throws since 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) throw new ArrayIndexOutOfBoundsException();
    }
}
