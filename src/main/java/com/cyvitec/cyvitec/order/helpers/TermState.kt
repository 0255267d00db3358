/*
 * Enumerates fourteen states a term can take, spanning meal selection and mutability, payment,
 * shipping, delivery, pausing, cancellation and UNKNOWN.
 */
package com.cyvitec.cyvitec.order.helpers

enum class TermState {
    MEALS_NOT_SELECTED_IMMUTABLE,
    MEALS_NOT_SELECTED_MUTABLE,
    MEALS_SELECTED_MUTABLE,
    MEALS_SELECTED_IMMUTABLE,
    SKIPPED,
    DELIVERED,
    PAYMENT_ERROR,
    PAYMENT_DELIQUENT,
    REFUNDED,
    SHIPPED,
    PAUSED,
    CANCELED,
    PREVIOUS_MENU,
    UNKNOWN
}
