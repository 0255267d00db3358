/*
 * Gives an icon source as an image url or per-platform keys, any of which may be null.
 */
package com.cyvitec.cyvitec.models

data class SupportIcon(val url: String?, val iosKey: String?, val androidKey: String?)
