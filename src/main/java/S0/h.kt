/*
 * Runs an image request's fetch-and-decode pipeline on Coil's public API. b fetches with the first
 * matching fetcher and returns image results as they are, while source results go to a for
 * decoding. Each stage reports its start and end to the EventListener. MemoryCacheService stores
 * shareable results, and SystemCallbacks clears the memory cache when the system is low on memory.
 */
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

/** Stand-in for Coil's internal EngineInterceptor on Coil's public API: fetch (b), decode (a), system callbacks b, memory cache d. */
class h(loader: Loader) {
    private val imageLoader = loader.imageLoader
    val b = SystemCallbacks(loader)
    val d = MemoryCacheService(loader.imageLoader)

    /** Coil's image loader and its options a (a = the application context). */
    class Loader(context: Context, val imageLoader: ImageLoader) {
        // Uses the application context, so the options never hold on to an activity.
        val a = Options(context.applicationContext)
        class Options(val a: Context)
    }

    /** One run's image a, sampled flag b, data source c and disk-cache key d. */
    class ExecuteResult(val a: Image, val b: Boolean, val c: DataSource, val d: String?)

    /** Clears the loader's memory cache on low memory; a() unregisters from context b. */
    class SystemCallbacks(loader: Loader) : ComponentCallbacks {
        /**
         * A weak reference, so registered callbacks do not keep the loader alive; once the loader
         * is collected, onLowMemory does nothing.
         */
        val a = WeakReference(loader)
        var b: Context? = null
        fun a() {
            // Does nothing when no context is registered; clearing b makes a second call do
            // nothing too.
            b?.unregisterComponentCallbacks(this)
            b = null
        }
        override fun onLowMemory() {
            a.get()?.imageLoader?.memoryCache?.clear()
        }
        override fun onConfigurationChanged(newConfig: Configuration) {}
    }

    class MemoryCacheService(private val imageLoader: ImageLoader) {
        /** Caches the result's image under key if the request may write the memory cache; tells whether it did. */
        fun A(key: MemoryCache.Key?, request: ImageRequest, result: ExecuteResult): Boolean {
            val cache = imageLoader.memoryCache
            // A cached image can be handed to other requests, so images that are not shareable are
            // skipped.
            if (key == null || cache == null || !request.memoryCachePolicy.writeEnabled || !result.a.shareable) return false
            cache[key] = MemoryCache.Value(result.a)
            return true
        }
    }

    companion object {
        suspend fun b(owner: h, request: ImageRequest, data: Any, options: Options, listener: EventListener): ExecuteResult {
            val components = owner.imageLoader.components
            // Only the fetcher from the returned pair is kept; when no fetcher matches, this
            // throws IllegalStateException.
            val fetcher = components.newFetcher(data, options, owner.imageLoader)?.first ?: error("No fetcher for $data")
            listener.fetchStart(request, fetcher, options)
            // A null fetch result also throws, so the caller always gets either a result or an
            // exception.
            val fetched = fetcher.fetch() ?: error("No fetch result for $data")
            listener.fetchEnd(request, fetcher, options, fetched)
            // Source results still need decoding; every other result is cast to ImageFetchResult,
            // which already holds the image.
            if (fetched is SourceFetchResult) return a(owner, fetched, components, request, data, options, listener)
            fetched as ImageFetchResult
            return ExecuteResult(fetched.image, fetched.isSampled, fetched.dataSource, null)
        }

        suspend fun a(owner: h, fetched: SourceFetchResult, components: ComponentRegistry, request: ImageRequest,
                      data: Any, options: Options, listener: EventListener): ExecuteResult {
            val decoder = components.newDecoder(fetched, options, owner.imageLoader)?.first ?: error("No decoder for $data")
            listener.decodeStart(request, decoder, options)
            val decoded = decoder.decode() ?: error("No decode result for $data")
            listener.decodeEnd(request, decoder, options, decoded)
            // The data source comes from the fetch, since decoding does not change where the data
            // was loaded from; the disk-cache key is null on both paths.
            return ExecuteResult(decoded.image, decoded.isSampled, fetched.dataSource, null)
        }
    }
}
