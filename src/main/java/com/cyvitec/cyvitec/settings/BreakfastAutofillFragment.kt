/*
 * Shows a breakfast choice as a radio group. Once a choice is made, it forwards the
 * OnboardingPrefs it received as a navigation argument to the replacement screen, with breakfastOk
 * set from that choice. The continue button is disabled until the group reports its first check
 * change.
 */
package com.cyvitec.cyvitec.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.CyvitecBaseFragment
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.databinding.FragmentBreakfastAutofillBinding

class BreakfastAutofillFragment : CyvitecBaseFragment(R.layout.fragment_breakfast_autofill) {

    private val viewBinding by viewBinding(FragmentBreakfastAutofillBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.root.fsUnMask()
        // breakfastOk is true only when the checked id equals the breakfastOk button's id, and any
        // other checked button gives false. Arguments are read from the fragment's bundle at click
        // time and copied with the new value, so the received prefs object is not changed.
        viewBinding.breakfastContinue.init(ButtonData(text = getString(R.string.continue_text), onClick = {
            val breakFast = viewBinding.breakfastOptionsGroup.checkedRadioButtonId == viewBinding.breakfastOk.id
            val args = BreakfastAutofillFragmentArgs.fromBundle(requireArguments())
            val pref = args.pref.copy(breakfastOk = breakFast)
            val nextAction = BreakfastAutofillFragmentDirections.actionBreakfastAutofillFragmentToReplacementFragment(pref)
            findNavController().navigate(nextAction)
        }
        ))
        viewBinding.breakfastContinue.isEnabled = false
        // Any check change enables the button, and nothing here disables it again, since user taps
        // cannot return a radio group to having no selection.
        viewBinding.breakfastOptionsGroup.setOnCheckedChangeListener { _, _ ->
            viewBinding.breakfastContinue.isEnabled = true
        }
    }

}
