/*
 * Gives access to content committed from an input method: its Uris, its description, its platform
 * object, and a permission request.
 */
package S;

import android.content.ClipDescription;
import android.net.Uri;

/** androidx.core's InputContentInfoCompat impl: b requestPermission, f platform object, e description, h content Uri, c link Uri. */
public interface g_2 {

    void b();

    Object f();

    ClipDescription e();

    Uri h();

    Uri c();
}
