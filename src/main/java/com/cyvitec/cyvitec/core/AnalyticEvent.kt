/*
 * Defines a sealed set of analytics event types, each with a snake_case event name and, for the
 * data-class events, string fields describing what happened. A caller builds one event value,
 * reads eventName for the name to send, and calls the attributeMap extension at the end of the
 * file to turn the fields into a string-to-string map with snake_case keys. The hierarchy and
 * attributeMap are kept in step by hand. attributeMap matches event types one branch at a time,
 * and any type without a branch, including every singleton event, falls to its else arm and yields
 * an empty map. A new event with fields therefore needs its own branch there, or its fields are
 * never sent. No state is shared, no call order is needed, and every property is a val.
 */
package com.cyvitec.cyvitec.core

/**
 * Each subclass passes eventName to this constructor, so the name is fixed per type. The one
 * exception is DynamicAnalytic, whose name comes from the caller and which gets an empty attribute
 * map. Because the class is sealed, only the subclasses declared inside it exist, so attributeMap
 * can check against a known list of types.
 */
sealed class AnalyticEvent(val eventName: String) {
    /**
     * Both fields are plain strings, so the caller chooses their format. attributeMap sends them
     * under the keys percentage and step, e.g. CookStepProgress("50", "bake") yields
     * {percentage=50, step=bake}.
     */
    data class CookStepProgress(val percentage: String, val step: String) : AnalyticEvent("cook_step_progress")

    /**
     * attributeMap sends categoryId under the single key category_id.
     */
    data class BrowsedCategory(val categoryId: String) : AnalyticEvent("browsed_category")

    /**
     * attributeMap sends brandId under the single key brand_id.
     */
    data class BrowsedBrand(val brandId: String) : AnalyticEvent("browsed_brand")

    /**
     * Sent with automation_type as its only attribute. The value is passed through unchanged.
     */
    data class CookStepCompleted(val automationType: String) : AnalyticEvent("cook_step_completed")

    /**
     * Singleton events like this one carry no fields. attributeMap reaches its else arm for them
     * and returns an empty map, so only eventName is sent.
     */
    data object AddPaymentAttempted : AnalyticEvent("add_payment_attempted")

    data object AddStepToCycle : AnalyticEvent("add_step_to_cycle")

    data object AppEnteredBackground : AnalyticEvent("app_entered_background")

    data object BleOvenCredentialsDidAppear : AnalyticEvent("ble_oven_credentials_did_appear")

    data object BleOvenHelp : AnalyticEvent("ble_oven_help")

    data object BleOvenListDidAppear : AnalyticEvent("ble_oven_list_did_appear")

    data object BleOvenNameDidAppear : AnalyticEvent("ble_oven_name_did_appear")

    /**
     * The state arrives as a preformatted string and is sent under ble_oven_registration_state.
     * Nothing here limits which values are allowed.
     */
    data class BleOvenRegistrationStateChanged(val bleOvenRegistrationState: String) : AnalyticEvent(
        "ble_oven_registration_state_changed"
    )

    /**
     * errorDescription is sent verbatim under error_description. No trimming or length limit is
     * applied here.
     */
    data class BleOvenSetupError(val errorDescription: String) : AnalyticEvent("ble_oven_setup_error")

    data object BleOvenListCellTapped : AnalyticEvent("ble_oven_list_cell_tapped")

    data object AddsToSiri : AnalyticEvent("adds_to_siri")

    data object BleOvenRegistrationDidAppear: AnalyticEvent("ble_oven_registration_did_appear")

    data object BleOvenNetworkListFetchTimedOut: AnalyticEvent("ble_oven_network_list_fetch_timed_out")

    data object BleOvenWifiListDidAppear: AnalyticEvent("ble_oven_wifi_list_did_appear")

    data object BleOvenWifiListDidCancel: AnalyticEvent("ble_oven_wifi_list_did_cancel")

    data object BleOvenScannerDidAppear: AnalyticEvent("ble_oven_scanner_did_appear")

    data object BleOvenScannerFoundOven: AnalyticEvent("ble_oven_scanner_found_oven")

    /**
     * Sent under ble_oven_scanner_state. Like the registration state, the value is whatever string
     * the caller supplies.
     */
    data class BleOvenScannerStateChanged(val bleOvenScannerState: String) : AnalyticEvent("ble_oven_scanner_state_changed")

    data object ClosedWebOnboardingModal : AnalyticEvent("closed_web_onboarding_modal")

    data object BuyOvenFlow : AnalyticEvent("buy_oven_flow")

    /**
     * requestText is sent under request_text exactly as given, including any free text the user
     * typed.
     */
    data class CookingRequestedStcgItem(
        val requestText: String,
    ) : AnalyticEvent("cooking_requested_stcg_item")

    data object ClosesMealsYouLoved : AnalyticEvent("closes_meals_you_loved")

    data object CookedCustomCycle : AnalyticEvent("cooked_custom_cycle")

    data object CookedSavedCycle : AnalyticEvent("cooked_saved_cycle")

    data object ChangePaymentMethod : AnalyticEvent("change_payment_method")

    data object ChangeShippingAddress : AnalyticEvent("change_shipping_address")

    data object ChangesWifich : AnalyticEvent("changes_wifich")

    data object DeletesOven : AnalyticEvent("deletes_oven")

    data object ClickedMenuMarketplacePrompt : AnalyticEvent("clicked_menu_marketplace_prompt")

    data object ChangesPremiumPreference : AnalyticEvent("changes_premium_preference")

    data object CancelsMealPlan : AnalyticEvent("cancels_meal_plan")

    data object ClosedPostPurchaseSurvey : AnalyticEvent("closed_post_purchase_survey")

    data object CompletedPostPurchaseSurvey : AnalyticEvent("completed_post_purchase_survey")

    data object DidDisplayConfirmationUpsellBanner : AnalyticEvent("did_display_confirmation_upsell_banner")

    /**
     * Carries only mealId, sent as meal_id, unlike the menu events that pair a meal with a term
     * id.
     */
    data class CookHistoryReviewPrompt(
        val mealId: String,
    ) : AnalyticEvent("cook_history_review_prompt")

    /**
     * attributeMap sends this as meal_id and term_id. The same two-key shape is used by the
     * increment, decrement, arrow and hidden-selection events.
     */
    data class DidExpandCustomizeIt(
        val mealId: String,
        val termId: String,
    ) : AnalyticEvent("did_expand_customize_it")

    /**
     * cookButton is sent under cook_button as the only attribute.
     */
    data class CooksChefsRecipe(
        val cookButton: String,
    ) : AnalyticEvent("cooks_chefs_recipe")

    data object CookedScannedItem : AnalyticEvent("cooked_scanned_item")

    data object ChangesNotificationSettings : AnalyticEvent("changes_notification_settings")


    // MARK: Dynamic Key Event
    data class DynamicAnalytic(val _name: String) : AnalyticEvent(_name)

    data object TappedExitConfirmMealSelection : AnalyticEvent("tapped_exit_confirm_meal_selection")

    data object TappedConfirmMealSelection : AnalyticEvent("tapped_confirm_meal_selection")

    /**
     * The flag is a String, not a Boolean, so the caller converts it before construction. It is
     * sent under is_able_to_tap_confirm.
     */
    data class IsAbleToTapConfirmMealSelection(val isAbleToTapConfirm: String) : AnalyticEvent("is_able_to_tap_confirm_meal_selection")

    /**
     * ExitsMenu shares its three fields and keys with VisitsMenu and the ScrollsMenu events.
     * ExitsMenu("2", "6", "t1") yields {meal_selection_count=2, meal_selection_max=6, term_id=t1}.
     */
    data class ExitsMenu(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) : AnalyticEvent("exits_menu")

    /**
     * Callers refer to this type by the class name exactly as spelled here, while the name sent
     * comes from the string argument. filterName is sent as filter_name.
     */
    data class TapppedFilterTrayPaginationDot(val filterName: String) : AnalyticEvent("tapped_filter_tray_pagination_dot")

    /**
     * Same fields and keys as ExitsMenu. Only the event name distinguishes the two in the output.
     */
    data class VisitsMenu(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) : AnalyticEvent("visits_menu")

    /**
     * EnablesFilter and DisablesFilter carry the same filterId field and filter_id key. Their
     * event names are the only way to tell them apart downstream.
     */
    data class EnablesFilter(val filterId: String) : AnalyticEvent("enables_filter")

    data class DisablesFilter(val filterId: String) : AnalyticEvent("disables_filter")

    /**
     * This and the next four events share the (mealId, termId) shape, and each maps to meal_id and
     * term_id. As data classes, two instances with the same ids compare equal and have the same
     * hash.
     */
    data class DidTapMealIncrement(val mealId: String, val termId: String) : AnalyticEvent("did_tap_meal_increment")

    data class DidTapMealDecrement(val mealId: String, val termId: String) : AnalyticEvent("did_tap_meal_decrement")

    data class DidTapCustomizeItArrowLeft(val mealId: String, val termId: String) : AnalyticEvent("did_tap_customize_it_arrow_left")

    data class DidTapCustomizeItArrowRight(val mealId: String, val termId: String) : AnalyticEvent("did_tap_customize_it_arrow_right")

    data class DidModifyHiddenMealSelection(val mealId: String, val termId: String) : AnalyticEvent("did_modify_hidden_meal_selection")

    /**
     * recipeId is sent as recipe_id, the same key that FirstChefsRecipe and
     * TappedChefsRecipeSearchResult use.
     */
    data class FavoritesChefsRecipe(val recipeId: String) : AnalyticEvent("favorites_chefs_recipe")

    /**
     * Unlike FavoritesChefsRecipe, this event has no recipe id, so its attribute map is empty.
     */
    data object UnfavoritesChefsRecipe : AnalyticEvent("unfavorites_chefs_recipe")

    data object DuplicatesRecipe : AnalyticEvent("duplicates_recipe")

    data object DismissedScannedItem : AnalyticEvent("dismissed_scanned_item")

    /**
     * BeginsMealSelection and FinishesMealSelection each send only term_id.
     */
    data class BeginsMealSelection(val termId: String) : AnalyticEvent("begins_meal_selection")
    data class FinishesMealSelection(val termId: String) : AnalyticEvent("finishes_meal_selection")
    /**
     * All five fields are strings and all are sent. mealId m1, count 3, diff 1, max 6, term t1
     * yields five entries keyed meal_id, meal_selection_count, meal_selection_diff,
     * meal_selection_max and term_id.
     */
    data class ModifyMealSelection(val mealId: String, val mealSelectionCount: String, val mealSelectionDiff: String, val mealSelectionMax: String, val termId: String) : AnalyticEvent("modify_meal_selection")
    /**
     * Same as ModifyMealSelection without termId, so its map has four entries and no term_id key.
     */
    data class ModifiedMealSelectionMealsYouLoved(val mealId: String, val mealSelectionCount: String, val mealSelectionDiff: String, val mealSelectionMax: String) : AnalyticEvent("modified_meal_selection_meals_you_loved")

    data object ManageDeliveries : AnalyticEvent("manage_deliveries")

    data object InitiateChat : AnalyticEvent("initiate_chat")

    data object ForcedUpgradePromptShown : AnalyticEvent(("forced_upgrade_prompt_shown"))

    /**
     * Both fields are nullable, and attributeMap builds the map from the non-null ones only. error
     * "x" with terminalError null yields {error=x}, both present yield two entries, and two nulls
     * yield an empty map.
     */
    data class ChangeOven(val error: String?, val terminalError: String?) : AnalyticEvent("change_oven")

    data object AddFirstMealFeature : AnalyticEvent("add_first_meal_feature")
    data object LoginFailed : AnalyticEvent(("login_failed"))
    data object GuestEntry : AnalyticEvent("guest_entry")

    data object ContinuesWithoutNotifications : AnalyticEvent("continues_without_notifications")

    data object MarketplaceBannerShown : AnalyticEvent("marketplace_banner_shown")

    data object MarketplaceItemClicked : AnalyticEvent("marketplace_item_clicked")

    /**
     * Sent with recipe_id as its only attribute.
     */
    data class FirstChefsRecipe(val recipeId: String) : AnalyticEvent("first_chefs_recipe")

    /**
     * Sent with meal_id as its only attribute.
     */
    data class MealCookedReviewPrompt(val mealId: String) : AnalyticEvent("meal_cooked_review_prompt")
    /**
     * All three strings are sent, keyed leverator_action_id, leverator_action_title and
     * leverator_id.
     */
    data class LeveratorActionTapped(val leveratorActionId: String, val leveratorActionTitle: String, val leveratorId: String) : AnalyticEvent("leverator_action_tapped")

    /**
     * Data objects print their class name, such as NamesCyvitec, not the event name, so send name
     * rather than toString().
     */
    data object NamesCyvitec : AnalyticEvent("names_cyvitec")

    /**
     * productId is sent as product_id, the same key OrderMarketplaceButton uses. The trailing
     * comma inside the parentheses has no effect.
     */
    data class OpenMarketplaceModal(
        val productId: String,
    ) : AnalyticEvent("open_marketplace_modal",
    )

    data object OpenScanner : AnalyticEvent("open_scanner")

    data object OpenSearch : AnalyticEvent("open_search")

    data object OpensAccountScreen : AnalyticEvent("opens_account_screen")

    data object OpensAccountTab : AnalyticEvent("opens_account_tab")

    data object OpensCleanCycleScreen : AnalyticEvent("opens_clean_cycle_screen")

    data object OpensGroceriesTab : AnalyticEvent("opens_groceries_tab")

    /**
     * attributeMap sends mealId and termId as meal_id and term_id.
     */
    data class OpensMealDetail(
        val mealId: String,
        val termId: String,
    ) : AnalyticEvent("opens_meal_detail",
    )

    /**
     * mealDetailSectionId is sent under meal_detail_section_id.
     */
    data class OpensMealDetailDisclosureTab(
        val mealDetailSectionId: String,
    ) : AnalyticEvent("opens_meal_detail_disclosure_tab",
    )

    data object OpensMealPlanSettings : AnalyticEvent("opens_meal_plan_settings")

    data object OpensMealSubstitutionsPreference : AnalyticEvent("opens_meal_substitutions_preference")

    /**
     * OpensMenu is the only menu event with enabledFilters, and that field is one String sent
     * under enabled_filters. Several filters must be combined into one string by the caller. The
     * map has four entries: enabled_filters, meal_selection_count, meal_selection_max and term_id.
     */
    data class OpensMenu(
        val enabledFilters: String,
        val mealSelectionCount: String,
        val mealSelectionMax: String,
        val termId: String,
    ) : AnalyticEvent("opens_menu",
    )

    data object OpensNameScreen : AnalyticEvent("opens_name_screen")

    data object OpensNotificationScreen : AnalyticEvent("opens_notification_screen")

    data object OpensOrderHistory : AnalyticEvent("opens_order_history")

    data object OpensOrderReceipt : AnalyticEvent("opens_order_receipt")

    data object OpensOrderTab : AnalyticEvent("opens_order_tab")

    data object OpensOrderTracking : AnalyticEvent("opens_order_tracking")

    /**
     * No fields, so only the event name is sent.
     */
    data object OpensOvenScreen : AnalyticEvent("opens_oven_screen")

    /**
     * User taps secondary menu item
     */
    data object OpensSecondaryMenuView : AnalyticEvent("opens_secondary_menu_view")

    /** User taps Billing tab in secondary menu screen */
    object OpensBillingTab : AnalyticEvent("opens_billing_tab")

    /**
     *  User taps Preference Tab in secondary menu screen
     */
    object OpensPreferenceTab : AnalyticEvent("opens_preference_tab")

    /** User taps Billing -> Pause meal plan tab in secondary menu screen */
    data object PausesMealPlan : AnalyticEvent("pauses_meal_plan")

    /** User taps Downsell Preference -> Premium Meals */
    data object OpensPremiumMealsPreference : AnalyticEvent("opens_premium_meals_preference")

    /** User opens recipes tab */
    data object OpensRecipesTab : AnalyticEvent("opens_recipes_tab")

    /** User taps Delivery/Shipping → Delivery & Hold tab in secondary menu screen */
    data object OpensShipping : AnalyticEvent("opens_shipping")

    /** User taps Referral tab in secondary menu screen */
    data object OpensReferralScreen : AnalyticEvent("opens_referral_screen")

    /** User opens support tab in secondary menu screen */
    data object OpensSupportTab : AnalyticEvent("opens_support_tab")

    /** User opens support index screen */
    data object OpensSupportIndex : AnalyticEvent("opens_support_index")

    /** User opens support article */
    internal data class OpensSupportArticle(
        val articleTitle: String,
    ) : AnalyticEvent("opens_support_article")

    /** User opens See All screen */
    internal data class OpensSeeAll(
      val subMenuId: String
    ) : AnalyticEvent("opens_see_all")

    /** User opens an Order Marketplace Button */
    internal data class OrderMarketplaceButton(
        val productId: String,
    ) : AnalyticEvent("order_marketplace_button")

    /**
     * No fields. attributeMap returns an empty map.
     */
    data object OrderContinueCta: AnalyticEvent("order_continue_cta")

    /** User taps My orders CTA. */
    data object OrderMyOrdersCta : AnalyticEvent("order_my_orders_cta")

    /**
     * User taps the Resume plan CTA.
     */
    internal data class OrderResumePlanCta(val sourceId: String) : AnalyticEvent("order_resume_plan_cta")

    /**
     * The disabled and enabled variants carry the same boxSize field and box_size key. Only the
     * event name tells them apart.
     */
    internal data class OrderUpdateBoxSizeDisabledCta(val boxSize: String): AnalyticEvent("order_update_box_size_disabled_cta")

    /**
     * Sent with box_size as its only attribute.
     */
    internal data class OrderUpdateBoxSizeEnabledCta(val boxSize: String): AnalyticEvent("order_update_box_size_enabled_cta")

    /**
     * Oven setup prompt appears.
     */
    data object OvenSetupPromptDidAppear: AnalyticEvent("oven_setup_prompt_did_appear")

    /**
     * Oven device details screen appears. User taps Launch Tutorial CTA.
     */
    data object OvenDetailsLaunchTutorial: AnalyticEvent("oven_details_launch_tutorial")

    /**
     * Permanent uptier home screen appears.
     *
     * @param termId -> The term id shown on the screen.
     */
    internal data class PermanentUptierHomeScreenAppears(val termId: String): AnalyticEvent("permanent_uptier_home_screen_appears")


    /**
     * No fields. The closing parenthesis on the next line has no effect on the name.
     */
    data object PostSignupBreadcrumbsDidAppear : AnalyticEvent("post_signup_breadcrumbs_did_appear"
    )

    /**
     * pushPermissions is a caller-formatted string sent under push_permissions.
     */
    data class PushPermissionsChanged(val pushPermissions: String) : AnalyticEvent("push_permissions_changed"
    )

    /**
     * rating is a String, so any numeric score is formatted by the caller. It is sent with
     * term_id.
     */
    data class RatesMenu(
        val rating: String,
        val termId: String
    ) : AnalyticEvent("rates_menu"
    )

    data object ReactivateMealPlanFromMealsPage : AnalyticEvent("reactivate_meal_plan_from_meals_page"
    )

    /**
     * Sent with leverator_id only, while LeveratorActionTapped sends three keys.
     */
    data class ReceivesLeverator(val leveratorId: String) : AnalyticEvent("receives_leverator"
    )

    /**
     * codeType is sent under code_type.
     */
    data class RedeemsPromo(val codeType: String) : AnalyticEvent("redeems_promo"
    )

    data object RemovesPaymentMethod : AnalyticEvent("removes_payment_method"
    )

    /**
     * Shares its five fields and keys with ReportStartChat. comment is sent verbatim under
     * comment, with no trimming or length limit applied here.
     */
    data class ReportFollowUp(
        val comment: String,
        val issueId: String,
        val mealId: String,
        val specificIssueId: String,
        val termId: String
    ) : AnalyticEvent("report_follow_up"
    )

    /**
     * Sends only issue_id, while the follow-up and chat events add comment, meal, specific issue
     * and term ids.
     */
    data class ReportIssue(val issueId: String) : AnalyticEvent("report_issue"
    )

    /**
     * Same five keys as ReportFollowUp: comment, issue_id, meal_id, specific_issue_id and term_id.
     */
    data class ReportStartChat(
        val comment: String,
        val issueId: String,
        val mealId: String,
        val specificIssueId: String,
        val termId: String
    ) : AnalyticEvent("report_start_chat"
    )

    /**
     * The three reset-password events carry no fields. Attempt, failure and success differ only by
     * event name.
     */
    data object ResetPasswordAttempt : AnalyticEvent("reset_password_attempt"
    )

    data object ResetPasswordFailed : AnalyticEvent("reset_password_failed"
    )

    data object ResetPasswordSuccessful : AnalyticEvent("reset_password_successful"
    )

    data object ResetsFilters : AnalyticEvent("resets_filters"
    )

    /**
     * No fields. attributeMap returns an empty map.
     */
    data object ReturnsToPrimaryMenuView : AnalyticEvent("returns_to_primary_menu_view")
    data object ShopAllMarketplaceButton : AnalyticEvent("shop_all_marketplace_button")
    /**
     * sourceId is sent as source_id, the same key used by ViewSummary, OrderResumePlanCta and
     * UnskipsWeek.
     */
    data class SkipAdjustCta(val sourceId: String) :
        AnalyticEvent("skip_adjust_cta")
    /**
     * Sent with meal_id as its only attribute.
     */
    data class ReviewPromptModalAppears(val mealId: String) :
        AnalyticEvent("review_prompt_modal_appears")
    /**
     * Sent with meal_id as its only attribute.
     */
    data class ReviewSubmitted(val mealId: String) :
        AnalyticEvent("review_submitted")

    data object SavedCustomCycle : AnalyticEvent("saved_custom_cycle")
    data object SearchesChefsRecipes : AnalyticEvent("searches_chefs_recipes")

    data object SelectedNetwork : AnalyticEvent("selected_network")
    /**
     * The four ScrollsMenu types share fields and keys and differ only in their event names.
     * ScrollsMenu25("3", "6", "t1") sends scrolls_menu_25 with {meal_selection_count=3,
     * meal_selection_max=6, term_id=t1}.
     */
    data class ScrollsMenu25(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) :
        AnalyticEvent(
            "scrolls_menu_25"
        )

    /**
     * Same three keys as ScrollsMenu25, under the name scrolls_menu_50.
     */
    data class ScrollsMenu50(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) :
        AnalyticEvent(
            "scrolls_menu_50"
        )

    /**
     * Same three keys as ScrollsMenu25, under the name scrolls_menu_75.
     */
    data class ScrollsMenu75(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) :
        AnalyticEvent(
            "scrolls_menu_75"
        )

    /**
     * Same three keys as ScrollsMenu25, under the name scrolls_menu_100.
     */
    data class ScrollsMenu100(val mealSelectionCount: String, val mealSelectionMax: String, val termId: String) :
        AnalyticEvent(
            "scrolls_menu_100"
        )


    data object TappedForgotPassword : AnalyticEvent("tapped_forgot_password")

    data object TappedMenuCtaGetStarted : AnalyticEvent("tapped_menu_cta_get_started")

    /**
     * tabIndex is a String, so an integer index is converted by the caller. Both fields are sent,
     * as tab_index and tab_name.
     */
    data class TappedOvenSetup(
        val tabIndex: String,
        val tabName: String,
    ) : AnalyticEvent("tapped_oven_setup")

    /**
     * Sent as meal_id and term_id, matching TappedAddMealExtra.
     */
    data class TappedRemoveMealExtra(
        val mealId: String,
        val termId: String,
    ) : AnalyticEvent("tapped_remove_meal_extra")

    data object TappedSetupInstructions : AnalyticEvent("tapped_setup_instructions")

    data object TappedStartCooking : AnalyticEvent("tapped_start_cooking")

    data object TappedUpsellButton : AnalyticEvent("tapped_upsell_button")

    /**
     * Sends new_order_size, original_order_size and term_id. TapsPermanentUptierHomeScreen has the
     * same three keys.
     */
    data class TapsApplyToAllOrders(
        val newOrderSize: String,
        val originalOrderSize: String,
        val termId: String,
    ) : AnalyticEvent("taps_apply_to_all_orders")

    data object TapsCancelMealPlan : AnalyticEvent("taps_cancel_meal_plan")

    /**
     * reviewChipId is sent under review_chip_id.
     */
    data class TapsChip(val reviewChipId: String) : AnalyticEvent("taps_chip")

    data object TapsCloseOvenBanner : AnalyticEvent("taps_close_oven_banner")

    data object TapsConnectCyvitec : AnalyticEvent("taps_connect_cyvitec")

    data object TapsDeactivateAccount : AnalyticEvent("taps_deactivate_account")

    data object TapsDeactivateAccountCancel : AnalyticEvent("taps_deactivate_account_cancel")

    data object TapsDeactivateAccountConfirm : AnalyticEvent("taps_deactivate_account_confirm")

    data object TapsDeleteAccount : AnalyticEvent("taps_delete_account")

    data object TapsDeleteAccountCancel : AnalyticEvent("taps_delete_account_cancel")

    data object TapsDeleteAccountConfirm : AnalyticEvent("taps_delete_account_confirm")

    data object TapsFilters : AnalyticEvent("taps_filters")

    data object TapsHomeScreenExploreMenu : AnalyticEvent("taps_home_screen_explore_menu")

    // Signups
    data object SignupStartStandard : AnalyticEvent("signup_start_standard")
    /**
     * No fields. attributeMap returns an empty map.
     */
    data object SignupCompleteStarter : AnalyticEvent("signup_complete_starter")

    // Taps
    data object TapsSignUpReactivate : AnalyticEvent("taps_sign_up_reactivate")
    data object TapsPauseMealPlan : AnalyticEvent("taps_pause_meal_plan")
    /**
     * Same fields and keys as TapsApplyToAllOrders. Only the event name separates the two.
     */
    data class TapsPermanentUptierHomeScreen(
        val newOrderSize: String,
        val originalOrderSize: String,
        val termId: String,
    ) : AnalyticEvent("taps_permanent_uptier_home_screen")
    data object TapsShareCode : AnalyticEvent("taps_share_code")
    /**
     * ingredientId is sent under ingredient_id.
     */
    data class TapsIngredient(
        val ingredientId: String,
    ) : AnalyticEvent("taps_ingredient")

    // Tutorial Prescribe events
    data class TutorialShown(val tutorialId: String) : AnalyticEvent("tutorial_shown")
    /**
     * Each of the five tutorial events sends only tutorial_id. The event name records which action
     * took place.
     */
    data class TutorialDismissed(val tutorialId: String) : AnalyticEvent("tutorial_dismissed")
    /**
     * Sent with tutorial_id only.
     */
    data class TutorialActionTapped(val tutorialId: String) : AnalyticEvent("tutorial_action_tapped")
    /**
     * Sent with tutorial_id only.
     */
    data class TutorialRemindLater(val tutorialId: String) : AnalyticEvent("tutorial_remind_later")
    /**
     * Sent with tutorial_id only.
     */
    data class TutorialDone(val tutorialId: String) : AnalyticEvent("tutorial_done")

    // Welcome
    data object TapsTryMealsBanner : AnalyticEvent("taps_try_meals_banner")
    data object TapsReviewAnotherMeal : AnalyticEvent("taps_review_another_meal")

    // WiFi Connection
    data object UnsuccessfulConnection : AnalyticEvent("unsuccessful_connection")

    // User
    data object UserConfirmedGfci : AnalyticEvent("user_confirmed_GFCI")
    /**
     * No fields. attributeMap returns an empty map.
     */
    data object UserEditsPlan : AnalyticEvent("user_edits_plan")
    data object UserConfirmedUpsell : AnalyticEvent("user_confirmed_upsell")
    /**
     * Sends source_id and term_id, while SkipsWeek sends only term_id.
     */
    data class UnskipsWeek(
        val sourceId: String,
        val termId: String,
    ) : AnalyticEvent("unskips_week")

    /**
     * category is sent under the key category.
     */
    data class UserRegistered(val category: String) :
        AnalyticEvent("user_registered")

    /**
     * Declared as a plain object rather than a data object, so its toString is the default class
     * name with a hash. Send eventName, not toString().
     */
    object UserEditsOrder : AnalyticEvent("user_edits_order")

    /**
     * Also a plain object. Its toString does not give the event name, so use eventName.
     */
    object UserDeletesOrder : AnalyticEvent("user_deletes_order")

    data object UserRegisterEnteredFirstName :
        AnalyticEvent("user_register_entered_first_name")

    data object UserRegisterEnteredLastName :
        AnalyticEvent("user_register_entered_last_name")

    data object UserRegisterEnteredEmail :
        AnalyticEvent("user_register_entered_email")

    data object UserRegisterEnteredPassword :
        AnalyticEvent("user_register_entered_password")

    data object UserRegisterEnteredConfirmPassword :
        AnalyticEvent("user_register_entered_confirm_password")

    data object UserSubmitRegistration : AnalyticEvent("user_submit_registration")

    data object UserRegisterDoneName : AnalyticEvent("user_register_done_name")

    /**
     * createStep is sent under create_step.
     */
    data class UserExitsRegisterFlow(
        val createStep: String
    ) : AnalyticEvent("user_exits_register_flow")

    /**
     * All five strings are sent. Day Mon, plan 6, previous 4, period p, term t1 yields
     * delivery_day_of_week, plan_size, previous_plan_size, ship_period and term_id with those
     * values.
     */
    data class UserEditsWeek(
        val deliveryDayOfWeek: String,
        val planSize: String,
        val previousPlanSize: String,
        val shipPeriod: String,
        val termId: String
    ) : AnalyticEvent("user_edits_week")

    /**
     * Also a plain object with no fields. Its toString is the default form, and its attribute map
     * is empty.
     */
    object UserClosesQuantityButtonGroup :
        AnalyticEvent("user_closes_quantity_button_group")

    data object UserLoggedIn : AnalyticEvent("user_logged_in")

    data object UserLoggedOut : AnalyticEvent("user_logged_out")

    data object UserSentReferralByEmail :
        AnalyticEvent("user_sent_referral_by_email")

    /**
     * Sent with meal_id as its only attribute.
     */
    data class UserTapsRateMeal(val mealId: String) :
        AnalyticEvent("user_taps_rate_meal")

    /**
     * Sent with source_id as its only attribute.
     */
    data class ViewSummary(val sourceId: String) :
            AnalyticEvent("view_summary")

    data object ViewsPauseConfirmationRequest :
        AnalyticEvent("views_pause_confirmation_request")

    data object ViewsCancelConfirmationRequest :
        AnalyticEvent("views_cancel_confirmation_request")

    data object ViewedPostPurchaseSurvey : AnalyticEvent("viewed_post_purchase_survey")

    data object ViewedMenuMarketplacePrompt : AnalyticEvent("viewed_menu_marketplace_prompt")

    data object OpensPromoScreen : AnalyticEvent("opens_promo_screen")

    /**
     * Sends term_id only.
     */
    data class SkipsWeek(val termId: String) : AnalyticEvent("skips_week")

    /**
     * Sends term_id only. The comment text itself is not part of this event.
     */
    data class SubmitsComment(val termId: String) : AnalyticEvent("submits_comment")

    /**
     * Sent as meal_id and term_id, matching TappedRemoveMealExtra.
     */
    data class TappedAddMealExtra(val mealId: String, val termId: String) : AnalyticEvent("tapped_add_meal_extra")

    /**
     * Sent with recipe_id as its only attribute.
     */
    data class TappedChefsRecipeSearchResult(val recipeId: String) : AnalyticEvent("tapped_chefs_recipe_search_result")

    /**
     * The shown, dismissed and submitted star-review events each send airtable_table_id and
     * star_review_prompt_id.
     */
    data class StarReviewPromptShown(val airtableTableId: String, val starReviewPromptId: String) : AnalyticEvent("star_review_prompt_shown")

    data class StarReviewPromptDismissed(val airtableTableId: String, val starReviewPromptId: String) : AnalyticEvent("star_review_prompt_dismissed")

    data class StarReviewSubmitted(val airtableTableId: String, val starReviewPromptId: String) : AnalyticEvent("star_review_submitted")

    /**
     * Adds star_value to the two star-review keys. The value is a String, so the caller formats
     * the tapped star count.
     */
    data class StarReviewStarTapped(val airtableTableId: String, val starReviewPromptId: String, val starValue: String) : AnalyticEvent("star_review_star_tapped")

    data object StartsOvenCleaning : AnalyticEvent("starts_oven_cleaning")

    data object TappedChangedWifiNetwork : AnalyticEvent("tapped_changed_wifi_network")

    data object TappedConfirmOutlet : AnalyticEvent("tapped_confirm_outlet")

    /**
     * No fields, so attributeMap returns an empty map for this last event as well.
     */
    data object TappedCreateAccount : AnalyticEvent("tapped_create_account")
}

/**
 * Flattens the event's attributes into a Map. Events without attributes map to an empty map.
 */
fun AnalyticEvent.attributeMap(): Map<String, String> = when (this) {
    is AnalyticEvent.OpensMenu -> mapOf(
        "enabled_filters" to enabledFilters,
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_max" to mealSelectionMax,
        "term_id" to termId,
    )

    is AnalyticEvent.ScrollsMenu25 -> mapOf(
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_max" to mealSelectionMax,
        "term_id" to termId,
    )

    is AnalyticEvent.ScrollsMenu50 -> mapOf(
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_max" to mealSelectionMax,
        "term_id" to termId,
    )

    is AnalyticEvent.ScrollsMenu75 -> mapOf(
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_max" to mealSelectionMax,
        "term_id" to termId,
    )

    is AnalyticEvent.ScrollsMenu100 -> mapOf(
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_max" to mealSelectionMax,
        "term_id" to termId,
    )

    is AnalyticEvent.OpensMealDetail -> mapOf("meal_id" to mealId, "term_id" to termId)

    is AnalyticEvent.ModifyMealSelection -> mapOf(
        "meal_id" to mealId,
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_diff" to mealSelectionDiff,
        "meal_selection_max" to mealSelectionMax,
        "term_id" to termId,
    )

    is AnalyticEvent.FinishesMealSelection -> mapOf("term_id" to termId)
    is AnalyticEvent.ExitsMenu -> mapOf(
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_max" to mealSelectionMax,
        "term_id" to termId,
    )

    is AnalyticEvent.SubmitsComment -> mapOf("term_id" to termId)
    is AnalyticEvent.SkipsWeek -> mapOf("term_id" to termId)

    is AnalyticEvent.UnskipsWeek -> mapOf("source_id" to sourceId, "term_id" to termId)

    is AnalyticEvent.UserEditsWeek -> mapOf(
        "delivery_day_of_week" to deliveryDayOfWeek,
        "plan_size" to planSize,
        "previous_plan_size" to previousPlanSize,
        "ship_period" to shipPeriod,
        "term_id" to termId,
    )

    is AnalyticEvent.SkipAdjustCta -> mapOf("source_id" to sourceId)

    is AnalyticEvent.TapsApplyToAllOrders -> mapOf(
        "new_order_size" to newOrderSize,
        "original_order_size" to originalOrderSize,
        "term_id" to termId,
    )

    is AnalyticEvent.OrderUpdateBoxSizeEnabledCta -> mapOf("box_size" to boxSize)
    is AnalyticEvent.OrderUpdateBoxSizeDisabledCta -> mapOf("box_size" to boxSize)
    is AnalyticEvent.TappedAddMealExtra -> mapOf("meal_id" to mealId, "term_id" to termId)
    is AnalyticEvent.TappedRemoveMealExtra -> mapOf("meal_id" to mealId, "term_id" to termId)
    is AnalyticEvent.PermanentUptierHomeScreenAppears -> mapOf("term_id" to termId)

    is AnalyticEvent.TapsPermanentUptierHomeScreen -> mapOf(
        "new_order_size" to newOrderSize,
        "original_order_size" to originalOrderSize,
        "term_id" to termId,
    )

    is AnalyticEvent.RatesMenu -> mapOf("rating" to rating, "term_id" to termId)

    is AnalyticEvent.FavoritesChefsRecipe -> mapOf("recipe_id" to recipeId)
    is AnalyticEvent.FirstChefsRecipe -> mapOf("recipe_id" to recipeId)
    is AnalyticEvent.TappedChefsRecipeSearchResult -> mapOf("recipe_id" to recipeId)

    is AnalyticEvent.CookingRequestedStcgItem -> mapOf("request_text" to requestText)

    is AnalyticEvent.ModifiedMealSelectionMealsYouLoved -> mapOf(
        "meal_id" to mealId,
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_diff" to mealSelectionDiff,
        "meal_selection_max" to mealSelectionMax,
    )

    is AnalyticEvent.OpenMarketplaceModal -> mapOf("product_id" to productId)
    is AnalyticEvent.OrderMarketplaceButton -> mapOf("product_id" to productId)

    is AnalyticEvent.DidModifyHiddenMealSelection -> mapOf("meal_id" to mealId, "term_id" to termId)
    is AnalyticEvent.DidTapMealDecrement -> mapOf("meal_id" to mealId, "term_id" to termId)
    is AnalyticEvent.DidTapMealIncrement -> mapOf("meal_id" to mealId, "term_id" to termId)
    is AnalyticEvent.DidExpandCustomizeIt -> mapOf("meal_id" to mealId, "term_id" to termId)
    is AnalyticEvent.DidTapCustomizeItArrowRight -> mapOf("meal_id" to mealId, "term_id" to termId)
    is AnalyticEvent.DidTapCustomizeItArrowLeft -> mapOf("meal_id" to mealId, "term_id" to termId)

    is AnalyticEvent.StarReviewPromptShown ->
        mapOf("airtable_table_id" to airtableTableId, "star_review_prompt_id" to starReviewPromptId)

    is AnalyticEvent.StarReviewStarTapped -> mapOf(
        "airtable_table_id" to airtableTableId,
        "star_review_prompt_id" to starReviewPromptId,
        "star_value" to starValue,
    )

    is AnalyticEvent.StarReviewPromptDismissed ->
        mapOf("airtable_table_id" to airtableTableId, "star_review_prompt_id" to starReviewPromptId)

    is AnalyticEvent.StarReviewSubmitted ->
        mapOf("airtable_table_id" to airtableTableId, "star_review_prompt_id" to starReviewPromptId)

    is AnalyticEvent.ViewSummary -> mapOf("source_id" to sourceId)
    is AnalyticEvent.TutorialShown -> mapOf("tutorial_id" to tutorialId)
    is AnalyticEvent.TutorialActionTapped -> mapOf("tutorial_id" to tutorialId)
    is AnalyticEvent.TutorialDone -> mapOf("tutorial_id" to tutorialId)
    is AnalyticEvent.TutorialDismissed -> mapOf("tutorial_id" to tutorialId)
    is AnalyticEvent.TutorialRemindLater -> mapOf("tutorial_id" to tutorialId)
    is AnalyticEvent.OrderResumePlanCta -> mapOf("source_id" to sourceId)

    is AnalyticEvent.PushPermissionsChanged -> mapOf("push_permissions" to pushPermissions)
    is AnalyticEvent.BleOvenScannerStateChanged -> mapOf("ble_oven_scanner_state" to bleOvenScannerState)
    is AnalyticEvent.BleOvenRegistrationStateChanged -> mapOf("ble_oven_registration_state" to bleOvenRegistrationState)
    is AnalyticEvent.TappedOvenSetup -> mapOf("tab_index" to tabIndex, "tab_name" to tabName)
    is AnalyticEvent.BleOvenSetupError -> mapOf("error_description" to errorDescription)
    is AnalyticEvent.ReportIssue -> mapOf("issue_id" to issueId)

    is AnalyticEvent.ReportFollowUp -> mapOf(
        "comment" to comment,
        "issue_id" to issueId,
        "meal_id" to mealId,
        "specific_issue_id" to specificIssueId,
        "term_id" to termId,
    )

    is AnalyticEvent.ReportStartChat -> mapOf(
        "comment" to comment,
        "issue_id" to issueId,
        "meal_id" to mealId,
        "specific_issue_id" to specificIssueId,
        "term_id" to termId,
    )

    is AnalyticEvent.BrowsedCategory -> mapOf("category_id" to categoryId)
    is AnalyticEvent.BrowsedBrand -> mapOf("brand_id" to brandId)
    is AnalyticEvent.ReviewSubmitted -> mapOf("meal_id" to mealId)
    is AnalyticEvent.UserTapsRateMeal -> mapOf("meal_id" to mealId)
    is AnalyticEvent.OpensMealDetailDisclosureTab -> mapOf("meal_detail_section_id" to mealDetailSectionId)
    is AnalyticEvent.DisablesFilter -> mapOf("filter_id" to filterId)
    is AnalyticEvent.EnablesFilter -> mapOf("filter_id" to filterId)
    is AnalyticEvent.CooksChefsRecipe -> mapOf("cook_button" to cookButton)
    is AnalyticEvent.TapsIngredient -> mapOf("ingredient_id" to ingredientId)
    is AnalyticEvent.TapsChip -> mapOf("review_chip_id" to reviewChipId)
    is AnalyticEvent.MealCookedReviewPrompt -> mapOf("meal_id" to mealId)
    is AnalyticEvent.ReviewPromptModalAppears -> mapOf("meal_id" to mealId)
    is AnalyticEvent.CookHistoryReviewPrompt -> mapOf("meal_id" to mealId)
    is AnalyticEvent.LeveratorActionTapped -> mapOf("leverator_action_id" to leveratorActionId, "leverator_action_title" to leveratorActionTitle, "leverator_id" to leveratorId)
    is AnalyticEvent.OpensSeeAll -> mapOf("sub_menu_id" to subMenuId)
    is AnalyticEvent.OpensSupportArticle -> mapOf("article_title" to articleTitle)
    is AnalyticEvent.UserRegistered -> mapOf("category" to category)
    is AnalyticEvent.RedeemsPromo -> mapOf("code_type" to codeType)
    is AnalyticEvent.UserExitsRegisterFlow -> mapOf("create_step" to createStep)
    is AnalyticEvent.ReceivesLeverator -> mapOf("leverator_id" to leveratorId)
    is AnalyticEvent.CookStepProgress -> mapOf("percentage" to percentage, "step" to step)
    is AnalyticEvent.CookStepCompleted -> mapOf("automation_type" to automationType)
    is AnalyticEvent.IsAbleToTapConfirmMealSelection -> mapOf("is_able_to_tap_confirm" to isAbleToTapConfirm)
    is AnalyticEvent.TapppedFilterTrayPaginationDot -> mapOf("filter_name" to filterName)
    is AnalyticEvent.VisitsMenu -> mapOf(
        "meal_selection_count" to mealSelectionCount,
        "meal_selection_max" to mealSelectionMax,
        "term_id" to termId,
    )

    is AnalyticEvent.BeginsMealSelection -> mapOf("term_id" to termId)
    // A missing error leaves its key out.
    is AnalyticEvent.ChangeOven -> listOfNotNull(error?.let { "error" to it }, terminalError?.let { "terminal_error" to it }).toMap()
    else -> emptyMap()
}
