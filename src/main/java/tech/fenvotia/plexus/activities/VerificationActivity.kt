/*
 * Keeps emailAddress between the two screens: requestCode stores it, and verifyCode sends it along
 * with the code. Both run their repository calls on Dispatchers.IO inside lifecycleScope, so the
 * work is cancelled if the activity is destroyed.
 */
package tech.fenvotia.plexus.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repositories.MyRatingsRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.fragments.verification.CodeVerificationFragment
import tech.fenvotia.plexus.fragments.verification.EmailVerificationFragment

// Sign-in by e-mail code: the e-mail screen, then the code screen; a right code signs in (the repository keeps the token) and the activity ends.
class VerificationActivity : AppCompatActivity(), KoinComponent {
    @JvmField var emailAddress = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification)
        // Only on a fresh start, so a recreated activity keeps its restored screen and back stack.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.verification_container, EmailVerificationFragment()).commit()
        }
    }

    // Asks for a code for the address; once the server accepts it the code screen opens, otherwise the e-mail screen shows its error.
    fun requestCode(fragment: EmailVerificationFragment, address: String) {
        // Stored before the request is sent, even when the server then rejects it.
        emailAddress = address
        lifecycleScope.launch {
            if (withContext(Dispatchers.IO) { get<MyRatingsRepository>().requestCode(address) }) {
                // Added to the back stack, so Back returns to the e-mail screen.
                supportFragmentManager.beginTransaction().replace(R.id.verification_container, CodeVerificationFragment()).addToBackStack(null).commit()
            } else {
                showInvalidAddress(fragment)
            }
        }
    }

    fun showInvalidAddress(fragment: EmailVerificationFragment) {
        fragment.binding.editText.error = getString(R.string.invalid_email)
    }

    fun verifyCode(fragment: CodeVerificationFragment, code: String) {
        lifecycleScope.launch {
            if (withContext(Dispatchers.IO) { get<MyRatingsRepository>().signIn(emailAddress, code) }) {
                // RESULT_OK is what AppDetailsActivity's sign-in launcher waits for before
                // retrying the submit.
                setResult(RESULT_OK)
                finish()
            } else {
                // A wrong code only ends the loading state; no error message is set here.
                fragment.setLoading(false)
            }
        }
    }
}
