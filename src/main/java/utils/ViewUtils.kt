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

private var customFont: Typeface? = null

/** An installed app's icon from the package manager, otherwise the icon at iconUrl through the app's image loader. */
fun loadIntoIcon(imageView: ImageView, context: Context, isInstalled: Boolean, packageName: String, iconUrl: String?) {
    if (isInstalled) {
        try {
            imageView.setImageDrawable(context.packageManager.getApplicationIcon(packageName))
            return
        } catch (e: PackageManager.NameNotFoundException) {
            // Uninstalled since the list was read: the icon URL is used instead.
        }
    }
    val koin = GlobalContext.get()
    val size = koin.get<Int>(named("displayedIconSize"))
    koin.get<ImageLoader>().enqueue(ImageRequest.Builder(context).data(iconUrl).size(size).target(imageView).build())
}

/** The app's font, read once from assets/fonts/app_font.ttf. */
fun setCustomFontFromAssets(textView: TextView) {
    val font = customFont ?: Typeface.createFromAsset(textView.context.assets, "fonts/app_font.ttf").also { customFont = it }
    textView.typeface = font
}

/**
 * The chip colour of a score label ("DG 3.4"): the theme's primary colour from 3 up, tertiary from 2, error below;
 * null (no tint) for a label without a score.
 */
fun Context.getColorFromAttr(label: String?): Int? {
    val score = label?.substringAfter(' ')?.toFloatOrNull() ?: return null
    val attr = when {
        score >= 3 -> com.google.android.material.R.attr.colorPrimaryContainer
        score >= 2 -> com.google.android.material.R.attr.colorTertiaryContainer
        else -> com.google.android.material.R.attr.colorErrorContainer
    }
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return null
    return value.data
}
