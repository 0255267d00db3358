package com.cyvitec.cyvitec.core.utils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Opens the sheet at full height and closes it without stopping half way.
 */
fun BottomSheetDialogFragment.setFullyExpanded() {
    (dialog as? BottomSheetDialog)?.behavior?.apply {
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/**
 * With false, the sheet cannot be dragged (or swiped closed).
 */
fun BottomSheetDialogFragment.setIsDraggable(isDraggable: Boolean) {
    (dialog as? BottomSheetDialog)?.behavior?.isDraggable = isDraggable
}
