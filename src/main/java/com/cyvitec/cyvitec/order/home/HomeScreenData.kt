/*
 * Models every kind of row the home screen list can show as one sealed hierarchy, so a when over a
 * row can be exhaustive. Term rows share a days-left label, a date label and a term id through
 * TermView, and each subtype adds only what its state needs, such as order items or an edit
 * deadline. Past orders, the no-plan row, banners, spacers and headers stand outside TermView.
 */
package com.cyvitec.cyvitec.order.home

import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.order.home.ui.HomeUiData
import com.cyvitec.cyvitec.order.home.ui.SignUpBannerData

sealed class HomeScreenData {
    /**
     * TermView is sealed too, so code can read the three shared properties from any term row
     * without naming each subtype.
     */
    sealed class TermView: HomeScreenData() {
        abstract val daysLeft: String
        abstract val dateString: String
        abstract val termId: Int

        /**
         * footerData is nullable, so callers must handle an active order with no footer, and
         * allSelectionsMade is stored as given rather than derived from orderItems.
         */
        data class ActiveOrder(
            override val daysLeft: String,
            override val dateString: String,
            override val termId: Int,
            val footerData: FooterData?,
            val daysToEdit: String,
            val orderItems: List<HomeUiData>,
            val allSelectionsMade: Boolean
        ): TermView()

        data class FutureSkipped(
            override val daysLeft: String,
            override val dateString: String,
            override val termId: Int,
        ): TermView()

        data class FutureInactive(
            override val daysLeft: String,
            override val dateString: String,
            override val termId: Int,
        ): TermView()

        data class FutureMenu(
            override val daysLeft: String,
            override val dateString: String,
            override val termId: Int,
            val deliveryCountString: String,
        ): TermView()

        data class Inactive(
            override val daysLeft: String,
            override val dateString: String,
            override val termId: Int,
            val daysToEdit: String,
            val orderItems: List<HomeUiData>
        ): TermView()

        data class NoMenu(
            override val daysLeft: String,
            override val dateString: String,
            override val termId: Int,
            val daysToEdit: String,
            val orderItems: List<HomeUiData>
        ): TermView()

        data class NoMealPlan(
            override val daysLeft: String,
            override val dateString: String,
            override val termId: Int,
            val daysToEdit: String,
            val orderItems: List<HomeUiData>
        ): TermView()

        data class Skipped(
            override val daysLeft: String,
            override val dateString: String,
            override val termId: Int,
            val orderItems: List<HomeUiData>
        ): TermView()
    }

    data class PastOrder(
        val displayDate: String,
        val trackingLink: String = "",
    ): HomeScreenData()

    /**
     * Unlike the TermView rows, NoPlanUi keeps the whole TermStatusesItem instead of only its
     * formatted labels.
     */
    data class NoPlanUi(
        val displayDate: String,
        val term: TermStatusesItem,
        val orderItems: List<HomeUiData>
    ): HomeScreenData()

    /**
     * Spacer and ConnectOvenBanner are data objects: each is a single shared instance with no
     * fields and a readable toString.
     */
    data object Spacer: HomeScreenData()

    data object ConnectOvenBanner: HomeScreenData()

    data class SignUpPromptBanner(val data: SignUpBannerData): HomeScreenData()

    data class Header(val headerText: String): HomeScreenData()
}
