/*
 * Builds a registration request from a JSON object's agent URL, device id and plan id plus the
 * oven's name, serial and model, or returns null if any key is missing.
 */
package com.cyvitec.cyvitec.core.extension

import com.cyvitec.cyvitec.models.ble.OvenDetails
import com.cyvitec.cyvitec.models.network.RegisterCyvitecRequest
import org.json.JSONObject
import timber.log.Timber

fun JSONObject?.toRegistrationRequest(ovenDetails: OvenDetails): RegisterCyvitecRequest? {
    this ?: return null
    if (!this.has("agent_url") || !this.has("impee_id") || !this.has("plan_id")) return null
    // Keeps only the final path segment, e.g. "x/y/abc" gives "abc".
    val agentId = this.getString("agent_url").split("/").last()
    val hwId = this.getString("impee_id")
    val planId = this.getString("plan_id")
    Timber.d("Register hwid=$hwId, agentId=$agentId")
    return RegisterCyvitecRequest(
        name = ovenDetails.name,
        agentid = agentId,
        deviceid = hwId,
        planid = planId,
        serial = ovenDetails.serialNumber,
        model = ovenDetails.model
    )
}
