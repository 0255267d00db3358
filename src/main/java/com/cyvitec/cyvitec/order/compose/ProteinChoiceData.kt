/*
 * Bundles what a protein choice needs: swap header entries, the options, a button title, analytics
 * data and an expanded flag.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.MutableState

import com.cyvitec.cyvitec.order.util.MenuAnalyticData
import com.cyvitec.cyvitec.order.util.ProteinChoiceOption
import com.cyvitec.cyvitec.order.util.ProteinSwapHeader

/**
 * Because isExpanded is a MutableState, any holder can toggle it and Compose readers recompose.
 */
data class ProteinChoiceData(
    val headerData: List<ProteinSwapHeader>,
    val options: List<ProteinChoiceOption>,
    val buttonTitle: String,
    val isExpanded: MutableState<Boolean>,
    val analyticData: MenuAnalyticData
)
