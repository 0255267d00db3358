package com.cyvitec.cyvitec.models.menucomponents

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

// Meal Component
const val mealComponent = "meal"

// Meal With Extra
const val mealWithExtra = "mealWithExtra"

// Animated Meal Carousel Component
const val animatedMealCarouselComponent = "animatedMealCarousel"

// Menu Feedback Component
const val menuFeedback = "menuFeedback"

// Old World Menu
const val oldWorldMenu = "oldWorldMenu"

// Two Meal Picker Component
const val twoMealPickerComponent = "twoMealPicker"

// Text Banner Component
const val textBannerComponent = "textBanner"

// Text Image Stack
const val textImageStack = "textImageStack"

// Background Image Header Component
const val backgroundImageHeaderComponent = "backgroundImageHeader"

// Unknown Component
const val unknownComponent = "unknown"

/**
 * Composable because isSystemInDarkTheme can only be read inside composition, so call this from UI
 * code.
 */
@Composable
fun MenuComponentImage.getImageUrl(): String {
    return if (isSystemInDarkTheme()) {
        // A null or blank darkUrl falls back to url, so dark theme still gets an image.
        darkUrl?.takeIf { it.isNotBlank() } ?: url
    } else {
        url
    }
}
