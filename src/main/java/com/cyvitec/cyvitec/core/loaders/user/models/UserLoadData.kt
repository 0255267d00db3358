/*
 * Closed set of results a user detail loader can return, so a when over it can be exhaustive.
 */
package com.cyvitec.cyvitec.core.loaders.user.models

import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.models.network.TermStatusesItem

sealed class UserLoadData {
    /**
     * The model type needs its full name here because this nested class is also called Oven.
     */
    data class Oven(val oven: com.cyvitec.cyvitec.models.Oven) : UserLoadData()

    data class TermStatus(val termStatus: List<TermStatusesItem>) :
        UserLoadData()

    data class UserInfo(val user: User) : UserLoadData()

    data object Nothing : UserLoadData()

    data object Error : UserLoadData()
}
