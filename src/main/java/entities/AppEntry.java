/*
 * Describes one app row through positional fields set once by the constructor; only isFav can
 * change afterwards, so a favourite toggle updates an entry in place. InstalledAppsRefreshBlock
 * builds phone-only entries with iconUrl null, zero scores and ratings, isInPlexusData false and
 * isInstalled true.
 */
package entities;

/** One app of main_table: from the data set (isInPlexusData), from the phone (isInstalled), or both. */
public class AppEntry {
    public final String name;
    public final String packageName;
    public final String iconUrl;
    public final float dgScore;
    public final int totalDgRatings;
    public final float mgScore;
    public final int totalMgRatings;
    /**
     * For phone entries, installedVersion and installedFrom are empty rather than null when
     * unknown, and installedBuild is the long version code.
     */
    public final String installedVersion;
    public final long installedBuild;
    public final String installedFrom;
    public final boolean isInPlexusData;
    public final boolean isInstalled;
    public boolean isFav;

    public AppEntry(String name, String packageName, String iconUrl, float dgScore, int totalDgRatings, float mgScore, int totalMgRatings,
            String installedVersion, long installedBuild, String installedFrom, boolean isInPlexusData, boolean isInstalled, boolean isFav) {
        this.name = name;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.dgScore = dgScore;
        this.totalDgRatings = totalDgRatings;
        this.mgScore = mgScore;
        this.totalMgRatings = totalMgRatings;
        this.installedVersion = installedVersion;
        this.installedBuild = installedBuild;
        this.installedFrom = installedFrom;
        this.isInPlexusData = isInPlexusData;
        this.isInstalled = isInstalled;
        this.isFav = isFav;
    }
}
