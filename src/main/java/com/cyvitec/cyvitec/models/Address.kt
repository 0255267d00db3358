/*
 * Holds a parcelable shipping address, converts it into server models and formats it as multi-line
 * display text.
 */
package com.cyvitec.cyvitec.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
		val userName: String,
		val line1: String,
		val line2: String,
		val city: String,
		val state: String,
		val zipCode: String,
		val phone: String,
		val isDefault: Boolean = true,
		val shipPeriodInfo: List<ShipPeriodInfo> = listOf()
) : Parcelable {

	/**
	 * Phone and name appear both at top level and within the detail object.
	 */
	fun serverRepresentation() : ServerAddress =
			ServerAddress(phone, userName, toServerAddressDetail())

	/**
	 * Empty only when name, first line and ZIP are all blank; other fields are ignored.
	 */
	val isEmptyShippingAddress: Boolean
			get() = userName.isBlank() && line1.isBlank() && zipCode.isBlank()

	// The second line is only included when it has content
	val readableAddress: String
		get() = "${line1}\n${(line2 + "\n").takeUnless { line2.isBlank() } ?: ""}${city}, ${state} ${zipCode}"

	val readableNameAndAddress: String
		get() = "${userName}\n${readableAddress}"

	fun network(): String? {
		return shipPeriodInfo.firstOrNull()?.facilityNetwork
	}
}
