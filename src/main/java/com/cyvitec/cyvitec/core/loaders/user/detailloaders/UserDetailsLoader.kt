/*
 * Reads the current user from CurrentUser and wraps it as UserInfo, or as Error when none is
 * returned.
 */
package com.cyvitec.cyvitec.core.loaders.user.detailloaders

import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.loaders.Loader
import com.cyvitec.cyvitec.core.loaders.user.models.UserLoadData

class UserDetailsLoader(

    private val currentUser: CurrentUser,
) : Loader<UserLoadData> {
    override suspend fun load(): UserLoadData {
        val result = currentUser.get()
        // A null from get() is the only way to get Error here.
        return result?.let { UserLoadData.UserInfo(it) } ?: UserLoadData.Error
    }
}
