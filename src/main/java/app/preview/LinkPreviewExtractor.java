package app.preview;

import app.model.LinkPreview;

import B3.t_2;

import D1.j_2;
import D1.m_2;
import D1.u_2;

import J3.v_2;

public final class LinkPreviewExtractor {

    public static final LinkPreviewExtractor INSTANCE = new LinkPreviewExtractor();

    public static LinkPreview extractPreview(j_2 element) {
        // Search for the head element; fall back to the element itself
        m_2 head = element.V().L();
        // Stops at the first node matching "head", or with null when the chain runs out.
        while (head != null && !head.p("head")) {
            head = head.M();
        }

        // Without a head, the title and meta lookups search the element itself.
        m_2 headOrSelf = head == null ? element : head;
        m_2 titleEl = headOrSelf.Q("title");
        // pageTitle stays null when no title element exists.
        String pageTitle = titleEl != null ? titleEl.S() : null;
        String baseUri = element.f();
        t_2 selector = new t_2(21, headOrSelf);

        // meta reads property= attributes (Open Graph); metaName reads name= attributes. Both
        // return null when the tag or its content is absent.
        java.util.function.UnaryOperator<String> meta = key -> {
            u_2 el = (m_2) selector.k("meta[property=" + key + "]");
            return el != null ? el.c("content") : null;
        };
        java.util.function.UnaryOperator<String> metaName = key -> {
            u_2 el = (m_2) selector.k("meta[name=" + key + "]");
            return el != null ? el.c("content") : null;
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

        u_2 canonicalEl = (m_2) selector.k("link[rel=canonical]");
        String canonicalUrl = canonicalEl != null ? canonicalEl.c("href") : null;

        String favicon = null;
        // ~= matches one word in the rel list, so rel="icon" and rel="shortcut icon" both qualify.
        u_2 iconEl = (m_2) selector.k("link[rel~=icon]");
        if (iconEl != null) {
            favicon = iconEl.c("href");
        }
        if (favicon != null && !v_2.O0(favicon, "http", true) && baseUri.length() > 0) {
            favicon = baseUri.concat(favicon);
        }

        String shortcutIcon = null;
        u_2 shortcutEl = (m_2) selector.k("link[rel~=shortcut icon]");
        if (shortcutEl != null) {
            shortcutIcon = shortcutEl.c("href");
        }
        if (shortcutIcon != null && !v_2.O0(shortcutIcon, "http", true) && baseUri.length() > 0) {
            shortcutIcon = baseUri.concat(shortcutIcon);
        }

        // The argument order differs from the lookup order and must match the LinkPreview
        // constructor.
        return new LinkPreview(
                ogTitle, ogSiteName, ogDescription, ogImage, ogUrl, ogType, ogLocale,
                twitterCard, twitterTitle, twitterDescription, twitterImage,
                title, description, canonicalUrl, pageTitle, author, favicon, shortcutIcon
        );
    }
}
