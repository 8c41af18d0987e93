/*
 * Holds one URL string, fixed when the object is constructed.
 */
package app.links;

/** A link the settings open in the browser (DetailsClickListener 1). */
public final class LinkInfo {

    public final String url;

    public LinkInfo(String url) {
        this.url = url;
    }
}
