/*
 * Adapts a kotlinx-io RawSource into a ktor ByteReadChannel. Bytes are pulled into buffer by
 * AwaitAvailableBlock on ioContext, and a non-null closeCause marks the channel closed. Reading
 * counts as finished only once the channel is closed and the buffer is drained.
 */
package io.channel

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.z_2

import java.io.IOException

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import kotlinx.io.Source

public class ByteChannelImpl(val source: RawSource, parent: CoroutineContext) : ByteReadChannel {
    var closeCause: z_2? = null
    val buffer = Buffer()
    /**
     * A child of the parent's Job, so cancelling this scope leaves the parent running.
     */
    val scope = Job(parent[Job])
    val ioContext: CoroutineContext = parent + scope + CoroutineName("RawSourceChannel")
    public override val closedCause: Throwable?
        get() = closeCause?.a()
    public override val isClosedForRead: Boolean
        get() = closeCause != null && buffer.exhausted()
    public override val readBuffer: Source
        get() = buffer
    public override suspend fun awaitContent(i: Int): Boolean {
        // Once closed this returns true without waiting, even if fewer than i bytes remain.
        val closeCause = closeCause ?: run {
            withContext(ioContext, AwaitAvailableBlock(this, i))
            return buffer.size >= i
        }
        return true
    }
    public override fun cancel(cause: Throwable?) {
        // Repeated calls return early. On the first call the scope is cancelled before the source
        // closes, and only then is the cause recorded.
        if (this.closeCause != null) return
        scope.cancel(CancellationException(cause?.message ?: "Channel was cancelled", cause))
        source.close()
        closeCause = z_2(IOException(cause?.message ?: "Channel was cancelled", cause))
    }
}
