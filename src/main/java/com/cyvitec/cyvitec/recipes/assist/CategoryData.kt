/*
 * Pairs a category title with the barcodes of its recipes.
 */
package com.cyvitec.cyvitec.recipes.assist

data class CategoryData(val title: String, val barcodes: List<String>)
