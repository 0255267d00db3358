/*
 * Provides builders whose parameters all have defaults, producing ModeConstraint and
 * OvenModeDisplayData, with previewImageUrl as the shared dark-mode image default. Callers name
 * only the fields they want to change.
 */
package com.cyvitec.cyvitec.fakes

import com.cyvitec.cyvitec.models.ModeConstraint
import com.cyvitec.cyvitec.models.ModeLimit

// region OvenBegin
const val previewImageUrl =
    "https://cdn.cyvitec.com/ovens/images/broil.png"


/**
 * Forwards every argument positionally in declaration order, so any change to the ModeConstraint
 * constructor's parameter order has to be matched here. The limits default is an empty list.
 */
fun fakeModeConstraint(
    id: String = "1",
    order: Int = 1,
    title: String = "Bake",
    image: String = "https://cdn.cyvitec.com/ovens/images/broil.png",
    darkModeImage: String = previewImageUrl,
    isBasic: Boolean = true,
    hidden: Boolean = false,
    group: String = "1",
    description: String = "Scan-to-burn no more, use this mode for pizza perfection...",
    limits: List<ModeLimit> = listOf()
): ModeConstraint = ModeConstraint(
    id,
    order,
    title,
    image,
    darkModeImage,
    isBasic,
    hidden,
    group,
    description,
    limits
)

/**
 * Arguments are forwarded as modeId, description, title, image, darkModeImage. This order differs
 * from this function's own parameter list, so a constructor reorder must be checked against this
 * call.
 */
fun fakeOvenModeDisplayData(
    modeId: String = "1",
    title: String = "Bake",
    image: String = "https://cdn.cyvitec.com/ovens/images/broil.png",
    darkModeImage: String = previewImageUrl,
    description: String = "Scan-to-burn no more, use this mode for pizza perfection...",
): com.cyvitec.cyvitec.models.OvenModeDisplayData = com.cyvitec.cyvitec.models.OvenModeDisplayData(
    modeId,
    description,
    title,
    image,
    darkModeImage
)
