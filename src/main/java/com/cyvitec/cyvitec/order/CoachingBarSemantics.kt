/*
 * Holds a semantics configuration lambda that sets no properties on its receiver.
 */
package com.cyvitec.cyvitec.order

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object CoachingBarSemantics : (SemanticsPropertyReceiver) -> Unit by {}
