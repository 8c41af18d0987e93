/*
 * A single-method callback that receives an Intent and returns nothing.
 */
package t0;

import android.content.Intent;

/** Stand-in for Room's MultiInstanceInvalidationClient: a = start(serviceIntent). */
public interface m_2 {
    void a(Intent serviceIntent);
}
