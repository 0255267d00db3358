/*
 * Passes each Address field by position into ServerAddressDetail; JvmName sets the Java facade
 * class name.
 */
@file:JvmName("AddressKt")

package com.cyvitec.cyvitec.models

fun Address.toServerAddressDetail() =
		ServerAddressDetail(userName, line1, line2, city, state, zipCode, phone, isDefault, shipPeriodInfo)
