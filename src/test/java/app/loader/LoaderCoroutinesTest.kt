/*
 * Runs ResolveCoroutine and InitCoroutine directly, each invoked as a function inside runBlocking,
 * against a real ImageLoader built on the Robolectric application. The first resolves a bitmap
 * request and must leave its result in the loader's memory cache under the given key; the second
 * decodes a fetched PNG source with the loader's components.
 */
package app.loader

import android.graphics.Bitmap
import coil3.EventListener
import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.Options
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okio.Buffer
import okio.ByteString.Companion.decodeBase64
import okio.FileSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The loader coroutines fetch, decode and cache through Coil's public API. */
@RunWith(RobolectricTestRunner::class)
class LoaderCoroutinesTest {
    @Test
    fun resolveCachesTheFetchedImageAndInitDecodesASource() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val loader = ImageLoader(context)
        val owner = S0.h(S0.h.Loader(context, loader))
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val request = ImageRequest.Builder(context).data(bitmap).build()
        val key = MemoryCache.Key("icon")
        val result = ResolveCoroutine(owner, request, bitmap, Options(context), EventListener.NONE, key, null)()
        assertEquals(key, result.memoryCacheKey)
        // The same image object, not a copy, must sit in the loader's memory cache under the key.
        assertSame(result.image, loader.memoryCache!![key]!!.image)
        assertSame(context, owner.b.b)

        // decodeBase64 returns null on malformed input, hence the assertion; the decoded bytes are
        // a PNG whose width the test expects to be 1.
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==".decodeBase64()!!
        // The coroutine takes its source, components and options in Kotlin Ref holders, so each
        // value is wrapped in an ObjectRef before the call.
        val source = Ref.ObjectRef<SourceFetchResult>().apply {
            element = SourceFetchResult(ImageSource(Buffer().write(png), FileSystem.SYSTEM), "image/png", DataSource.DISK)
        }
        val decoded = InitCoroutine(owner, source, Ref.ObjectRef<coil3.ComponentRegistry>().apply { element = loader.components },
            request, png, Ref.ObjectRef<Options>().apply { element = Options(context) }, EventListener.NONE)() as S0.h.ExecuteResult
        assertEquals(DataSource.DISK, decoded.c)
        assertEquals(1, decoded.a.width)
    }
}
