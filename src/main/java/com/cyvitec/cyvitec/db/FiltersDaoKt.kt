/*
 * Table and column names shared by the filters entity and DAO.
 */
package com.cyvitec.cyvitec.db

const val filtersTableName = "filters"

const val filterKeyColumnName = "filter_key"
