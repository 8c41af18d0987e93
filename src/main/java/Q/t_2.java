package Q;

/**
 * Feedback for scrolls that hit a limit (a) or make progress (c): input device id, source, axis,
 * and whether the start was hit or the scrolled pixels.
 */
public interface t_2 {
    void a(int inputDeviceId, int source, int axis, boolean isStart);

    void c(int inputDeviceId, int source, int axis, int deltaInPixels);
}
