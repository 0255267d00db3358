/*
 * Searches a locally held list of assist recipes and scan-to-cook grocery items by typed text and
 * shows the matches in one list. onCreate loads the recipes (unless opened in grocery-only mode),
 * a brand image map and the grocery items, and wires the search view to push every text change
 * into a conflated channel. onResume starts a collector on that channel that debounces, lowercases
 * and filters both lists, then submits the result to the adapter. Callers build the launch intent
 * with startIntent, which carries the mode and an optional starting query.
 */
package com.cyvitec.cyvitec.recipes.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.hideKeyboard
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityTypeSearchBinding
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.models.assist.AssistRecipe
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.recipes.assist.AssistDetailActivity
import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class TypeSearchActivity : Hilt_TypeSearchActivity(R.layout.activity_type_search) {
  private val viewBinding by viewBinding(ActivityTypeSearchBinding::bind)

  @Inject lateinit var cdnApiService: CDNApiService
  @Inject lateinit var cdnCacheApiService: CDNCacheApiService
  @Inject lateinit var stcItemUsecase: STCItemUsecase
  @Inject lateinit var imageLoader: ImageLoader
  @Inject lateinit var cyvitecPreferences: CyvitecPreferences
  @Inject lateinit var ovenStarter: OvenStarter


  private lateinit var typeSearchAdapter: TypeSearchAdapter

  // Recipes carrying this tag id are left out of the results for the user's oven type
  private val excludeTag: Int? by lazy {
    // Gen2 maps to tag 32, AirVala to 72, and any other oven to null, meaning nothing is excluded;
    // the value is read once, on the first search.
    when (cyvitecPreferences.ovenType()) {
      is OvenMake.Gen2 -> 32
      is OvenMake.AirVala -> 72
      else -> null
    }
  }

  /**
   * Conflated, so only the newest unread query is kept and older ones are dropped while the
   * collector is busy.
   */
  private var searchChannel: Channel<String> = Channel(Channel.CONFLATED)

  /**
   * Checked in onResume so repeated resumes never start a second collector on the same channel.
   */
  private var searchJob: Job? = null

  /**
   * Empty until the onCreate coroutine fills it, so queries arriving earlier match no groceries.
   */
  private var stcItems: List<ScanToCookUI> = emptyList()

  private val stcOnly by lazy { intent.getBooleanExtra(stcOnlyKey, false) }

  data class ScanToCookUI(val title: String, val imageUrl: String, val stcItem: STCItem)

  /**
   * Filled once in onCreate and only read afterwards, from the IO dispatcher.
   */
  private val recipes = ArrayList<AssistRecipe>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fsUnMask(viewBinding.root)

    if (stcOnly) logFs(AnalyticEvent.OpenSearch)

    val startQuery = intent.getStringExtra(startQueryKey).orEmpty()

    /**
     * Assist results open the recipe detail by barcode, grocery results open a bottom sheet, and
     * any other result type does nothing.
     */
    typeSearchAdapter = TypeSearchAdapter(imageLoader = imageLoader) { searchResult ->
      when (searchResult) {
        is SearchResultItem.AssistResult -> {
          logFs(AnalyticEvent.TappedChefsRecipeSearchResult(searchResult.recipe.barcode))
          startActivity(
            AssistDetailActivity.getStartIntent(this, searchResult.recipe.barcode)
          )
        }
        is SearchResultItem.STCResult -> {
          val stcItem = searchResult.scanToCookUI.stcItem
          logFs(AnalyticEvent.TappedChefsRecipeSearchResult(stcItem.barcode))
          val bottomSheet = STCBottomSheet(stcItem, ovenStarter)
          bottomSheet.show(supportFragmentManager, null)
        }

        else -> Unit
      }
    }

    val title = if (stcOnly) "Search For Groceries" else "Search For Recipes"
    setupActionBar(viewBinding.searchToolbar, title)

    /**
     * Recipes are loaded before the adapter and listener are attached; grocery items load after
     * the listener, so early typing searches recipes only.
     */
    lifecycleScope.launch {
      if (!stcOnly) {
        (cdnCacheApiService.getAssistRecipes() as? ApiResult.Success)?.let { itData ->
          recipes.addAll(itData.value.recipes)
        }
      }
      viewBinding.typeSearchRecyclerView.adapter = typeSearchAdapter

      viewBinding.typeActivitySearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
          sendQueryUpdate(query)
          return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
          sendQueryUpdate(newText)
          return true
        }
      })

      // Keys are lowercased brands; a failed response gives an empty map, so every item gets an
      // empty image URL.
      val imageMap = cdnApiService.getStcLayout().let {
        when (it) {
          is ApiResult.Success -> it.value.brand_images.associate {
            it.brand.lowercase() to it.image_url
          }
          else -> mapOf()
        }
      }

      stcItems = stcItemUsecase.getStcItems().map { stcItem ->
        ScanToCookUI(
          title = stcItem.name(),
          imageUrl = imageMap[stcItem.brand.lowercase()].orEmpty(),
          stcItem = stcItem
        )
      }

      if (startQuery.isNotBlank()) {
        viewBinding.typeActivitySearch.setQuery(startQuery, false)
      }
      // Sent even when empty: an empty query matches every title, since contains("") is true, so
      // the full list shows first.
      searchChannel.trySend(startQuery)
      delay(300)
      viewBinding.typeSearchProgressBar.hide()
      viewBinding.typeActivitySearch.show()
      viewBinding.typeActivitySearch.isIconified = false
      if (startQuery.isNotBlank()) {
        hideKeyboard()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Replaces a channel that was closed for sending, so new queries can still be delivered.
    if (searchChannel.isClosedForSend) searchChannel = Channel(Channel.CONFLATED)
    if (searchJob?.isActive == true) return
    searchJob = lifecycleScope.launch {
      searchChannel.receiveAsFlow()
        .distinctUntilChanged()
        .debounce(500)
        .map {
          it.lowercase(Locale.getDefault())
        }
        .map {
          // Only queries of three or more characters are logged; shorter ones are still searched.
          if (it.length >= 3) {
            Timber.d("searchquery-$it")
            logFs(AnalyticEvent.SearchesChefsRecipes)
          }
          // Recipe matches come first, followed by grocery matches.
          val results = getAllRecipesByQuery(it) + stcByQuery(it)
          results
        }
        .map { it.toList() }
        .collect { typeSearchAdapter.submitList(it) }
    }
  }

  /**
   * trySend on the conflated channel overwrites any pending query instead of suspending.
   */
  fun sendQueryUpdate(query: String?) = lifecycleScope.launch { searchChannel.trySend(query.orEmpty()) }

  /**
   * Search Assist recipes by [query], filter hidden recipes
   */
  private suspend fun getAllRecipesByQuery(query: String) = withContext(Dispatchers.IO) {
      recipes
      .asSequence()
      .filter { it.title.contains(query, true) }
      .filter {
        // Copied to a local so the nullable lazy value can be smart-cast to Int.
        val excludeTag = excludeTag
        excludeTag == null || !it.tagIDs.contains(excludeTag)
      }
      .map { SearchResultItem.AssistResult(it) }
  }

  /**
   * Search STC groceries by [query].
   */
  private fun stcByQuery(query: String) =
    stcItems.asSequence()
      .filter { it.title.contains(query, true) }
      .map { SearchResultItem.STCResult(it) }

  companion object {
    private const val startQueryKey = "start-query"
    private const val stcOnlyKey = "only-stc"

    /**
     * Defaults open full recipe search with an empty starting query.
     */
    fun startIntent(
      context: Context,
      onlySTC: Boolean = false,
      startQuery: String = "",
    ): Intent {
      return Intent(context, TypeSearchActivity::class.java).apply {
        putExtra(stcOnlyKey, onlySTC)
        putExtra(startQueryKey, startQuery)
      }
    }
  }
}
