/*
 * Mutable builder fields for received content. c() passes clip b and source c to
 * ContentInfoCompat.Builder and then adds the link Uri and extras, which may still be null.
 */
package Q;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** androidx.core's ContentInfoCompat builder under merged names: b clip, c source; n link Uri, m extras, c() builds. */
public class d_2 {

    public ClipData b;
    public int c;
    private Uri linkUri;
    private Bundle extras;

    public void n(Uri uri) {
        linkUri = uri;
    }

    public void m(Bundle bundle) {
        extras = bundle;
    }

    public ContentInfoCompat c() {
        return new ContentInfoCompat.Builder(b, c).setLinkUri(linkUri).setExtras(extras).build();
    }
}
