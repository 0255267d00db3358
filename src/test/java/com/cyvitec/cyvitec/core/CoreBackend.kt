package com.cyvitec.cyvitec.core

import androidx.preference.PreferenceManager
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** The signed-in user's calls to the backend replacement, as the test's own seeding and checks. */
internal fun api(method: String, path: String, body: String? = null): JsonElement = JsonParser.parseString(
    TestBackend.api(PreferenceManager.getDefaultSharedPreferences(TestBackend.context).getInt(CyvitecPreferences.userIdPref, 0), method, path, body).second)

/** Adds a gen2 oven with a Pusher agent to the signed-in user's account. */
internal fun addOven(userId: Int, id: String = "dev$userId", agent: String = "agent$userId") =
    api("POST", "v0/users/$userId/ovens", """{"name":"Kitchen","deviceid":"$id","model":"gen2","agentid":"$agent"}""")
