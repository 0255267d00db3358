/*
 * Holds two fixed composable lambdas. Each calls BasketvalaUi with a hard-coded ActionBanner,
 * giving two sample states of the prompt: one without a button and one with one.
 */
package com.cyvitec.cyvitec.basketvala

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.models.network.ActionBanner
import com.cyvitec.cyvitec.models.network.ActionBannerAction
import com.cyvitec.cyvitec.models.network.ActionBannerButton

@Suppress("ClassName")
object ComposableSingletonsBasketvalaUiKt {

    @JvmField
    internal
    /**
     * Sample with an empty third field and no button. It omits BasketvalaUi's second argument, so
     * that parameter's default is used.
     */
    var lambda_1: @Composable () -> Unit = {
        BasketvalaUi(
            ActionBanner(
                "basketvala_prompt_gen2",
                "Use Your Basket To Air Fry",
                "",
                null,
                null
            )
        )
    }

    @JvmField
    internal
    /**
     * Sample with a third text line and an ActionBannerButton whose action carries a deep-link
     * type and target. It covers the banner with an action attached.
     */
    var lambda_2: @Composable () -> Unit = {
        BasketvalaUi(
            ActionBanner(
                "basketvala_prompt_gen2",
                "Use Your Basket To Air Fry",
                "WHY DO I NEED A BASKET?",
                null,
                ActionBannerButton(
                    "inApp",
                    ActionBannerAction(
                        "9AAD35E0-4620-4C3F-BCD2-B120DC4BAAFD",
                        "GET THE BASKET FREE",
                        "DEEP_LINK",
                        "DEEP_LINK",
                        "com.cyvitec.cyvitec://my.cyvitec.com/mapp/settings/qaOptions"
                    )
                )
            )
        )
    }
}
