/*
 * Owners call release once the job finishes to free what it holds.
 */
package lifecycle;

/** Something released when a job completes. */
public interface Releaser {
    void release();
}
