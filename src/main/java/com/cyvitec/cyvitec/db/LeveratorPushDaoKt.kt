/*
 * Table name shared by the push entity and its DAO query.
 */
package com.cyvitec.cyvitec.db

const val leveratorTableName = "leverator_push"
