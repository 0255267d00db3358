package com.cyvitec.cyvitec.models.network

/**
 * type defaults to "cyvitec"; every other field must be given.
 */
data class RegisterCyvitecRequest(
  val type: String = "cyvitec",
  val name: String,
  val deviceid: String,
  val planid: String,
  val agentid: String,
  val serial: String,
  val model: String)
