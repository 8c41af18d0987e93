/*
 * Routes callbacks from several view types to one target object fixed at construction: the same
 * instance can serve as a swipe-refresh listener, a drag-handle callback, a content-insertion
 * handler, a sheet touch handler and an insets listener. Each method casts target to the type it
 * expects, so a listener whose target has a different type throws ClassCastException when that
 * callback fires. Only onRefresh and g branch on kind, and each has a fallback branch for kinds it
 * does not name.
 */
package M1

import Q.N_2
import Q.WindowInsetsCompat
import S.g_2
import M3.E_2
import n.u_2
import f5.InstalledAppsRefreshBlock
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import android.content.ClipData
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDragHandleView

import tech.fenvotia.plexus.activities.MyRatingsDetailsActivity
import tech.fenvotia.plexus.activities.SettingsActivity
import tech.fenvotia.plexus.fragments.main.InstalledAppsFragment
import tech.fenvotia.plexus.fragments.main.MyRatingsFragment
import tech.fenvotia.plexus.fragments.main.PlexusDataFragment
import tech.fenvotia.plexus.fragments.verification.CodeVerificationFragment
import tech.fenvotia.plexus.fragments.verification.EmailVerificationFragment

// One listener type for several targets; kind selects which target and behaviour apply.
class PlexusViewListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : R.q_2, Q.p_2, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kind 5 launches the refresh block in the fragment's lifecycleScope; every other kind treats
     * target as a PlexusDataFragment.
     */
    override fun onRefresh() {
        when (kind) {
            5 -> (target as InstalledAppsFragment).run {
                E_2.r(lifecycleScope, null, InstalledAppsRefreshBlock(this, null), 3)
            }

            else -> with(target as PlexusDataFragment) {
                PlexusDataFragment.onRefresh(this)
            }
        }
    }

    /**
     * The result comes entirely from the target handle's own b(), not from the view passed in.
     */
    override fun b(dragHandle: View): Boolean =
        (target as BottomSheetDragHandleView).b()

    // Wraps the committed content and hands it to the target view's content receiving.
    fun insertContent(
        contentInfo: o1.d_2,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        // The permission step runs only on N_MR1 and later when flag bit 1 is set; if b() throws,
        // the warning is logged and false is returned before anything is inserted.
        val r = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
        var opts: Bundle? = opts
        if (r && (flags and 1) != 0) {
            try {
                (contentInfo.b as g_2).b()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e,
                )
                return false
            }
            val cTP =
                (contentInfo.b as g_2).f() as Parcelable
            // Copying the bundle leaves the caller's one unchanged, and a null bundle becomes an
            // empty one.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", cTP)
        }
        val ci: g_2 = contentInfo.b as g_2
        val cD = ClipData(ci.e(), ClipData.Item(ci.h()))
        // Both branches produce a builder from the same ClipData and the value 2, so the code
        // below works on either.
        val b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            o1.c_2(cD, 2)
        else Q.d_2().apply {
            this.b = cD
            this.c = 2
        }
        b.n(ci.c())
        b.m(opts)
        val content = b.c()
        // Returns true only when N_2.i returns null.
        return N_2.i(target as u_2, content) == null
    }

    /**
     * Returns false at once while sh.l is false; otherwise returns sh.s after handling the event.
     */
    fun handleSheetTouch(event: MotionEvent): Boolean {
        val sh = target as g4.h
        if (!sh.l) return false
        val ex = event.x
        val ey = event.y
        // The !! throws if a() returns null, even for events that never use the rect.
        val vL: Rect = sh.a()!!
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                sh.n = ex
                sh.o = ey
                if (sh.j.alpha > 0 && sh.c(sh.j, ex, ey)) {
                    sh.q = ey
                    sh.r = sh.m
                    sh.g(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag begins only once the vertical distance from the down point exceeds sh.b.
                if (!sh.s && sh.c(sh.i, sh.n, sh.o) && Math.abs(ey - sh.o) > sh.b) {
                    if (sh.c(sh.j, sh.n, sh.o)) {
                        // sh.p still holds the previous event's y here because it is updated only
                        // after the switch.
                        sh.q = sh.p
                        sh.r = sh.m
                    } else {
                        sh.q = ey
                        // The offset centres a span of height h on the finger: y 500, top 100, h
                        // 40 gives r = 380.
                        sh.r = (ey - vL.top - sh.h / 2f).toInt()
                        sh.f(sh.r)
                    }
                    sh.g(true)
                }
                // With r 380 and q 500, a move to y 530 passes 410 to f.
                if (sh.s) sh.f(sh.r + (ey - sh.q).toInt())
            }
            // Lifting or cancelling always passes false to g.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> sh.g(false)
        }
        sh.p = ey
        return sh.s
    }

    // 647 is the mask of inset types applied to the view in every case.
    override fun g(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Every branch returns WindowInsetsCompat.b, and any kind other than 2, 3, 6 or 9 casts
        // target to EmailVerificationFragment.
        when (kind) {
            2 -> {
                val L = windowInsets.a.f(647)
                // The dp extra is scaled by density: at density 2.75, 80 dp adds 220 px to the
                // bottom inset.
                view.setPadding(L.a, L.b, L.c, L.d + (80 * (target as MyRatingsDetailsActivity).resources.displayMetrics.density).toInt())
                return WindowInsetsCompat.b
            }

            3 -> {
                val L = windowInsets.a.f(647)
                // The bottom padding is kept as it is, and the bottom inset goes into the margin
                // below instead.
                view.setPadding(L.a, L.b, L.c, view.paddingBottom)
                val lP = view.layoutParams as ViewGroup.MarginLayoutParams
                lP.bottomMargin = L.d + (80 * (target as SettingsActivity).resources.displayMetrics.density).toInt()
                // Reassigning layoutParams makes the view request a new layout with the changed
                // margin.
                view.layoutParams = lP
                return WindowInsetsCompat.b
            }

            6 -> {
                val L = windowInsets.a.f(647)
                val lP = view.layoutParams as ViewGroup.MarginLayoutParams
                val fragment = target as MyRatingsFragment
                lP.leftMargin = L.a + (16 * fragment.J().resources.displayMetrics.density).toInt()
                // At density 3 with a bottom inset of 48, the margin becomes 48 + 75 = 123 px.
                lP.bottomMargin = L.d + (25 * fragment.J().resources.displayMetrics.density).toInt()
                view.layoutParams = lP
                return WindowInsetsCompat.b
            }

            9 -> {
                val L = windowInsets.a.f(647)
                view.setPadding(L.a, L.b, L.c, view.paddingBottom)
                val lP = view.layoutParams as ViewGroup.MarginLayoutParams
                lP.bottomMargin = L.d + (80 * (target as CodeVerificationFragment).J().resources.displayMetrics.density).toInt()
                view.layoutParams = lP
                return WindowInsetsCompat.b
            }

            else -> {
                val L = windowInsets.a.f(647)
                view.setPadding(L.a, L.b, L.c, view.paddingBottom)
                val lP = view.layoutParams as ViewGroup.MarginLayoutParams
                lP.bottomMargin = L.d + (80 * (target as EmailVerificationFragment).J().resources.displayMetrics.density).toInt()
                view.layoutParams = lP
                return WindowInsetsCompat.b
            }
        }
    }
}
