/*
 * A validation result that pairs a validity flag and dpvMatchCode with an address.
 */
package com.cyvitec.cyvitec.models

data class AddressValidationResponse (
	val valid: Boolean,
	val dpvMatchCode: String,
	val address: Address
)
