/*
 * Declares one method that takes a read-only flag, a block and a continuation, and returns Object.
 */
package v0;

/** Stand-in for Room's ConnectionPool: K = useConnection(readOnly, block, continuation). */
public interface b_2 {
    Object K(boolean readOnly, A3.p_2 block, r3.c_2 continuation);
}
