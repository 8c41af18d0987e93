/*
 * Holds three view helpers. One sets an app icon from the package manager or from Koin's image
 * loader. One reads a font from assets once and caches it. One picks a theme colour from the
 * number in a score label. loadIntoIcon reads GlobalContext, so Koin must already be started.
 */
package utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/**
 * Shared by every setCustomFontFromAssets call; it stays null until the first call loads the file.
 */
private var customFont: Typeface? = null

/** An installed app's icon from the package manager, else the icon at iconUrl through the app's image loader. */
fun loadIntoIcon(imageView: ImageView, context: Context, isInstalled: Boolean, packageName: String, iconUrl: String?) {
    if (isInstalled) {
        try {
            return imageView.setImageDrawable(context.packageManager.getApplicationIcon(packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            // Uninstalled since the list was read: the URL is used.
        }
    }
    val koin = GlobalContext.get()
    // size takes one Int, so the icon is requested square at Koin's displayedIconSize. enqueue
    // returns at once, and the image is set when it loads.
    val request = ImageRequest.Builder(context).data(iconUrl).size(koin.get<Int>(named("displayedIconSize"))).target(imageView)
    koin.get<ImageLoader>().enqueue(request.build())
}

/** The app's font from assets/fonts/app_font.ttf (a copy of DejaVu Sans). */
fun setCustomFontFromAssets(textView: TextView) {
    textView.typeface = customFont ?: Typeface.createFromAsset(textView.context.assets, "fonts/app_font.ttf").also { customFont = it }
}

/** The chip colour of a score label ("DG 3.4"): primary from 3, tertiary from 2, else error; null without a score. */
fun Context.getColorFromAttr(label: String?): Int? {
    // Uses the number after the first space: "DG 2.5" gives 2.5 and so tertiary, "DG 1.9" gives
    // error, and a label with no number returns null.
    val score = label?.substringAfter(' ')?.toFloatOrNull() ?: return null
    val attr = when {
        score >= 3 -> com.google.android.material.R.attr.colorPrimaryContainer
        score >= 2 -> com.google.android.material.R.attr.colorTertiaryContainer
        else -> com.google.android.material.R.attr.colorErrorContainer
    }
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else null
}
