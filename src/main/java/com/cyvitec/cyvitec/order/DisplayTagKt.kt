/*
 * Converts model tags and menu-component display tags into DisplayTag values, copying the title
 * and collapsed title directly, either singly or over whole lists with map. A Tag also converts to
 * an ImageFlair that pairs its title with an image built from fetchURL().
 */
@file:JvmName("DisplayTagKt")

package com.cyvitec.cyvitec.order

import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.menucomponents.ImageFlair
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentDisplayTag
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentImage

fun Tag.tagToDisplayTag(): DisplayTag = DisplayTag(title, collapsedTitle)

fun List<Tag>.tagToDisplayTags() = map { tag -> tag.tagToDisplayTag() }

fun MenuComponentDisplayTag.componentToDisplayTag(): DisplayTag = DisplayTag(title, titleCollapsed)

fun List<MenuComponentDisplayTag>.componentsToDisplayTags() = map { component -> component.componentToDisplayTag() }

fun Tag.toImageFlair() = ImageFlair(
    title, MenuComponentImage(this.fetchURL())
)
