/*
 * Carries a product's identifier, SKU and two integer price fields.
 */
package com.cyvitec.cyvitec.models.network

data class CyvitecProduct (val id: String, val price: Int, val priceInCents: Int, val sku: String)
