/*
 * Callbacks for scroll feedback, each identified by input device, source and axis.
 */
package Q;

/** Feedback for scrolls that hit a limit (a) or progress (c). */
public interface t_2 {
    void a(int inputDeviceId, int source, int axis, boolean isStart);
    void c(int inputDeviceId, int source, int axis, int deltaInPixels);
}
