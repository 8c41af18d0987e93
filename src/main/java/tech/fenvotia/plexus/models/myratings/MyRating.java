/*
 * Holds one rated app in five immutable public fields, set once in the constructor with no checks.
 * Any String field may be null, and ratingsDetails stays raw text that is never parsed here.
 */
package tech.fenvotia.plexus.models.myratings;

/** One app the user rated (my_ratings_table); ratingsDetails holds the user's ratings of it as JSON. */
public class MyRating {
    public final String name;
    public final String packageName;
    public final String iconUrl;
    public final boolean isInstalled;
    public final String ratingsDetails;

    public MyRating(String name, String packageName, String iconUrl, boolean isInstalled, String ratingsDetails) {
        this.name = name;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.isInstalled = isInstalled;
        this.ratingsDetails = ratingsDetails;
    }
}
