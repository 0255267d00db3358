package com.cyvitec.cyvitec.core

/**
 * Each subtype fixes its own eventName, so callers cannot send an unlisted name. Because the class
 * is sealed, an exhaustive `when` over these events must gain a branch whenever a subtype is
 * added.
 */
sealed class AnalyticEvent(val eventName: String) {
    /**
     * percentage is a String, so any number formatting is up to the caller.
     */
    data class CookStepProgress(val percentage: String, val step: String) : AnalyticEvent("cook_step_progress")

    data class BrowsedCategory(val categoryId: String) : AnalyticEvent("browsed_category")

    data class BrowsedBrand(val brandId: String) : AnalyticEvent("browsed_brand")

    data class CookStepCompleted(val automationType: String) : AnalyticEvent("cook_step_completed")

    /**
     * Events with no payload are data objects: one shared instance each, compared and printed by
     * type.
     */
    data object AddPaymentAttempted : AnalyticEvent("add_payment_attempted")

    data object AddStepToCycle : AnalyticEvent("add_step_to_cycle")

    data object AppEnteredBackground : AnalyticEvent("app_entered_background")

    data object BleOvenCredentialsDidAppear : AnalyticEvent("ble_oven_credentials_did_appear")

    data object BleOvenHelp : AnalyticEvent("ble_oven_help")

    data object BleOvenListDidAppear : AnalyticEvent("ble_oven_list_did_appear")

    data object BleOvenNameDidAppear : AnalyticEvent("ble_oven_name_did_appear")

    data class BleOvenRegistrationStateChanged(val bleOvenRegistrationState: String) : AnalyticEvent(
        "ble_oven_registration_state_changed"
    )

    data class BleOvenSetupError(val errorDescription: String) : AnalyticEvent("ble_oven_setup_error")

    data object BleOvenListCellTapped : AnalyticEvent("ble_oven_list_cell_tapped")

    data object AddsToSiri : AnalyticEvent("adds_to_siri")

    data object BleOvenRegistrationDidAppear: AnalyticEvent("ble_oven_registration_did_appear")

    data object BleOvenNetworkListFetchTimedOut: AnalyticEvent("ble_oven_network_list_fetch_timed_out")

    data object BleOvenWifiListDidAppear: AnalyticEvent("ble_oven_wifi_list_did_appear")

    data object BleOvenWifiListDidCancel: AnalyticEvent("ble_oven_wifi_list_did_cancel")

    data object BleOvenScannerDidAppear: AnalyticEvent("ble_oven_scanner_did_appear")

    data object BleOvenScannerFoundOven: AnalyticEvent("ble_oven_scanner_found_oven")

    data class BleOvenScannerStateChanged(val bleOvenScannerState: String) : AnalyticEvent("ble_oven_scanner_state_changed")

}
