/*
 * Hosts the oven screen: the Hilt-generated base class gets the activity_oven layout, and onCreate
 * binds that layout and installs its toolbar as the action bar titled "Oven".
 */
package com.cyvitec.cyvitec.oven

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.databinding.ActivityOvenBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class OvenActivity : Hilt_OvenActivity(R.layout.activity_oven) {

    /**
     * The binding is first read after super.onCreate, which has already set the layout passed to
     * the constructor.
     */
    private val viewBinding by viewBinding(ActivityOvenBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(toolbar = viewBinding.ovenToolbar, displayTitle = "Oven")
    }

}
