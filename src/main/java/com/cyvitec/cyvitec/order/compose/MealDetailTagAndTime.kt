/*
 * Hosts a Compose row of tags and cook time inside a view that can be inflated from XML. Callers
 * pass data through init, which writes it into two MutableState fields, and Content reads their
 * values, so each init call recomposes the row with the new data.
 */
package com.cyvitec.cyvitec.order.compose

import android.content.Context
import android.util.AttributeSet

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.cyvitec.cyvitec.core.compose.xmlviews.ComposeButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.order.DisplayTag

class MealDetailTagAndTime @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ComposeButton(context, attrs, defStyleAttr) {

    val tags: MutableState<List<DisplayTag>> = mutableStateOf(listOf() )
    val cookTime: MutableState<String> = mutableStateOf("")

    fun init(
        tags: List<DisplayTag>,
        cookTime: String?,
    ) {
        this.tags.value = tags
        // A null cook time is stored as an empty string because both the state and the composable
        // take a non-null String.
        this.cookTime.value = cookTime ?: ""
    }

    @Composable
    override fun Content() {
        ComposeXMLThemeWrapper {
            Surface {
                // Calls the composable of the same name, not this class's constructor; reading
                // .value here makes the content track later init updates.
                MealDetailTagAndTime(tags = tags.value, time = cookTime.value)
            }
        }
    }
}
