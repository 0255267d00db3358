/*
 * Holds three reusable composable lambdas, each drawing FavoriteItemUi with the same long sample
 * name, empty selectedData and image, programId 1 and do-nothing callbacks. The first two are
 * identical: orderType true and a count starting at 1. The third uses orderType false and a count
 * starting at 0. Each count is a mutableIntStateOf kept by remember, so it survives recomposition
 * where it is called but is not shared between lambdas.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

import com.cyvitec.cyvitec.order.util.OrderItem

/**
 * The suppression lets the backtick property names, which contain a hyphen, pass the naming check.
 */
@Suppress("PropertyName")
internal object `ComposableSingletons$FavoriteItemUiKt` {
    @JvmStatic
    var `lambda-1`: @Composable () -> Unit = @Composable {
        FavoriteItemUi(
            mealData = OrderItem.FavoriteItem(
                name = "Chicken Parm wth Pasta and Salad but we need this to be even longer I guess",
                selectedData = "",
                image = "",
                programId = 1,
                orderType = true,
                remember { mutableIntStateOf(1) }
            ),
            onClick = {},
            {
                /* Intentionally blank */
            },
            {

            }
        )
    }

    @JvmStatic
    var `lambda-2`: @Composable () -> Unit = @Composable {
        FavoriteItemUi(
            mealData = OrderItem.FavoriteItem(
                name = "Chicken Parm wth Pasta and Salad but we need this to be even longer I guess",
                selectedData = "",
                image = "",
                programId = 1,
                orderType = true,
                remember { mutableIntStateOf(1) }
            ),
            onClick = {},
            {
                /* Intentionally blank */
            },
            {

            }
        )
    }

    @JvmStatic
    var `lambda-3`: @Composable () -> Unit = @Composable {
        FavoriteItemUi(
            mealData = OrderItem.FavoriteItem(
                name = "Chicken Parm wth Pasta and Salad but we need this to be even longer I guess",
                selectedData = "",
                image = "",
                programId = 1,
                orderType = false,
                remember { mutableIntStateOf(0) }
            ),
            onClick = {},
            {
                /* Intentionally blank */
            },
            {

            }
        )
    }
}
