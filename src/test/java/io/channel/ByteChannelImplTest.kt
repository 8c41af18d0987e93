/*
 * Feeds ByteChannelImpl an in-memory kotlinx-io Buffer and reads it with Ktor's extension
 * functions, checking that the channel closes normally once the source is drained and that cancel
 * keeps its first cause and cancels the channel's scope.
 */
package io.channel

import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.io.Buffer
import kotlinx.io.readString
import kotlinx.io.writeString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** ByteChannelImpl and ReadChannelLambda read a source through Ktor's ByteReadChannel functions. */
class ByteChannelImplTest {

    /**
     * Each call builds a fresh buffer holding the text as UTF-8.
     */
    private fun source(text: String) = Buffer().apply { writeString(text) }

    @Test
    fun readsTheSourceThenClosesAtItsEnd() = runBlocking {
        val channel = ByteChannelImpl(source("first line\nsecond"), Dispatchers.IO)
        assertTrue(ReadChannelLambda(channel).resumeSuspend())
        assertFalse(channel.isClosedForRead)
        assertEquals("first line", channel.readUTF8Line())
        assertEquals("second", channel.readRemaining().readString())
        // Draining the source closes the channel with no cause, the normal end-of-input state.
        assertTrue(channel.isClosedForRead)
        assertNull(channel.closedCause)
        // Once closed, waiting returns at once.
        assertTrue(ReadChannelLambda(channel).resumeSuspend())
    }

    @Test
    fun cancelClosesWithTheCauseOnlyOnce() = runBlocking {
        val channel = ByteChannelImpl(source("unread"), Dispatchers.IO)
        channel.cancel(IllegalStateException("stopped"))
        // The second cause must not replace the first.
        channel.cancel(IllegalStateException("again"))
        assertEquals("stopped", channel.closedCause?.message)
        assertTrue(channel.scope.isCancelled)
    }
}
