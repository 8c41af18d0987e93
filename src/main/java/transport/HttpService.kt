package transport

import io.ktor.client.HttpClient

/** Holds the app's HTTP client (Ktor on OkHttp, configured by PluginConfigurator 22-25). */
class HttpService(val client: HttpClient)
