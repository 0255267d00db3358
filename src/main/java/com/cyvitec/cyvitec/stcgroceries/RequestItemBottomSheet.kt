/*
 * Shows a bottom-sheet dialog where the user types the name of an item to request. The fragment
 * inflates a binding whose content view hosts Compose, then renders SheetContent inside the app
 * theme wrapper. OK logs the typed text as an analytic event and a Timber line, calls the caller's
 * onSuccess and closes the sheet. Cancel clears the text and closes the sheet without logging or
 * calling onSuccess.
 */
package com.cyvitec.cyvitec.stcgroceries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.setFullyExpanded
import com.cyvitec.cyvitec.core.utils.setIsDraggable
import com.cyvitec.cyvitec.databinding.ComposeViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * onSuccess runs only when the user confirms with OK. Its default does nothing, so callers that
 * need no follow-up can omit it.
 */
class RequestItemBottomSheet(
    val onSuccess: () -> Unit = {}
) : BottomSheetDialogFragment() {
    // The binding is created by inflation rather than bound to an existing view, so onCreateView
    // can return its root directly.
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
        // The sheet opens fully expanded and cannot be dragged, so the text field and both buttons
        // stay in view.
        setFullyExpanded()
        setIsDraggable(false)
        viewBinding.content.setContent {
            ComposeXMLThemeWrapper {
                Surface {
                    // The dismiss lambda wraps the fragment's own dismiss, which lets the
                    // composable close the dialog without holding a fragment reference.
                    SheetContent({
                        dismiss()
                    }, onSuccess)
                }
            }
        }
    }

}

@Composable
fun SheetContent(
    dismiss: () -> Unit,
    onSuccess: () -> Unit
) {
    // remember keeps the typed text across recompositions. It starts empty each time the sheet is
    // shown.
    val userInput = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Column(
        Modifier
            .fillMaxWidth()
            .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.request_stc_title),
            modifier = Modifier.padding(bottom = 8.dp),
            style = cyvitecTypography.h6
        )
        Text(
            text = stringResource(R.string.request_stc_prompt),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        OutlinedTextField(
            value = userInput.value,
            onValueChange = {
                userInput.value = it
            },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            )
        )
        BasicTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.ok),
        ) {
            // The text is read once and used for both log calls as is, including when it is empty
            // or only spaces.
            val finalInput = userInput.value
            logFs(AnalyticEvent.CookingRequestedStcgItem(finalInput))
            Timber.i("Requested item: $finalInput")
            // onSuccess runs before dismiss, so the caller's callback fires while the sheet is
            // still showing.
            onSuccess()
            dismiss()
        }
        BasicTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.cancel),
        ) {
            // This runs in the composition's coroutine scope. The field is cleared before dismiss,
            // so no typed text remains in the state.
            scope.launch {
                userInput.value = ""
                dismiss()
            }
        }
    }
}
