/*
 * String keys naming the create and login start screens.
 */
package com.cyvitec.cyvitec.start

object StartDestinations {

    const val Create: String = "create_screen"

    const val Login: String = "login_screen"
}
