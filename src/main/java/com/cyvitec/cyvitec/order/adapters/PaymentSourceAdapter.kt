/*
 * Shows saved payment cards in a RecyclerView, one row per PaymentSource with a brand icon, a
 * last-four label and a marker on the default card. Each bind looks up the card's lowercased brand
 * in a fixed icon map and compares the card's id with defaultSourceID. Changes to that field or to
 * paymentSources therefore appear only after the caller notifies the adapter. Taps and long taps
 * go back as adapter positions through ItemClickCallback, and the caller maps them to cards.
 */
package com.cyvitec.cyvitec.order.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.models.PaymentSource
import java.util.Locale

class PaymentSourceAdapter(
    var paymentSources: List<PaymentSource>,
    private val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<PaymentSourceAdapter.PaymentSourceHolder>() {

    /**
     * Keys are lowercase because the brand is lowercased before lookup, so a brand of "Visa"
     * becomes "visa" and matches.
     */
    private val sourceDrawables = mapOf(
        "visa" to R.drawable.stripe_ic_visa,
        "american express" to R.drawable.stripe_ic_amex,
        "discover" to R.drawable.stripe_ic_discover,
        "mastercard" to R.drawable.stripe_ic_mastercard,
        "unknown" to R.drawable.stripe_ic_unknown
    )

    /**
     * Id of the card to mark as default, read again on every bind.
     */
    var defaultSourceID: String = ""

    override fun onBindViewHolder(holder: PaymentSourceHolder, position: Int) {
        val paymentSource = paymentSources[position]
        val brandDrawable = getBrandDrawable(paymentSource.brand.lowercase(Locale.getDefault()), holder.container.context)
        holder.imgCardType.setImageDrawable(brandDrawable)

        holder.txtCardLastFour.text = holder.itemView.context.getString(R.string.card_ends_in, paymentSource.last4)

        // Visibility is set both ways because recycled holders may still show the marker from an
        // earlier row.
        holder.imgIsDefault.visibility = if (defaultSourceID == paymentSource.id) View.VISIBLE else View.GONE

        holder.container.setOnClickListener {
            if (it.id == R.id.cont_payment_source) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after rows move. It can be RecyclerView.NO_POSITION if the row is
                // being removed.
                itemClickCallback.onItemClick(holder.bindingAdapterPosition)
            }
        }

        holder.container.setOnLongClickListener {
            if (it.id == R.id.cont_payment_source) {
                itemClickCallback.onItemLongClick(holder.bindingAdapterPosition)
            }
            // Returning true consumes the long press, so the click listener does not fire as well.
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSourceHolder {
        return PaymentSourceHolder(parent.inflate(R.layout.payment_source_list_item))
    }

    override fun getItemCount(): Int {
        return paymentSources.size
    }

    // Unrecognised brands fall back to the generic card icon
    private fun getBrandDrawable(brand: String, context: Context): Drawable {
        val drawableResId = sourceDrawables[brand] ?: sourceDrawables.getValue("unknown")
        // The !! throws if the drawable cannot be loaded, instead of leaving the icon blank.
        return ContextCompat.getDrawable(context, drawableResId)!!
    }

    class PaymentSourceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgCardType: ImageView = itemView.findViewById(R.id.img_card_type)
        var txtCardLastFour: TextView = itemView.findViewById(R.id.txt_card_last_4)
        var imgIsDefault: ImageView = itemView.findViewById(R.id.img_is_default)
        var container: View = itemView.findViewById(R.id.cont_payment_source)
    }

    interface ItemClickCallback {
        fun onItemClick(p: Int)
        fun onItemLongClick(p: Int)
    }
}
