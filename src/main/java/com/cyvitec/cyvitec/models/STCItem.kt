/*
 * Catalog item model filled by Gson, with helpers for barcode and display name.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

data class STCItem(
  val id: String,
  val cohort: String,
  val customer_visible: Boolean,
  val name: String,
  val brand: String,
  @SerializedName("package")
  val packaging: STCPackage,
  val tags: List<STCTag> = emptyList()
) {
  val barcode get() = packaging.barcode

  /**
   * Joins brand and name with a space, e.g. "A" and "B" give "A B".
   */
  fun name() = "$brand $name"
}
