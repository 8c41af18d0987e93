/*
 * Works directly on the channel's source, buffer, scope and closeCause.
 */
package io.channel

import io.ktor.utils.io.z_2
import java.io.EOFException
import kotlinx.coroutines.CoroutineScope

// The withContext block of Ktor's RawSourceChannel.awaitContent: fills the channel's buffer from
// its source until min bytes are there or the source ends; at the end the channel is closed.
class AwaitAvailableBlock(val channel: ByteChannelImpl, val min: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var read = 0L
        // A read of 0 loops again; with min 8 and an empty buffer, reads of 5 then 3 end the loop,
        // and a buffer already holding min bytes reads nothing.
        while (channel.buffer.size < min && read >= 0) {
            read = try {
                channel.source.readAtMostTo(channel.buffer, Long.MAX_VALUE)
            } catch (e: EOFException) {
                -1L
            }
        }
        // An EOFException counts as a -1 read; the close token's null cause marks an ordinary end.
        if (read == -1L) {
            channel.source.close()
            channel.scope.complete()
            channel.closeCause = z_2(null)
        }
    }
}
