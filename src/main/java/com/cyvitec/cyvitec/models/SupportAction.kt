/*
 * References an action by storyboard and view controller identifier, and every field may be null.
 */
package com.cyvitec.cyvitec.models

data class SupportAction(val id: String?, val title: String?, val storyBoardName: String?, val viewControllerIdentifier: String?)
