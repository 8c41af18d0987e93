/*
 * Builds a LinkPreview from a parsed HTML document: the <title> text, Open Graph and named meta
 * tags, the canonical link and icon links. Queries run against the head element, or against the
 * document when no head is found, and any absent tag leaves its field null. Icon hrefs not
 * starting with "http" are resolved against the base URI when that URI is non-empty.
 */
package app.preview;

import app.model.LinkPreview;

import app.lambdas.DispatchLambda;

import com.fleeksoft.ksoup.nodes.Document;
import com.fleeksoft.ksoup.nodes.Element;
import com.fleeksoft.ksoup.nodes.Node;

import kotlin.text.StringsKt;

public final class LinkPreviewExtractor {

    public static final LinkPreviewExtractor INSTANCE = new LinkPreviewExtractor();

    public static LinkPreview extractPreview(Document element) {
        // Search for the head element; fall back to the element itself
        Element head = element.headOrNull();
        // Walks forward from headOrNull's result through the following siblings until an element
        // named "head"; if none matches, head ends as null.
        while (head != null && !head.nameIs("head")) {
            head = head.nextElementSibling();
        }

        Element headOrSelf = head == null ? element : head;
        Element titleEl = headOrSelf.selectFirst("title");
        // The <title> text, kept apart from the meta name=title value read below.
        String pageTitle = titleEl != null ? titleEl.text() : null;
        String baseUri = element.baseUri();
        DispatchLambda selector = new DispatchLambda(21, headOrSelf);

        // Matches on the property attribute, as Open Graph tags use; metaName below matches on the
        // name attribute instead.
        java.util.function.UnaryOperator<String> meta = key -> {
            Node el = (Element) selector.invoke("meta[property=" + key + "]");
            return el != null ? el.attr("content") : null;
        };
        java.util.function.UnaryOperator<String> metaName = key -> {
            Node el = (Element) selector.invoke("meta[name=" + key + "]");
            return el != null ? el.attr("content") : null;
        };

        String ogTitle = meta.apply("og:title");
        String ogSiteName = meta.apply("og:site_name");
        String ogType = meta.apply("og:type");
        String ogLocale = meta.apply("og:locale");
        String ogDescription = meta.apply("og:description");
        String ogImage = meta.apply("og:image");
        String ogUrl = meta.apply("og:url");
        String twitterTitle = metaName.apply("twitter:title");
        String twitterCard = metaName.apply("twitter:card");
        String twitterDescription = metaName.apply("twitter:description");
        String twitterImage = metaName.apply("twitter:image");
        String title = metaName.apply("title");
        String description = metaName.apply("description");
        String author = metaName.apply("author");

        Node canonicalEl = (Element) selector.invoke("link[rel=canonical]");
        String canonicalUrl = canonicalEl != null ? canonicalEl.attr("href") : null;

        String favicon = null;
        // ~= is a regex find in rel, so "icon", "shortcut icon" and "apple-touch-icon" all qualify.
        Node iconEl = (Element) selector.invoke("link[rel~=icon]");
        if (iconEl != null) {
            favicon = iconEl.attr("href");
        }
        if (favicon != null && !StringsKt.startsWith(favicon, "http", true) && baseUri.length() > 0) {
            favicon = iconEl.absUrl("href");
        }

        String shortcutIcon = null;
        // A shortcut icon link also matches the icon query above, so both fields can come from the
        // same element.
        Node shortcutEl = (Element) selector.invoke("link[rel~=shortcut icon]");
        if (shortcutEl != null) {
            shortcutIcon = shortcutEl.attr("href");
        }
        if (shortcutIcon != null && !StringsKt.startsWith(shortcutIcon, "http", true) && baseUri.length() > 0) {
            shortcutIcon = shortcutEl.absUrl("href");
        }

        // Every argument is a positional string, so this order must follow LinkPreview's
        // constructor; swapping two of them would still compile and put values in the wrong
        // fields.
        return new LinkPreview(
                ogTitle, ogSiteName, ogDescription, ogImage, ogUrl, ogType, ogLocale,
                twitterCard, twitterTitle, twitterDescription, twitterImage,
                title, description, canonicalUrl, pageTitle, author, favicon, shortcutIcon
        );
    }
}
