/*
 * Record of one cook: when it started and an optional barcode.
 */
package com.cyvitec.cyvitec.models

import java.util.Date

data class OvenCookHistory (
  val start_time: Date,
  val barcode: String?
)
