package app.dialog

import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Counts down from 5 on the button once per second, then finishes on the main thread
suspend fun PackageCheckFragment.countdownTask(button: MaterialButton, originalText: String, packageNames: Array<String>) {
    // i runs 0 to 4, so the button shows 5, 4, 3, 2, 1 over about five seconds.
    repeat(5) { i ->
        val timeLeft = 5 - i
        // The button text is only touched on the main thread.
        withContext(Dispatchers.Main) { setCountdownText(button, originalText, timeLeft) }
        delay(1000)
    }
    withContext(Dispatchers.Main) { finishCountdown(button, originalText, this@countdownTask, packageNames) }
}
