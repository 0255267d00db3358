/*
 * Holds a headed section of support items, with an order value, and every field may be null.
 */
package com.cyvitec.cyvitec.models

data class SupportSection(val id: String?, val order: Int?, val header: String?, val supportItems: List<SupportItem>?)
