/*
 * Groups an image, title and subtitle as one immutable value.
 */
package com.cyvitec.cyvitec.order.util

data class ProteinSwapHeader(
    val image: String,
    val title: String,
    val subtitle: String
)
