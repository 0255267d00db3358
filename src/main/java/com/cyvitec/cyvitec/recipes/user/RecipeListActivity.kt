/*
 * Shows one of three recipe lists, chosen by an enum extra in the launching intent, and gives the
 * toolbar a matching title. The list loads in a coroutine tied to the activity's lifecycle, then
 * fills the recycler view, and tapping an entry opens the detail screen for its barcode. The
 * companion's startIntent writes the extra that displayType reads back. Favorites and recents are
 * mapped to UserBarcodes (title and barcode), so one adapter renders every source.
 */
package com.cyvitec.cyvitec.recipes.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.loaders.assistloaders.FavoriteAssistRecipeRepo
import com.cyvitec.cyvitec.databinding.ActivityOvenRecipeListBinding
import com.cyvitec.cyvitec.models.UserBarcodes
import com.cyvitec.cyvitec.recipes.OvenRecipeListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Activity for displaying a list of the user's recipes, recently cooked recipes or favorites */
@AndroidEntryPoint(AppCompatActivity::class)
class RecipeListActivity : Hilt_RecipeListActivity(R.layout.activity_oven_recipe_list) {
    private val viewBinding: ActivityOvenRecipeListBinding by viewBinding(ActivityOvenRecipeListBinding::bind)

    @Inject lateinit var favoriteAssistRecipeRepo: FavoriteAssistRecipeRepo
    @Inject lateinit var recentRecipeRepo: RecentRecipeRepo
    @Inject lateinit var userRecipeRepo: UserRecipeRepo

    /**
     * Lazy, so the intent is read only on first use, from onCreate. A missing extra falls back to
     * MY_RECIPES, and the result is typed as a plain Serializable, which is why both when blocks
     * need an else branch.
     */
    private val displayType by lazy { intent.getSerializableExtra(displayTypeKey) ?: DisplayType.MY_RECIPES }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fsUnMask(viewBinding.root)

        val title = when (displayType) {
            DisplayType.MY_RECIPES -> getString(R.string.my_recipes)
            DisplayType.RECENTS -> getString(R.string.recently_cooked)
            DisplayType.FAVORITES -> getString(R.string.favorites)
            else -> getString(R.string.my_recipes)
        }

        setupActionBar(viewBinding.recipeListToolbar, title)

        // The load is cancelled if the activity is destroyed first. The adapter is attached only
        // once the chosen list has arrived, so the recycler view stays empty until then.
        lifecycleScope.launch {
            val list = when (displayType) {
                DisplayType.MY_RECIPES -> userRecipeRepo.loadUserRecipes()
                DisplayType.RECENTS -> loadRecents()
                DisplayType.FAVORITES -> loadFavorites()
                else -> emptyList()
            }

            // The click callback hands the tapped entry's barcode to viewDetails.
            viewBinding.listRecyclerView.adapter = OvenRecipeListAdapter(list) { viewDetails(it) }
        }
    }

    private fun viewDetails(barcode: String) {
        this.startActivity(UserRecipeActivity.newRecipeStartIntent(this, barcode = barcode))
    }

    private suspend fun loadFavorites(): List<UserBarcodes> {
        return favoriteAssistRecipeRepo.load().map { UserBarcodes(it.displayTitle, it.barcode) }
    }

    private suspend fun loadRecents(): List<UserBarcodes> {
        return recentRecipeRepo.getRecentlyCookedRecipes().map {
            UserBarcodes(it.title, it.barcode)
        }
    }

    companion object {
        /**
         * The same key is used for writing in startIntent and reading in displayType, so both must
         * stay identical.
         */
        private const val displayTypeKey = "displayType"

        /** Factory function for creating an intent to start this activity */
        fun startIntent(context: Context, type: DisplayType): Intent {
            val intent = Intent(context, RecipeListActivity::class.java)
            // Enum classes are Serializable, so this resolves to the Serializable overload of
            // putExtra.
            intent.putExtra(displayTypeKey, type)
            return intent
        }
    }

    enum class DisplayType {
        RECENTS,
        MY_RECIPES,
        FAVORITES,
    }
}
