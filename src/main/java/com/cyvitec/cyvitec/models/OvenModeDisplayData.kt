/*
 * Title, description and light and dark-mode images shown for one oven mode, keyed by modeID.
 */
package com.cyvitec.cyvitec.models

data class OvenModeDisplayData(
  val modeID: String,
  val description: String,
  val title: String,
  val image: String,
  val darkModeImage: String
)
