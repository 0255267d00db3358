/*
 * Asks the user to pick a surcharge option before the autofill flow continues. The Continue button
 * starts disabled and becomes enabled on the first radio selection. Clicking it writes whether the
 * surchargeOk button was chosen into a copy of the pref navigation argument. It then navigates to
 * the breakfast autofill screen with that copy.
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
import com.cyvitec.cyvitec.databinding.FragmentSurchargedAutofillBinding

class SurchargedAutofillFragment : CyvitecBaseFragment(R.layout.fragment_surcharged_autofill) {
    private val viewBinding: FragmentSurchargedAutofillBinding by viewBinding(FragmentSurchargedAutofillBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.root.fsUnMask()

        viewBinding.surchargeContinue.init(
            ButtonData(
                text = getString(R.string.continue_text),
                onClick = {
                    navigateToBreakfastAutofillFragment()
                }
            )
        )

        // Set after init so the button stays disabled until an option is chosen.
        viewBinding.surchargeContinue.isEnabled = false

        // Any check change enables Continue, and nothing disables it again.
        viewBinding.surchargeOptionsGroup.setOnCheckedChangeListener { _, _ ->
            viewBinding.surchargeContinue.isEnabled = true
        }
    }

    private fun navigateToBreakfastAutofillFragment() {
        // True only when the checked button is surchargeOk, so any other option gives false.
        val shouldAddSurcharge = viewBinding.surchargeOptionsGroup.checkedRadioButtonId == viewBinding.surchargeOk.id
        // requireArguments throws if the fragment was started without arguments.
        val pref = SurchargedAutofillFragmentArgs.fromBundle(requireArguments()).pref
        // copy keeps every other field of pref and overwrites only surchargeOk with the chosen
        // option.
        val updatedPref = pref.copy(
            surchargeOk = shouldAddSurcharge
        )
        val action = SurchargedAutofillFragmentDirections.actionSurchargedAutofillFragmentToBreakfastAutofillFragment(updatedPref)
        findNavController().navigate(action)
    }
}
