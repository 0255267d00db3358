/*
 * Declares a stateless singleton that implements the view-model interface without overriding any
 * members.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

/**
 * This compiles only because the interface leaves no abstract members, so every member uses the
 * interface's own defaults.
 */
object WeekOverWeekSubscriptionViewModelPreview : WeekOverWeekSubscriptionViewModelInterface
