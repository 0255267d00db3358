/*
 * Support item carrying only a title, which it passes to BaseSupportItem.
 */
package com.cyvitec.cyvitec.models

data class TrackingOrderSupportItem(override val title: String?) : BaseSupportItem(title)
