/*
 * Runs the cooking tab. On Android 13 and later it may first ask for notification permission, then
 * subscribes to two LiveData streams from CookingTabViewModel and calls loadData. Screen data
 * builds a RecipeAdapter, which calls back into this fragment for recipe taps, "view all",
 * categories, search and item requests. A category tap asks the view model for barcodes, and the
 * categoryBarcodes stream then opens AssistListActivity. The permission path goes from
 * askForOvenNotifications, through an optional rationale dialog, to a result launcher that logs
 * the outcome and may show a one-time warning.
 */
package com.cyvitec.cyvitec.recipes.assist

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.FragmentCookingBinding
import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.assist.AssistRecipe
import com.cyvitec.cyvitec.oven.OvenActivity
import com.cyvitec.cyvitec.recipes.assist.adapters.RecipeAdapter
import com.cyvitec.cyvitec.recipes.search.TypeSearchActivity
import com.cyvitec.cyvitec.stcgroceries.RequestItemBottomSheet
import com.cyvitec.cyvitec.stcgroceries.StcGroceriesViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class CookingFragment : Hilt_CookingFragment(R.layout.fragment_cooking), RecipeAdapter.ItemClickCallback {

    /**
     * Hilt injects this field before the view is created, so showNoNotificationsWarning can read
     * it from the permission callback.
     */
    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    private val viewBinding by viewBinding(FragmentCookingBinding::bind)
    private val viewModel: CookingTabViewModel by viewModels()
    /**
     * Scoped to this fragment and only handed to RecipeAdapter.
     */
    private val stcGroceriesViewModel: StcGroceriesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fsUnMask(viewBinding.root)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are never
        // prompted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askForOvenNotifications()
        }

        observeDataChanges()
        viewModel.loadData()
    }

    private fun observeDataChanges() {
        // Null emissions are ignored. Each non-null value replaces the adapter with a new
        // RecipeAdapter built from it, and re-initialises the header so its action opens
        // OvenActivity.
        viewModel.cookScreenData.observe(this) { assistData ->
            assistData?.let {
                viewBinding.typeRecyclerView.adapter = RecipeAdapter(it, stcGroceriesViewModel, this)

                viewBinding.screenHeader.init(getString(R.string.cooking_tab_header), getString(R.string.oven)) {
                    with(requireContext()) {
                        val intent = Intent(this, OvenActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

        // Fed by viewCategory through loadBarcodesForCategory. The result arrives asynchronously,
        // so the list screen is opened here rather than at the tap.
        viewModel.categoryBarcodes.observe(this) { categoryData ->
            categoryData?.let {
                val intent: Intent = AssistListActivity.getStartIntent(requireContext(), it.barcodes, it.title)
                startActivity(intent)
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires. Both outcomes are logged with an analytics
     * event.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Timber.i("FCM: Notification permission granted")
            logFs(AnalyticEvent.PushPermissionsChanged("authorized"))
        } else {
            Timber.i("FCM: Notification permission not granted")
            logFs(AnalyticEvent.PushPermissionsChanged("denied"))
            showNoNotificationsWarning()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun askForOvenNotifications() {
        // If permission is already granted, it returns before any dialog or analytics event.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Timber.i("FCM: permission already granted")
            return
        }

        // Previously denied: explain first, otherwise ask the system directly
        when {
            // The rationale flag is true after an earlier denial the system still allows
            // re-asking. On a first request or a permanent denial it is false, and the launcher
            // runs directly.
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                showNotificationRationale()
            }
            else -> {
                requestNotificationPermission()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission() {
        Timber.i("FCM: Showing system permission request")
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun showNoNotificationsWarning() {
        // The preference works as a one-time switch. It is cleared before the dialog shows, so
        // later denials stay silent.
        if(!cyvitecPreferences.showNotificationPermissionDenied)
            return

        cyvitecPreferences.showNotificationPermissionDenied = false
        Timber.i("FCM: Showing no notifications warning")
        showSimpleError(
            message = getString(R.string.disabled_notification_warning_message),
            title = getString(R.string.disabled_notification_warning_title)
        )
    }

    // Show a rationale popup message if the user has already
    // denied the notification permission request.
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun showNotificationRationale() {
        Timber.i("FCM: Showing rationale for permission request.")

        // Not cancelable, so the user must pick a button. "No thanks" only dismisses, with no
        // request and no analytics event.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.enable_notifications_title))
            .setMessage(getString(R.string.enable_notifications_rationale))
            .setCancelable(false)
            .setPositiveButton(R.string.enable_notifications_button) { dialog, which ->
                Timber.i("FCM: rationale enable notifications tapped")
                // The system result is delivered to requestPermissionLauncher, not to this dialog.
                requestNotificationPermission()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.dont_enable_notifications_button) { dialog, which ->
                Timber.i("FCM: rationale no thanks tapped")
                dialog.dismiss()
            }
            .show().also { it.styleButtons() }
    }

    /**
     * Only the barcode is used; the image and title views are ignored.
     */
    override fun onRecipeClick(recipe: AssistRecipe, imageView: View, titleTextView: TextView) {
        startActivity(
            AssistDetailActivity.getStartIntent(requireActivity(), recipe.barcode)
        )
    }

    override fun viewAllItemClick(recipes: List<AssistRecipe>, title: String) {
        // Recipes with barcodes "a" and "b" become the list ["a", "b"], passed with the section
        // title.
        val barcodes = recipes.map { assistRecipe -> assistRecipe.barcode }
        val intent: Intent = AssistListActivity.getStartIntent(requireContext(), barcodes, title)
        startActivity(intent)
    }

    override fun viewCategory(tag: Tag) {
        viewModel.loadBarcodesForCategory(tag)
    }

    override fun search() {
        requireActivity().startActivity(Intent(requireActivity(), TypeSearchActivity::class.java))
    }

    override fun showRequestItemUi() {
        // The callback runs when the sheet reports a sent request. The tag names the sheet in
        // childFragmentManager.
        RequestItemBottomSheet { showRequestReceived() }.show(
            childFragmentManager,
            "RequestItemBottomSheet"
        )
    }

    private fun showRequestReceived() {
        Snackbar.make(viewBinding.root, getString(R.string.request_sent), Snackbar.LENGTH_SHORT)
            .show()
    }
}
