/*
 * Lets the user pick an option in a radio group, then navigates to the surcharged autofill screen
 * with an OnboardingPrefs whose single flag is true only when assortedMeals is the checked option.
 * The Continue button starts disabled and the group's change listener enables it, so navigation
 * can only happen after a selection.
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
import com.cyvitec.cyvitec.databinding.FragmentDoubleFillBinding

class DoubleFillFragment : CyvitecBaseFragment(R.layout.fragment_double_fill) {

    private val viewBinding: FragmentDoubleFillBinding by viewBinding(FragmentDoubleFillBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)

        // The click reads the checked id when tapped; surchargeOk and breakfastOk are left at
        // their null defaults here.
        viewBinding.doubleFillContinue.init(
            ButtonData(
                onClick = {
                    findNavController().navigate(
                        DoubleFillFragmentDirections.
                        actionDoubleFillFragmentToSurchargedAutofillFragment(
                            OnboardingPrefs(viewBinding.doubleFillOptionsGroup.checkedRadioButtonId == viewBinding.assortedMeals.id)
                        )
                    )
                },
                text = getString(R.string.continue_text),
            )
        )
        viewBinding.doubleFillContinue.isEnabled = false
        // Any change enables the button, and nothing disables it again.
        viewBinding.doubleFillOptionsGroup.setOnCheckedChangeListener { _, _ ->
            viewBinding.doubleFillContinue.isEnabled = true
        }
    }
}
