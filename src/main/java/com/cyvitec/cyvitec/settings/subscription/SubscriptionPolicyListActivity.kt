/*
 * Lists legal policies. After the toolbar is set up, the policies are fetched from the CDN cache
 * service in a coroutine. Only on success are they handed to the recycler view's adapter, whose
 * item clicks open each policy URL in a custom tab. Failures leave the list without an adapter.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.core.extension.launchCustomTabUrl
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionPolicyListBinding
import com.cyvitec.cyvitec.order.adapters.PolicyListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionPolicyListActivity : Hilt_SubscriptionPolicyListActivity(R.layout.activity_subscription_policy_list) {

    /**
     * Bound from the layout given to the superclass constructor.
     */
    private val viewBinding by viewBinding(ActivitySubscriptionPolicyListBinding::bind)

    @Inject
    lateinit var cdnCacheApiService: CDNCacheApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(viewBinding.policiesToolbar, "Policies")
        // lifecycleScope cancels this fetch when the activity is destroyed.
        lifecycleScope.launch {
            val result = cdnCacheApiService.getLegalPolicies()
            if(result is ApiResult.Success) {
                viewBinding.policyRecyclerView.adapter = PolicyListAdapter(result.value) {
                    launchCustomTabUrl(it.url)
                }
            }

        }

    }

}
