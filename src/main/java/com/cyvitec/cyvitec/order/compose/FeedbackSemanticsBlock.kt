/*
 * Function value taking a semantics receiver and setting no properties on it.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val FeedbackSemanticsBlock = { modifier: SemanticsPropertyReceiver ->
}
