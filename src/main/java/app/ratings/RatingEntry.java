package app.ratings;

/** One rating of an app as the API gives it: googleLib "dg" (de-Googled) or "mg" (microG), score 1 to 4, note or null. */
public final class RatingEntry {
    public final String version;
    public final long buildNumber;
    public final String installedFrom;
    public final String rom;
    public final String romVersion;
    public final String googleLib;
    public final int score;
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
