package S0

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import coil3.ComponentRegistry
import coil3.EventListener
import coil3.Image
import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.fetch.ImageFetchResult
import coil3.fetch.SourceFetchResult
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.Options
import java.lang.ref.WeakReference

/**
 * Stand-in for Coil's internal EngineInterceptor, on Coil's public API: [b] fetches a request's data
 * and decodes it with the image loader's components, [a] decodes a fetched source; the field b
 * holds the loader's system callbacks and d writes results to its memory cache.
 */
class h(loader: Loader) {
    private val imageLoader = loader.imageLoader
    val b = SystemCallbacks(loader)
    val d = MemoryCacheService(loader.imageLoader)

    /** Coil's image loader and the options it was built with (a; its a is the application context). */
    class Loader(context: Context, val imageLoader: ImageLoader) {
        val a = Options(context.applicationContext)

        class Options(val a: Context)
    }

    /** One run's image (a), whether it was sampled (b), where it came from (c), its disk-cache key (d). */
    class ExecuteResult(val a: Image, val b: Boolean, val c: DataSource, val d: String?)

    /** Clears the loader's memory cache when the system runs low; a() unregisters from the context b. */
    class SystemCallbacks(loader: Loader) : ComponentCallbacks {
        val a = WeakReference(loader)
        var b: Context? = null

        fun a() {
            b?.unregisterComponentCallbacks(this)
            b = null
        }

        override fun onLowMemory() {
            a.get()?.imageLoader?.memoryCache?.clear()
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
        }
    }

    class MemoryCacheService(private val imageLoader: ImageLoader) {
        /** Keeps the result's image under the key if the request may write the memory cache; tells whether it did. */
        fun A(key: MemoryCache.Key?, request: ImageRequest, result: ExecuteResult): Boolean {
            val cache = imageLoader.memoryCache
            if (key == null || cache == null || !request.memoryCachePolicy.writeEnabled || !result.a.shareable) {
                return false
            }
            cache[key] = MemoryCache.Value(result.a)
            return true
        }
    }

    companion object {
        suspend fun b(owner: h, request: ImageRequest, data: Any, options: Options, listener: EventListener): ExecuteResult {
            val components = owner.imageLoader.components
            val fetcher = components.newFetcher(data, options, owner.imageLoader)?.first
                ?: error("Unable to create a fetcher that supports: $data")
            listener.fetchStart(request, fetcher, options)
            val fetchResult = fetcher.fetch() ?: error("Fetcher returned no result: $fetcher")
            listener.fetchEnd(request, fetcher, options, fetchResult)
            if (fetchResult is SourceFetchResult) {
                return a(owner, fetchResult, components, request, data, options, listener)
            }
            val image = fetchResult as ImageFetchResult
            return ExecuteResult(image.image, image.isSampled, image.dataSource, null)
        }

        suspend fun a(
            owner: h,
            fetchResult: SourceFetchResult,
            components: ComponentRegistry,
            request: ImageRequest,
            data: Any,
            options: Options,
            listener: EventListener
        ): ExecuteResult {
            val decoder = components.newDecoder(fetchResult, options, owner.imageLoader)?.first
                ?: error("Unable to create a decoder that supports: $data")
            listener.decodeStart(request, decoder, options)
            val decoded = decoder.decode() ?: error("Decoder returned no result: $decoder")
            listener.decodeEnd(request, decoder, options, decoded)
            return ExecuteResult(decoded.image, decoded.isSampled, fetchResult.dataSource, null)
        }
    }
}
