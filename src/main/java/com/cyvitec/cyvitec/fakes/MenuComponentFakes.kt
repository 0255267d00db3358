package com.cyvitec.cyvitec.fakes

import com.cyvitec.cyvitec.models.menucomponents.MenuComponentImage
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentTextShadow
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents

// region header
fun backgroundImageHeaderFake(
    id: String = "",
    title: String = "Fake Title",
    subtitle: String = "Fake Subtitle",
    titleColor: String? = null,
    subtitleColor: String? = null,
    image: MenuComponentImage = MenuComponentImage(
        "https://cdn.cyvitec.com/ovens/images/broil.png",
        "https://cdn.cyvitec.com/ovens/images/broil.png"
    ),
    shadow: MenuComponentTextShadow? = null,

    ) = MenuComponents.BackgroundImageHeader(
    id, title, subtitle, titleColor, subtitleColor, image, shadow
)
// endregion
