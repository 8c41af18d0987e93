/*
 * Walks up from the handle's parent to the first view whose coordinator layout params carry a
 * BottomSheetBehavior; it returns false when there is no such view.
 */
package M1

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

// BottomSheetDragHandleView's expand-or-collapse, private in Material: toggles the sheet that holds the handle.
internal fun BottomSheetDragHandleView.b(): Boolean {
    var sheet = parent as? View
    while (sheet != null && (sheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior !is BottomSheetBehavior<*>) {
        sheet = sheet.parent as? View
    }
    val behavior = BottomSheetBehavior.from(sheet ?: return false)
    // Every state other than expanded, including half-expanded or dragging, becomes expanded.
    behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
    else BottomSheetBehavior.STATE_EXPANDED
    return true
}
