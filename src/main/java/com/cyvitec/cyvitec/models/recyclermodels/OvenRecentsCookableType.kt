/*
 * Labels cookables as recent, user or favorite for list sections.
 */
package com.cyvitec.cyvitec.models.recyclermodels

enum class OvenRecentsCookableType {
    Recent,
    User,
    Favorite
}
