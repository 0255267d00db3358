/*
 * Groups a contact phone, a name and a detailed address into one record.
 */
package com.cyvitec.cyvitec.models

data class ServerAddress(
    val phone: String,
    val name: String,
    val address: ServerAddressDetail
)
