/*
 * Registers one HttpClients holder in Koin, built from the container's HttpService.
 */
package app.network

import org.koin.core.module.Module
import transport.HttpService

/** The app's HTTP clients; `mastodonApi.client` is the one client the app has. */
class HttpClients(val mastodonApi: HttpService)

/** Binds HttpClients (TranslateCoroutine asks Koin for it) beside DispatchFunction 14's bindings. */
fun Module.bindHttpClients() {
    /**
     * single creates the instance once per Koin container, on first request, and get() resolves
     * its HttpService.
     */
    single { HttpClients(get()) }
}
