/*
 * Shows a bottom sheet with a title, one button per SubRoutine and a closing cancel button, and
 * reports the chosen SubRoutine through handleSelection. The options, title and callback exist
 * only in the constructor, so the sheet works only as the instance created in code; onCreate
 * closes any instance the system restores.
 */
package com.cyvitec.cyvitec.oven.cook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.databinding.LayoutLeveratorButtonBinding
import com.cyvitec.cyvitec.databinding.SelectCookCycleBottomSheetBinding
import com.cyvitec.cyvitec.models.SubRoutine

/**
 * title is a string resource id, passed to setText. The defaults give the no-argument constructor
 * that the system uses to recreate the sheet.
 */
class SelectCookCycleBottomSheet(
    private val options: List<SubRoutine> = emptyList(),
    val title: Int = R.string.select_cook_cycle,
    private val handleSelection: (SubRoutine) -> Unit = {}
): BottomSheetDialogFragment() {
    // CreateMethod.INFLATE makes the delegate inflate the layout itself, so onCreateView can
    // simply return its root.
    private val viewBinding: SelectCookCycleBottomSheetBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) without the data and callbacks
        // it was shown with, so it closes instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        viewBinding.root.fsUnmask()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.selectCycleTitle.setText(title)
        // Buttons are added in list order; an empty list leaves only the cancel button. Each click
        // runs handleSelection before dismissing.
        options.forEach { subRoutine ->
            val button = LayoutLeveratorButtonBinding.inflate(layoutInflater, viewBinding.optionsContainer, false)
            button.leveratorButton.text = subRoutine.marketingTitle
            button.leveratorButton.setOnClickListener {
                handleSelection(subRoutine)
                dismiss()
            }
            viewBinding.optionsContainer.addView(button.root)
        }

        // Always added after the options, so cancel sits last; it only dismisses and never calls
        // handleSelection.
        LayoutLeveratorButtonBinding.inflate(layoutInflater, viewBinding.optionsContainer, false).also { button ->
            button.leveratorButton.setText(R.string.cancel)
            button.leveratorButton.setOnClickListener { dismiss() }
            button.leveratorButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.cyvitec_text))
            viewBinding.optionsContainer.addView(button.root)
        }
    }
}
