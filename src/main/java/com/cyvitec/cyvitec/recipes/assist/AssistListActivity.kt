/*
 * Lists the assist recipes whose barcodes come in the start intent, and opens a detail screen when
 * one is tapped. onCreate reads the title and barcode array from the extras, then fetches all
 * assist recipes from the CDN cache service inside a lifecycle coroutine. It keeps only the
 * matching recipes and passes them, with the response's tags, to the adapter. The adapter calls
 * back into onItemClick, which starts the detail activity with a shared-element transition.
 */
package com.cyvitec.cyvitec.recipes.assist

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.databinding.ActivityAssistListBinding
import com.cyvitec.cyvitec.models.assist.AssistRecipe
import com.cyvitec.cyvitec.recipes.assist.adapters.AssistListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class AssistListActivity : com.cyvitec.cyvitec.recipes.assist.Hilt_AssistListActivity(R.layout.activity_assist_list),
    AssistListAdapter.ItemClickCallback {

    companion object {
        /**
         * Building the intent here keeps the extras under the same private keys that onCreate
         * reads; the barcodes are stored as a String array.
         */
        fun getStartIntent(context: Context, recipeBarcodes: List<String>, title: String): Intent {
            return Intent(context, AssistListActivity::class.java)
                .putExtra(menuTitleKey, title)
                .putExtra(recipesKey, recipeBarcodes.toTypedArray())
        }

        private const val menuTitleKey = "com.cyvitec.cyvitec.ASSIST_LIST_MENU_TITLE"

        private const val recipesKey = "com.cyvitec.cyvitec.ASSIST_RECIPE_ID_ARRAY"
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var cdnCacheApiService: CDNCacheApiService

    private val viewBinding: ActivityAssistListBinding by viewBinding(ActivityAssistListBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        fsUnMask(viewBinding.root)
        lifecycleScope.launch {
            val menuTitle: String =
                intent.getStringExtra(menuTitleKey) ?: ""
            setupActionBar(viewBinding.assistListToolBar, menuTitle)
            if (intent.hasExtra(recipesKey)) {
                val recipeIds =
                    intent.getStringArrayExtra(recipesKey)?.toList() ?: emptyList<String>()
                // A failed or non-success result becomes null, so the recycler view keeps no
                // adapter and no error is shown.
                val assistResponse =
                    (cdnCacheApiService.getAssistRecipes() as? ApiResult.Success)?.value
                // Only show the list when the recipes were loaded
                if (assistResponse != null) {
                    val list = assistResponse.recipes
                    // Rows follow the order of the fetched list, not the intent array, and
                    // requested barcodes missing from the response are dropped: extras [A, B] with
                    // a response holding only B give one row.
                    val toSearchList = list.filter { recipeIds.contains(it.barcode) }
                    val tags = assistResponse.tags
                    viewBinding.assistRecyclerView.adapter =
                        AssistListAdapter(imageLoader, tags, toSearchList, this@AssistListActivity)
                }
            }
        }
    }

    override fun onItemClick(
        recipe: AssistRecipe,
        imageView: View,
        titleTextView: TextView
    ) {
        // The image and title views are paired with the names "assistDetailImage" and
        // "assistDetailTitle"; the shared-element animation links them only to views on the detail
        // screen that carry the same names.
        val options = ActivityOptions.makeSceneTransitionAnimation(
            this,
            Pair.create(imageView, "assistDetailImage"),
            Pair.create(titleTextView, "assistDetailTitle")
        )
        startActivity(AssistDetailActivity.getStartIntent(this, recipe.barcode), options.toBundle())
    }
}
