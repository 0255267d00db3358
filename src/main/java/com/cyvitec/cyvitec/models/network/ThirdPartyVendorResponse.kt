/*
 * Holds a third-party vendor's identifier with its title and description.
 */
package com.cyvitec.cyvitec.models.network

data class ThirdPartyVendorResponse (val title: String, val description: String,
                                     val id: String)
