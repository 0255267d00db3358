/*
 * Route strings for the QA mode navigation graph, and each one must stay unique.
 */
package com.cyvitec.cyvitec.settings.qamode

object QADestinations {
    const val QAHomeScreen = "qa_home_screen"
    const val PushTokens = "push_tokens"
    const val MealViewer = "meal_viewer"
}
