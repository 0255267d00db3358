/*
 * Names shared by the favorite recipe entity and its DAO queries.
 */
package com.cyvitec.cyvitec.db

const val favoriteRecipeTableName = "favorite_recipe"

const val favoriteRecipeBarcodeColumnName = "barcode"
