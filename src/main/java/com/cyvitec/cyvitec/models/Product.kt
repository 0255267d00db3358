/*
 * Plain data holder for a product entry linked to a numeric user id.
 */
package com.cyvitec.cyvitec.models

data class Product(
    val id: String,
    val product_id: String,
    val product_description: String,
    val userid: Int,
    val notes: String
)
