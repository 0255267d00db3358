/*
 * Shows a scanned item's name with three buttons. Cancel logs an event and closes the sheet. Cook
 * logs an event and starts cooking the item's barcode through the OvenStarter. Duplicate opens the
 * user-recipe screen, seeded with the barcode and an air-fry flag taken from the item's tags, and
 * then closes. Both fields are set only by the two-argument constructor, so a sheet must be built
 * that way before it is shown.
 */
package com.cyvitec.cyvitec.recipes.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.databinding.DialogStsOptionsBinding
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.models.containsAirFryCompatibleTag
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.oven.handleStartCookResult
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Bottom sheet for one scanned item, offering cook, duplicate or cancel. The system recreates it
 * through the no-argument constructor.
 */
class STCBottomSheet() : BottomSheetDialogFragment() {
    /**
     * The no-argument constructor leaves both fields unassigned, and reading them before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var STCItem: STCItem
    private lateinit var ovenStarter: OvenStarter

    constructor(STCItem: STCItem, ovenStarter: OvenStarter) : this() {
        this.STCItem = STCItem
        this.ovenStarter = ovenStarter
    }

    /**
     * The delegate inflates a new binding instead of binding an existing view, which is why
     * onCreateView returns its root.
     */
    private val viewBinding: DialogStsOptionsBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) without the data and callbacks
        // it was shown with, so it closes instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = viewBinding.root.also { fsUnMask(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Set recipe title
            stsDialogHeader.text = STCItem.name()

            stsDialogCancel.setOnClickListener {
                logFs(AnalyticEvent.DismissedScannedItem)
                dismiss()
            }

            // Cook does not dismiss the sheet, so it stays open while the start request runs.
            stsDialogCook.setOnClickListener {
                logFs(AnalyticEvent.CookedScannedItem)
                cookStsItem(STCItem)
            }

            stsDialogDuplicate.setOnClickListener {
                duplicateStsItem(STCItem)
                dismiss()
            }
        }
    }

    /**
     * Because the coroutine runs in lifecycleScope, it is cancelled if the fragment is destroyed
     * before startCooking returns. The status is passed to handleStartCookResult. The caller
     * ignores the returned Job.
     */
    private fun cookStsItem(STCItem: STCItem): Job = lifecycleScope.launch {
        val status = with(STCItem) { ovenStarter.startCooking(barcode) }
        handleStartCookResult(status)
    }

    /**
     * requireContext throws if the fragment is no longer attached. The air-fry flag is computed
     * from the item's tags at the moment of the click.
     */
    private fun duplicateStsItem(STCItem: STCItem) =
        startActivity(
            UserRecipeActivity.newRecipeStartIntent(
                requireContext(),
                containsAirFryCompatibleTag = STCItem.tags.containsAirFryCompatibleTag(),
                barcode = STCItem.barcode,
            )
        )
}
