/*
 * Draws a list item that invites the user to search. It reuses the TextButtonBlock card view,
 * feeding it a card built here from string resources and a fixed colour. Tapping the button starts
 * StcSearchActivity from the current Context. The outer box fills the width, and the block inside
 * is centred at six tenths of that width.
 */
package com.cyvitec.cyvitec.stcgroceries.stclist

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.stcgroceries.StcSearchActivity
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.stcviews.TextButtonBlock

@Composable
fun LazyItemScope.StcCohortSearchItem() {

    // The Context is captured during composition because the click lambda runs outside composition
    // and could not read LocalContext there.
    val context = LocalContext.current
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(), contentAlignment = Alignment.TopStart){

        val title = stringResource(id = R.string.search_all_scan_to_cook_items)
        val buttonTitle = stringResource(id = R.string.search)
        val button = StcButton(buttonTitle)
        TextButtonBlock(modifier = Modifier
            .align(Alignment.Center)
            .padding(top = 8.dp)
            .fillMaxWidth(0.6f),
            data = StcCard( "search-scan-to-cook-items", title, "",
                0, null, null, null, null, null, null, "#458A94", button),
            buttonCallback = { _ ->
                context.startActivity(Intent(context, StcSearchActivity::class.java))
        })
    }
}
