package com.cyvitec.cyvitec.core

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
    else -> emptyMap()
}
