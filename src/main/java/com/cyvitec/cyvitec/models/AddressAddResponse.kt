/*
 * The result of adding an address, with an optional saved address and validation details.
 */
package com.cyvitec.cyvitec.models

data class AddressAddResponse (
	val error: Boolean,
	val message: String,
	val address: Address?,
	val validationResponse: AddressValidationResponse?
)
