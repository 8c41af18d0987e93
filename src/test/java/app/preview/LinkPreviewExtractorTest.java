package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.model.LinkPreview;

import com.fleeksoft.ksoup.Ksoup;

import org.junit.Test;

public class LinkPreviewExtractorTest {

    @Test
    public void readsOpenGraphTwitterAndHeadFields() {
        String page = "<html><head><title>Plexus page</title>"
                + "<meta property=\"og:title\" content=\"OG title\">"
                + "<meta property=\"og:site_name\" content=\"Plexus\">"
                + "<meta property=\"og:type\" content=\"website\">"
                + "<meta property=\"og:image\" content=\"https://img.example/og.png\">"
                + "<meta name=\"twitter:card\" content=\"summary\">"
                + "<meta name=\"twitter:title\" content=\"TW title\">"
                + "<meta name=\"description\" content=\"About apps\">"
                + "<link rel=\"canonical\" href=\"https://x.example/page\">"
                + "<link rel=\"shortcut icon\" href=\"/fav.ico\">"
                + "</head><body><meta property=\"og:url\" content=\"body only\"></body></html>";

        LinkPreview preview = LinkPreviewExtractor.extractPreview(Ksoup.INSTANCE.parse(page, "https://x.example/dir/"));

        assertEquals("OG title", preview.getOgTitle());
        assertEquals("Plexus", preview.getOgSiteName());
        assertEquals("website", preview.getOgType());
        assertEquals("https://img.example/og.png", preview.getOgImage());
        assertNull(preview.getOgUrl()); // outside the head
        assertEquals("summary", preview.getTwitterCard());
        assertEquals("TW title", preview.getTwitterTitle());
        assertNull(preview.getTwitterImage());
        assertEquals("About apps", preview.getDescription());
        assertEquals("Plexus page", preview.getHtmlTitle());
        assertEquals("https://x.example/page", preview.getCanonical());
        assertEquals("https://x.example/fav.ico", preview.getFavicon());
        assertEquals("https://x.example/fav.ico", preview.getShortcutIcon());
    }
}
