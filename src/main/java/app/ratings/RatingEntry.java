package app.ratings;

/** One rating of an app, as the API returns it (see RatingsRepository). */
public final class RatingEntry {
    public final String version;
    public final long buildNumber;
    /** The package that installed the rated app, e.g. com.android.vending. */
    public final String installedFrom;
    public final String rom;
    public final String romVersion;
    /** "dg" (without Google's services) or "mg" (with microG). */
    public final String googleLib;
    /** 1 (broken) to 4 (works perfectly). */
    public final int score;
    /** The rater's note, or null. */
    public final String note;

    public RatingEntry(String version, long buildNumber, String installedFrom, String rom, String romVersion,
            String googleLib, int score, String note) {
        this.version = version;
        this.buildNumber = buildNumber;
        this.installedFrom = installedFrom;
        this.rom = rom;
        this.romVersion = romVersion;
        this.googleLib = googleLib;
        this.score = score;
        this.note = note;
    }
}
