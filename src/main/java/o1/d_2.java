/*
 * Wraps an InputContentInfoCompat in an anonymous g_2 and keeps it in b. Each of the five
 * overridden methods forwards to exactly one call on the wrapped info: the permission request,
 * unwrap, the description, the content URI or the link URI.
 */
package o1;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import S.g_2;

/** androidx.core's InputContentInfoCompat as the merged code reads it: {@code b} is its impl, forwarding to the real one. */
public final class d_2 {

    public final Object b;

    public d_2(InputContentInfoCompat info) {
        // The captured info is the only state here. Every call asks it again, so values are never
        // cached and the wrapper always reflects what the info returns now.
        b = new g_2() {
            @Override
            public void b() {
                info.requestPermission();
            }

            @Override
            public Object f() {
                return info.unwrap();
            }

            @Override
            public ClipDescription e() {
                return info.getDescription();
            }

            @Override
            public Uri h() {
                return info.getContentUri();
            }

            @Override
            public Uri c() {
                return info.getLinkUri();
            }
        };
    }
}
