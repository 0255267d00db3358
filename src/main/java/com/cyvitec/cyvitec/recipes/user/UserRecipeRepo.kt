/*
 * Fetches the current user's recipe barcodes from the API, sending the stored user id as the
 * token.
 */
package com.cyvitec.cyvitec.recipes.user

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.UserBarcodes
import javax.inject.Inject

class UserRecipeRepo @Inject constructor(
    private val cyvitecApiV1Service: CyvitecApiV1Service,
    private val cyvitecPreferences: CyvitecPreferences,
) {

    suspend fun loadUserRecipes(): List<UserBarcodes> {
        val token = cyvitecPreferences.userId()
        // Any non-success result gives an empty list, so callers cannot tell a failed request from
        // a user with no recipes.
        return when (val result = cyvitecApiV1Service.getUserBarcodes(token)) {
            is ApiResult.Success -> result.value
            else -> emptyList()
        }
    }
}
