/*
 * Runs the oven home screen. On each resume it may open a one-time sales attribution screen,
 * rebuilds the recipe list, and decides whether to show the "set up oven" prompt. It also shows or
 * hides an embedded cook-progress child fragment to match the oven status. The list is built in a
 * coroutine from the favorite, user-recipe, assist-favorite and recently-cooked repositories into
 * sectioned OvenRecentsItem rows. Those rows go to OvenRecentsAdapter together with callbacks that
 * open the recipe, list, scanner and oven-pairing activities.
 */
package com.cyvitec.cyvitec.oven.cook

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.loaders.assistloaders.FavoriteAssistRecipeRepo
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.FragmentOvenBinding
import com.cyvitec.cyvitec.models.recyclermodels.OvenRecentsCookableType
import com.cyvitec.cyvitec.models.recyclermodels.OvenRecentsItem
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.oven.OvenStatus
import com.cyvitec.cyvitec.oven.attribution.OvenSalesAttributionActivity
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.recipes.user.RecentRecipeRepo
import com.cyvitec.cyvitec.recipes.user.RecipeListActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeRepo
import com.cyvitec.cyvitec.repositories.FavoriteRepo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class OvenFragment : Hilt_OvenFragment(R.layout.fragment_oven) {

    /**
     * Bound lazily to the fragment's view, so it may only be touched while that view exists (from
     * onViewCreated until the view is destroyed).
     */
    private val viewBinding by viewBinding(FragmentOvenBinding::bind)

    @Inject
    lateinit var userRecipeRepo: UserRecipeRepo

    @Inject
    lateinit var recentRecipeRepo: RecentRecipeRepo

    @Inject
    lateinit var favoriteRepo: FavoriteRepo

    @Inject
    lateinit var ovenStarter: OvenStarter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var favoriteAssistRecipeRepo: FavoriteAssistRecipeRepo

    /**
     * Rebuilt at the end of every list load: cleared, then filled with user recipes, favorites and
     * recents in that order.
     */
    private val allData = arrayListOf<OvenRecentsItem.Cookable>()

    /**
     * Shared by both adapters built in setUpRecentsAdapter; opens the recipe screen for the tapped
     * row's barcode.
     */
    private val cookableItemClickListener = { barcode: String ->
        val intent = UserRecipeActivity.newRecipeStartIntent(
            requireContext(), barcode = barcode
        )
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)
        with(viewBinding) {
            setUpOven.init(
                buttonData = ButtonData(
                    text = getString(R.string.setup_oven_title),
                    onClick = ::setUpOven
                )
            )
        }
        // Hides the prompt only for the current view state; the next onResume evaluates it again
        // and may show it.
        viewBinding.dismiss.setOnClickListener {
            viewBinding.noOvenGroup.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        showOvenSalesAttributionIfNeeded()
        setUpRecentsAdapter()
        val ovenId = cyvitecPreferences.ovenId()
        // The prompt appears only when no oven id is stored (null or blank) and the preference
        // check for this key returns true; otherwise it is hidden on every resume.
        if (ovenId.isNullOrBlank() && cyvitecPreferences.thirtyMinSinceEvent("setup_oven_bottom_sheet_key")) {
            viewBinding.noOvenGroup.show()
        } else {
            viewBinding.noOvenGroup.hide()
        }

        // The safe cast yields null when the child is missing or of another type, and the early
        // return then skips all progress wiring.
        val progressFragment = childFragmentManager
            .findFragmentById(R.id.progressFragment) as CookProgressFragment?
                ?: return
        setUpCookStatusFragment(progressFragment)
    }

    private fun setUpCookStatusFragment(cookProgressFragment: CookProgressFragment) {
        // Matches the initial visibility to the current status, and the callbacks below keep it in
        // step afterwards. Each resume assigns new callbacks, replacing the ones set earlier.
        if (cookProgressFragment.ovenStatus is OvenStatus.Cooking) {
            showProgress(cookProgressFragment)
        } else {
            hideProgress(cookProgressFragment)
        }

        cookProgressFragment.didStartCallback = {
            showProgress(cookProgressFragment)
        }

        cookProgressFragment.didFinishCallback = {
            hideProgress(cookProgressFragment)
        }
    }

    private fun hideProgress(cookProgressFragment: CookProgressFragment) {
        // The callbacks can fire after the fragment is detached, and using childFragmentManager
        // then would throw, so this checks isAdded first. commitAllowingStateLoss avoids an
        // exception when state is already saved, but the hide may be lost on restore.
        if (isAdded) {
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .hide(cookProgressFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun showProgress(cookProgressFragment: CookProgressFragment) {
        if (isAdded) {
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .show(cookProgressFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The checks run in order and each returns early. The flag is set before the activity starts,
     * so the screen opens at most once per stored preference. Only a null oven id skips here; a
     * blank id passes, unlike the check in onResume.
     */
    private fun showOvenSalesAttributionIfNeeded(): Job {
        return lifecycleScope.launch {
            if (cyvitecPreferences.hasShownOvenAttribution) {
                return@launch
            }
            if (cyvitecPreferences.ovenId() == null) {
                return@launch
            }
            val user = currentUser.get() ?: return@launch
            // Only asked when no product purchase is on record for the user
            if (!user.productPurchases.isNullOrEmpty()) {
                return@launch
            }

            cyvitecPreferences.hasShownOvenAttribution = true
            val intent = Intent(
                requireActivity(), OvenSalesAttributionActivity::class.java
            )
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Matches on the type's string form; "Recent" opens RECENTS, and any string not listed falls
     * back to MY_RECIPES.
     */
    private val seeAllListener = { type: OvenRecentsCookableType ->
        val displayType = when (type.toString()) {
            "Favorite" -> RecipeListActivity.DisplayType.FAVORITES
            "Recent" -> RecipeListActivity.DisplayType.RECENTS
            "User" -> RecipeListActivity.DisplayType.MY_RECIPES
            else -> RecipeListActivity.DisplayType.MY_RECIPES
        }
        startActivity(RecipeListActivity.startIntent(requireContext(), displayType))
    }

    private fun setUpRecentsAdapter() {
        // Tied to the view lifecycle, so the load is cancelled if the view is destroyed midway.
        viewLifecycleOwner.lifecycleScope.launch {
            val fullList = arrayListOf<OvenRecentsItem>()
            fullList.add(
                OvenRecentsItem.Header(
                    title = getString(R.string.cook_cycles),
                    subtitle = getString(R.string.access_cook_cycles)
                )
            )
            // Header and cook actions always come first; the NoOven row is added only when no oven
            // id is stored.
            fullList.add(OvenRecentsItem.CookActions)
            if (cyvitecPreferences.ovenId() == null) {
                fullList.add(OvenRecentsItem.NoOven)
            }

            val favoriteBarcodes = favoriteRepo.getAllFavoriteBarcodes()
            val currentUserRecipes = userRecipeRepo.loadUserRecipes()
            // Favorites are the user's own recipes whose barcode is marked favorite, followed by
            // favorite assist recipes. Only the first three rows are shown: with 2 freestyle and 2
            // assist favorites, the 2 freestyle and the first assist recipe appear.
            val favoriteFreestyleRecipes = currentUserRecipes
                .filter { favoriteBarcodes.contains(it.barcode) }
                .map { OvenRecentsItem.Cookable(it.barcode, it.title, OvenRecentsCookableType.Favorite) }
                .toMutableList()
            val favoriteAssistRecipes = withContext(Dispatchers.IO) {
                favoriteAssistRecipeRepo.load().map {
                    OvenRecentsItem.Cookable(it.barcode, it.displayTitle, OvenRecentsCookableType.Favorite)
                }
            }
            favoriteFreestyleRecipes.addAll(favoriteAssistRecipes)
            if (favoriteFreestyleRecipes.isNotEmpty()) {
                fullList.add(
                    OvenRecentsItem.Subheader(
                        subtitle = getString(R.string.favorites),
                        cookableType = OvenRecentsCookableType.Favorite
                    )
                )
                fullList.addAll(favoriteFreestyleRecipes.take(3))
            }

            // Shows the header, actions and favorites before the remaining loads finish; this
            // adapter is replaced by the one built at the end.
            viewBinding.recentsRecyclerView.adapter = OvenRecentsAdapter(
                fullList, imageLoader,
                cookableItemClickListener, seeAllListener,
                ::createRecipe, ::startScanner, ::setUpOven
            )

            // Sorted by title descending (Z to A). Only the first three go into the list, but
            // allData receives all of them.
            val allUserRecipes = currentUserRecipes
                .sortedByDescending { it.title }
                .map { OvenRecentsItem.Cookable(it.barcode, it.title, OvenRecentsCookableType.User) }
            if (allUserRecipes.isNotEmpty()) {
                fullList.add(
                    OvenRecentsItem.Subheader(
                        subtitle = getString(R.string.my_recipes),
                        cookableType = OvenRecentsCookableType.User
                    )
                )
                fullList.addAll(allUserRecipes.take(3))
            }

            val hasPaired = cyvitecPreferences.ovenId() != null
            // Recents are loaded, off the main thread, only when an oven is paired; they are
            // capped at three before mapping.
            val allRecentRecipes  = if (hasPaired) {
                withContext(Dispatchers.IO) {
                    recentRecipeRepo.getRecentlyCookedRecipes()
                        .take(3)
                        .map {
                            OvenRecentsItem.Cookable(
                                it.barcode, it.title, OvenRecentsCookableType.Recent
                            )
                        }
                }
            } else {
                listOf()
            }
            if (allRecentRecipes.isNotEmpty()) {
                fullList.add(
                    OvenRecentsItem.Subheader(
                        subtitle = getString(R.string.recently_cooked),
                        cookableType = OvenRecentsCookableType.Recent
                    )
                )
                fullList.addAll(allRecentRecipes)
            }

            // Stops if the fragment was detached during the loads, before allData or the view are
            // touched.
            if (!isAdded) return@launch

            allData.clear()
            allData.addAll(allUserRecipes)
            allData.addAll(favoriteFreestyleRecipes)
            allData.addAll(allRecentRecipes)

            viewBinding.recentsRecyclerView.adapter = OvenRecentsAdapter(
                dataSource = fullList,
                imageLoader = imageLoader,
                cookableItemClickListener = cookableItemClickListener,
                seeAllListener = seeAllListener,
                create = ::createRecipe,
                scan = ::startScanner,
                pairOven = ::setUpOven
            )
        }
    }

    /**
     * Reached from both the setup prompt button and the adapter's pairOven callback.
     */
    fun setUpOven() {
        val intent = Intent(requireActivity(), BlinkupActivity::class.java)
        requireActivity().startActivity(intent)
    }

    fun createRecipe() {
        // Called without a barcode, unlike the row click listener.
        startActivity(UserRecipeActivity.newRecipeStartIntent(requireContext()))
    }

    fun startScanner() {
        requireActivity().startActivity(
            Intent(
                requireActivity(),
                OvenScanActivity::class.java
            )
        )
    }
}
