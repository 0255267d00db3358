/*
 * Table and column names shared by listing selection entity and DAO queries.
 */
package com.cyvitec.cyvitec.db

const val listingSelectionTableName = "listing_selections"
const val listingSelectionId = "id"
const val listingIdColumName = "listing_id"
const val menuIdColumnName = "menu_id"
