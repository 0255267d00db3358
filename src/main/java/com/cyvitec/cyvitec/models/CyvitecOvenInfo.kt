/*
 * Plain data holder pairing an oven record id with agent, device and plan ids.
 */
package com.cyvitec.cyvitec.models

data class CyvitecOvenInfo(var id: String,
                          var agentid: String,
                          var deviceid: String,
                          var planid: String) {
}
