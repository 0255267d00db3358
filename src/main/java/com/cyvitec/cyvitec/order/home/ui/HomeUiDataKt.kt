/*
 * Converts a MealSummary into HomeUiData by running its imageURL through parseImageURL.
 */
@file:JvmName("HomeUiDataKt")

package com.cyvitec.cyvitec.order.home.ui

import com.cyvitec.cyvitec.core.utils.parseImageURL
import com.cyvitec.cyvitec.models.MealSummary

fun MealSummary.toHomeUiData(): HomeUiData {
    return HomeUiData(
        imageUrl = imageURL.parseImageURL()
    )
}
