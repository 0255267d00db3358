/*
 * Pairs an action identifier string with a LeveratorAction.
 */
package com.cyvitec.cyvitec.models

import com.cyvitec.cyvitec.push.leverator.LeveratorAction

data class ButtonAction(val actionIdentifier: String, val action: LeveratorAction)
