package com.cyvitec.cyvitec.stcgroceries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.core.utils.setFullyExpanded
import com.cyvitec.cyvitec.core.utils.setIsDraggable
import com.cyvitec.cyvitec.databinding.ComposeViewBinding

class RequestItemBottomSheet(
    val onSuccess: () -> Unit = {}
) : BottomSheetDialogFragment() {
    // The binding is inflated lazily here and returned from onCreateView, so its content exists
    // before onViewCreated sets it.
    private val viewBinding: ComposeViewBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root.fsUnmask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullyExpanded()
        // Dragging is disabled, so the sheet cannot be swiped closed.
        setIsDraggable(false)
        viewBinding.content.setContent {
            ComposeXMLThemeWrapper {
                Surface {
                    // The first callback only closes this sheet. onSuccess is handed to
                    // SheetContent, which decides when it fires.
                    SheetContent({
                        dismiss()
                    }, onSuccess)
                }
            }
        }
    }

}
