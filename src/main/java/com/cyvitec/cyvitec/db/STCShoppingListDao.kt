/*
 * Table and column names shared by the shopping list entity and DAO.
 */
package com.cyvitec.cyvitec.db

const val stcShoppingListTableName = "stc_shopping_list"
const val stcShoppingListBarcodeColumnName = "barcode"
