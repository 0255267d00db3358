// Local stand-in for the FullStory Compose SDK (com.fullstory.compose), used because the SDK isn't served here.
package com.fullstory.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

/** The FullStory class a composable carries, like a View's FS.addClass. */
val FsClass = SemanticsPropertyKey<String>("FsClass")

/** Marks the composable's content as unmasked for session recording. */
fun Modifier.fsUnmask(): Modifier = semantics { set(FsClass, "fs-unmask") }
