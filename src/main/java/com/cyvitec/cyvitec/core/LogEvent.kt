package com.cyvitec.cyvitec.core

/**
 * Each constant needs an event name in CyvitecLoggerImpl.track, whose exhaustive when fails to
 * compile otherwise.
 */
enum class LogEvent {
    BLINKUP_EVENT,
    SET_DEFAULT_PAYMENT_SOURCE,
    SKIPPED_WEEK,
    UNSKIPPED_WEEK,
    SCANNED_BARCODE,
    ASSIGNED_BARCODE_FROM_RECIPE,
    ASSIGNED_RECIPE_FROM_BARCODE,
    USER_RECIPE_FAILURE,
    USER_NULL,
    TOKEN_NULL,
    TOKEN_EXPIRED
}
