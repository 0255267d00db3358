/*
 * Per make and model, lists supported cooking modes, their limits and optional display overrides.
 */
package com.cyvitec.cyvitec.models

data class OvenConstraint(
  val make: String,
  val model: String,
  val supportedModes: List<String>,
  val limits: List<ModeLimit>,
  val userDisplayOverrides: List<OvenModeDisplayData>?
)
