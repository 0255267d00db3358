/*
 * Lets a QA user type a meal number and open that meal's detail screen. The text field shows and
 * updates one remembered string state. The keyboard's Go action and the pill button both pass that
 * state to startMealDetails, which starts MealDetailActivity only when the text parses as an
 * integer.
 */
package com.cyvitec.cyvitec.settings.qamode.mealviewer

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity

@Composable
fun MealViewerUi() {
  // The text starts empty, so Go or the button does nothing until digits are typed.
  val mealNumber: MutableState<String> = remember { mutableStateOf("") }
  val context = LocalContext.current
  Row(
      modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // The field has weight 2 and the button weight 1, so the field gets two thirds of the width
    // left after the spacer.
    OutlinedTextField(
        value = mealNumber.value,
        onValueChange = {
          mealNumber.value = it
        },
        modifier = Modifier.weight(2f),
        label = {
          Text(text = stringResource(id = R.string.meal_number))
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(
          onGo = {
            startMealDetails(mealNumber, context)
          }
        )
    )
    // The empty spacer is padded on every side, which leaves a 32dp gap.
    Spacer(modifier = Modifier.padding(16.dp))
    Orange2PillButton(
        modifier = Modifier
            .weight(1f),
        text = stringResource(id = R.string.view_meal),
        onClick = {
          startMealDetails(mealNumber, context)
        },
    )
  }
}

// Opens the meal details only when the entered text is a valid meal id.
private fun startMealDetails(mealNumber: MutableState<String>, context: Context) {
  // toIntOrNull rejects empty text and values beyond Int range such as 3000000000, so those open
  // nothing, but "-5" still parses.
  mealNumber.value.toIntOrNull()?.let {
    context.startActivity(MealDetailActivity.startIntent(context, mealNumber.value.toInt()))
  }
}
