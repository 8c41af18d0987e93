/*
 * Suspends on the wrapped channel's awaitContent(1) and returns its answer.
 */
package io.channel

import io.ktor.utils.io.ByteReadChannel

class ReadChannelLambda(val channel : ByteReadChannel) {
    suspend fun resumeSuspend(): Boolean {
        return channel.awaitContent(1)
    }
}
