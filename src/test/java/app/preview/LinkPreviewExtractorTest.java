/*
 * Parses one fixed HTML page with a base URI and checks every field extractPreview fills at once,
 * through LinkPreview's equality.
 */
package app.preview;

import static org.junit.Assert.*;

import app.model.LinkPreview;
import com.fleeksoft.ksoup.Ksoup;
import org.junit.Test;

public class LinkPreviewExtractorTest {

    @Test
    public void readsOpenGraphTwitterAndHeadFields() {
        String page = "<html><head><title>Plexus</title><meta property='og:title' content='OG'>"
                + "<meta property='og:image' content='https://i.example/og.png'><meta name='twitter:card' content='summary'>"
                + "<meta name='twitter:title' content='TW'><link rel='canonical' href='https://x.example/p'>"
                + "<link rel='shortcut icon' href='/fav.ico'></head><body><meta property='og:url' content='body'></body></html>";
        LinkPreview p = LinkPreviewExtractor.extractPreview(Ksoup.INSTANCE.parse(page, "https://x.example/dir/"));
        // The root-relative icon link resolves against the base URI to the host root and fills two
        // fields, while no field takes the og:url content placed in the body.
        assertEquals(new LinkPreview("OG", null, null, "https://i.example/og.png", null, null, null, "summary", "TW",
                null, null, null, null, "https://x.example/p", "Plexus", null,
                "https://x.example/fav.ico", "https://x.example/fav.ico"), p);
    }
}
