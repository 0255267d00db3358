/*
 * Marker with no members, letting both update request classes share one type where either is
 * accepted.
 */
package com.cyvitec.cyvitec.models.network

interface UpdateUserRequest {

}
