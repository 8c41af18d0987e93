package app.ratings

import android.view.View
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import tech.fenvotia.plexus.R

/** The score chips of the rating sheets, for scores 1 to 4. */
val SCORE_CHIPS = intArrayOf(R.id.score_1, R.id.score_2, R.id.score_3, R.id.score_4)

/** A rating as the API gives it (see RatingsRepository). */
fun JsonObject.toRatingEntry() = RatingEntry(
    text("version"), getValue("buildNumber").jsonPrimitive.long, text("installedFrom"), text("rom"), text("romVersion"),
    text("googleLib"), getValue("score").jsonPrimitive.int, get("notes")?.jsonPrimitive?.contentOrNull
)

private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

/** The source chip of the filter sheet for an installer package. */
fun sourceOf(installedFrom: String) = when (installedFrom) {
    "com.android.vending" -> R.id.source_play
    "org.fdroid.fdroid" -> R.id.source_fdroid
    else -> R.id.source_other
}

/** Whether the rating passes a filter sheet's choice (blank text and View.NO_ID choose all). */
fun RatingEntry.passes(version: String, rom: String, romVersion: String, sourceChip: Int, toggle: Int, primaryChip: Int, secondaryChip: Int) =
    (version.isEmpty() || this.version == version) && (rom.isEmpty() || this.rom == rom) &&
        (romVersion.isEmpty() || this.romVersion == romVersion) && (sourceChip == View.NO_ID || sourceOf(installedFrom) == sourceChip) &&
        when (toggle) {
            R.id.status_toggle_primary -> googleLib == "dg" && scores(primaryChip)
            R.id.status_toggle_secondary -> googleLib == "mg" && scores(secondaryChip)
            else -> true
        }

private fun RatingEntry.scores(chip: Int) = chip == View.NO_ID || SCORE_CHIPS.indexOf(chip) + 1 == score
