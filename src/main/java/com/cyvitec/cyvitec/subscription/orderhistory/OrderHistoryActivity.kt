/*
 * Hosts the order history screen: the layout comes from the superclass constructor, onCreate calls
 * fsUnMask on the root view, titles the toolbar and adds OrderHistoryFragment into the container.
 */
package com.cyvitec.cyvitec.subscription.orderhistory

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.fragment.app.commit
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.databinding.ActivityOrderHistoryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class OrderHistoryActivity : Hilt_OrderHistoryActivity(R.layout.activity_order_history) {
    /**
     * Read only after super.onCreate, which sets the content view from the layout passed to the
     * constructor.
     */
    val viewBinding: ActivityOrderHistoryBinding by viewBinding(ActivityOrderHistoryBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.fsUnMask()
        setupActionBar(viewBinding.orderHistoryToolBar, "Order History")
        supportFragmentManager.commit {
            add(R.id.orderHistoryContainer, OrderHistoryFragment())
        }
    }
}
