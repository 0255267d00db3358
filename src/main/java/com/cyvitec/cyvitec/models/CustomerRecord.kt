/*
 * Customer record with an optional default source, an optional shipping address and its sources.
 */
package com.cyvitec.cyvitec.models

data class CustomerRecord(val id: String, val default_source: String?, val description: String, val email: String, val deleted: Boolean, val shipping: Address?, val sources: Sources)
