/*
 * Packaging details for an item; it carries only the barcode.
 */
package com.cyvitec.cyvitec.models

data class STCPackage(val barcode: String)
