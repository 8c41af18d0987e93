package S;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * androidx.core's InputContentInfoCompat impl under its merged name: {@code b} requestPermission, {@code f} the
 * platform object, {@code e} description, {@code h} content Uri, {@code c} link Uri.
 */
public interface g_2 {

    void b();

    Object f();

    ClipDescription e();

    Uri h();

    Uri c();
}
