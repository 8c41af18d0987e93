package app.model

/** What a page tells about itself: Open Graph, Twitter card and head fields. */
data class LinkPreview(
    val ogTitle: String?, val ogSiteName: String?, val ogDescription: String?, val ogImage: String?,
    val ogUrl: String?, val ogType: String?, val ogLocale: String?, val twitterCard: String?,
    val twitterTitle: String?, val twitterDescription: String?, val twitterImage: String?, val title: String?,
    val description: String?, val canonical: String?, val htmlTitle: String?, val author: String?,
    val favicon: String?, val shortcutIcon: String?
)
