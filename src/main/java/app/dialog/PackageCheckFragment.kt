/*
 * Shows a bottom sheet that reports whether a set of Google packages is installed. When the view
 * is created, the sheet sets its title and hides the first panel button. It turns the second into
 * a done button that dismisses, then launches googlePackageCheck in the view's lifecycle scope.
 * checkGooglePackages fills two nullable flags through Ref holders. showCheckResult picks the
 * message from those flags and, when any package is present, launches countdownTask on the done
 * button. setCountdownText locks the button with a counting label, and finishCountdown restores
 * the label and releases it.
 */
package app.dialog

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import binding.ItemTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.fenvotia.plexus.R
import views.PairBinding

// A sheet that shows whether Google's packages are installed (googlePackageCheck).
class PackageCheckFragment : BottomSheetDialogFragment() {
    var binding: ItemTextBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemTextBinding.inflate(inflater, container)
        // The binding was assigned on the line before, so the non-null assertion holds here.
        return binding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (PairBinding.bindSheetHeader(view).firstView as MaterialTextView).setText(R.string.google_check_title)
        val buttons = PairBinding.bindButtonPanel(view)
        buttons.firstView.visibility = View.GONE
        (buttons.secondView as MaterialButton).setText(R.string.done_button)
        buttons.secondView.setOnClickListener { dismiss() }
        viewLifecycleOwner.lifecycleScope.launch { googlePackageCheck() }
    }

    // With a Google package installed, the done button counts down before it can be pressed.
    fun showCheckResult(packageNames: Array<String>, installedAny: Boolean?, missingAny: Boolean?) {
        // Does nothing once onDestroyView has cleared the binding, so a late result cannot touch a
        // destroyed view.
        val binding = binding ?: return
        // Example: package A installed and B missing gives installedAny true and missingAny true,
        // so the "some" message. A null or false installedAny always gives "none".
        binding.messageText.setText(
            if (installedAny != true) R.string.google_packages_none
            else if (missingAny == true) R.string.google_packages_some else R.string.google_packages_all
        )
        if (installedAny == true) {
            val button = PairBinding.bindButtonPanel(binding.rootView).secondView as MaterialButton
            // The countdown runs in the view's lifecycle scope, so it is cancelled with the view.
            // The current button label is passed as the text to restore.
            viewLifecycleOwner.lifecycleScope.launch { countdownTask(button, button.text.toString(), packageNames) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

// Sets installedAny when one of the packages is installed and missingAny when one is not.
fun checkGooglePackages(packageNames: Array<String>, packageManager: PackageManager, missingAny: Ref.ObjectRef<Boolean?>, installedAny: Ref.ObjectRef<Boolean?>) {
    // Both flags start false, so an empty array leaves them false and the result is the "none"
    // message.
    installedAny.element = false
    missingAny.element = false
    for (name in packageNames) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed. Each
            // name can only set a flag, never clear one.
            packageManager.getPackageInfo(name, 0)
            installedAny.element = true
        } catch (e: PackageManager.NameNotFoundException) {
            missingAny.element = true
        }
    }
}

fun setCountdownText(button: MaterialButton, originalText: String, secondsLeft: Int) {
    // Disables the button and shows the countdown string built from the original label and
    // secondsLeft.
    button.isEnabled = false
    button.text = button.context.getString(R.string.countdown_button, originalText, secondsLeft)
}

fun finishCountdown(button: MaterialButton, originalText: String, fragment: PackageCheckFragment, packageNames: Array<String>) {
    // Puts back the label saved before the countdown and enables the button again.
    button.text = originalText
    button.isEnabled = true
}
