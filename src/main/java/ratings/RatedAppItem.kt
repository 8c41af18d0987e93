/*
 * Copies a my-ratings row into this subclass and parses its ratingsDetails text once, in the
 * constructor, into the ratings list. Malformed JSON, or text that is not an array of objects,
 * makes the constructor throw.
 */
package ratings

import kotlinx.serialization.json.JsonObject
import repositories.MyRatingsRepository
import tech.fenvotia.plexus.models.myratings.MyRating

// An app in My ratings: its my_ratings_table row, with the ratings its ratingsDetails holds.
class RatedAppItem(row: MyRating) : MyRating(row.name, row.packageName, row.iconUrl, row.isInstalled, row.ratingsDetails) {

    val ratings: List<JsonObject> = MyRatingsRepository.ratingsOf(row)
}
