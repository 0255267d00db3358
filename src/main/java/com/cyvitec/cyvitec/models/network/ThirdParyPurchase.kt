/*
 * Pairs a vendor ID with an order number for a purchase.
 */
package com.cyvitec.cyvitec.models.network

data class ThirdParyPurchase(val vendorid: String, val orderNumber: String)
