package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

sealed class WeekOverWeekState {
    data object Loading: WeekOverWeekState()
    data class Loaded(val state: SubscriptionUiDisplay = SubscriptionUiDisplay()): WeekOverWeekState()
}
