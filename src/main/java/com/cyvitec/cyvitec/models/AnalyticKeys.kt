/*
 * Optional analytics keys for appear, next, dismiss and action events; any of them may be null.
 */
package com.cyvitec.cyvitec.models

data class AnalyticKeys(val onAppear: String?,
						val onNext: String?,
						val onDismiss: String?,
						val onAction: String?)
