/*
 * Declares aliases that name plain String, Int and list-of-string types by role.
 */
package com.cyvitec.cyvitec.core.utils

typealias AuthToken = String
typealias CyvitecUserId = Int
typealias PermissionGroup = List<String>
