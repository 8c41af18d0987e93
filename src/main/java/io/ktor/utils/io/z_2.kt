/*
 * a returns the stored cause; AwaitAvailableBlock stores null at an ordinary end.
 */
package io.ktor.utils.io

// Stand-in for Ktor's CloseToken (internal to ktor-io): the cause a channel was closed with.
class z_2(private val cause: Throwable?) {
    fun a(): Throwable? = cause
}
