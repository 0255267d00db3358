/*
 * Login screen states; Error carries optional string resource ids for its title and message.
 */
package com.cyvitec.cyvitec.start.login

import androidx.annotation.StringRes

sealed class ViewState {
    data object NotLoggedIn : ViewState()
    data object Loading : ViewState()
    data object Success : ViewState()
    data class Error(@StringRes val title: Int? = null, @StringRes val message: Int? = null) : ViewState()
}
