/*
 * Lists the meals on a receipt, each as a count, title and subtitle row, and passes a tapped row's
 * Meal to the callback given to the constructor. Items arrive as ReciptUi values, and only the
 * ReceiptMeal kind is drawn; every row uses the same meal layout.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.receipt

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.ItemReceiptMealBinding
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.subscription.orderhistory.RecipeUiDiffer
import com.cyvitec.cyvitec.subscription.orderhistory.ReciptUi

class ReceiptMealAdapter(private val mealDetailCallback: (meal: Meal) -> Unit) :
    ListAdapter<ReciptUi, RecyclerView.ViewHolder>(RecipeUiDiffer) {

    class MealHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewBinding = ItemReceiptMealBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealHolder {
        return MealHolder(parent.inflate(R.layout.item_receipt_meal))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder parameter is typed as the generic base class, so it is checked before its
        // binding is used.
        if (holder !is MealHolder) {
            return
        }
        val item = getItem(position) as? ReciptUi.ReceiptMeal ?: return
        with(holder.viewBinding) {
            // A count of 2 displays as "2x".
            mealCount.text = "${item.count}x"
            title.text = item.title
            subtitle.text = item.subtitle
            root.setOnClickListener {
                mealDetailCallback(item.meal)
            }
        }
    }

}
