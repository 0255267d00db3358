/*
 * Converts a push between its in-app type and its db type field by field, in both directions,
 * keeping the actions as the raw JSON string.
 */
package com.cyvitec.cyvitec.push.leverator

import com.cyvitec.cyvitec.db.LeveratorPushRoom

/**
 * The JSON string is stored unparsed under actionsJson.
 */
fun LeaveratorPush.toDb() = LeveratorPushRoom(
    id = this.id,
    showPopUp = this.showPopUp,
    title = this.title,
    subTitle = this.subTitle,
    body = this.body,
    actionsJson = this.actions,
    requiresInteraction = this.requiresInteraction,
)

fun LeveratorPushRoom.toRealObject() = LeaveratorPush(
    id = this.id,
    showPopUp = this.showPopUp,
    title = this.title,
    subTitle = this.subTitle,
    body = this.body,
    actions = this.actionsJson,
    requiresInteraction = this.requiresInteraction,
)
