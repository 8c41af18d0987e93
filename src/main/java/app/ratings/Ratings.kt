/*
 * Turns the API's rating JSON into RatingEntry objects and maps ratings to the filter sheet's
 * chips. A score's chip is SCORE_CHIPS at index score - 1, so score 3 is R.id.score_3. sourceOf
 * maps an installer package to the Play, F-Droid or other source chip, and RatingsFilterActivity
 * compares both against the user's choices.
 */
package app.ratings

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

/**
 * getValue throws NoSuchElementException for a missing key, and jsonPrimitive throws for an object
 * or array, so every field but notes is required.
 */
private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

/** The source chip of the filter sheet for an installer package. */
fun sourceOf(installedFrom: String) = when (installedFrom) {
    "com.android.vending" -> R.id.source_play
    "org.fdroid.fdroid" -> R.id.source_fdroid
    else -> R.id.source_other
}

/** One rating of an app as the API gives it: googleLib "dg" (de-Googled) or "mg" (microG), score 1 to 4, note or null. */
class RatingEntry(
    @JvmField val version: String, @JvmField val buildNumber: Long, @JvmField val installedFrom: String, @JvmField val rom: String,
    @JvmField val romVersion: String, @JvmField val googleLib: String, @JvmField val score: Int, @JvmField val note: String?
)
