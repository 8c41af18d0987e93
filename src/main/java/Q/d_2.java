package Q;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * androidx.core's ContentInfoCompat builder under its merged name: {@code b} the clip, {@code c} the source;
 * {@code n} sets the link Uri, {@code m} the extras, {@code c()} builds.
 */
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
