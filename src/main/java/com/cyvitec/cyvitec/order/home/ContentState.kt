/*
 * Home content is either Loading or CalendarViewLoaded, which carries the HomeScreenData list.
 */
package com.cyvitec.cyvitec.order.home

sealed class ContentState {
    data object Loading : ContentState()
    data class CalendarViewLoaded(val homeScreen: List<HomeScreenData>) : ContentState()
}
