/*
 * Extension on TranslateSheet that posts noteContent to a translation endpoint and returns the
 * result on the main thread, to showTranslation on success or translateError on a non-200 reply.
 */
package app.translation

import app.network.HttpClients
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.parameters
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

suspend fun TranslateSheet.translateCoroutine() {

    val httpClient = getKoin().get<HttpClients>().mastodonApi.client
    // Only the language part of the default locale is sent, so en_US becomes "en".
    val languageTarget = Locale.getDefault().language

    // Translate into the device language, letting the server detect the source language
    val response =
        httpClient.submitForm(url = "https://translate.example/translate", formParameters = parameters {
            append("q", noteContent)
            append("source", "auto")
            append("target", languageTarget)
            append("format", "text")
            append("alternatives", "0")
        })


    // Any status other than exactly 200, even another 2xx code, counts as failure, and the body is
    // not read.
    if (response.status.value != 200) {
        withContext(Dispatchers.Main) {
            translateError()
        }
        return
    }
    // Stays null when the JSON lacks translatedText, so showTranslation then receives null.
    var textTranslated: String? = null
    val jsonResult = Json.parseToJsonElement(response.bodyAsText(Charsets.UTF_8))
    val translatedText = jsonResult.jsonObject["translatedText"]
    if (translatedText != null) {
        textTranslated = translatedText.jsonPrimitive.content
    }
    withContext(Dispatchers.Main) {
        showTranslation(textTranslated)
    }
}
