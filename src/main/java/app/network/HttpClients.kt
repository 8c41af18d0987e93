package app.network

import transport.HttpService

/** The app's HTTP clients; `mastodonApi.client` is the one client the app has. */
class HttpClients(val mastodonApi: HttpService)
