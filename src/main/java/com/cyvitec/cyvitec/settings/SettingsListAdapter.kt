/*
 * Adapts a fixed list of SettingsItem to an AdapterView, using a two-line layout for
 * DoubleRowSettingsItem and a one-line layout for every other item. getView inflates a new row on
 * each call and stores that row's holder in the view's tag. Item ids are simply the positions.
 */
package com.cyvitec.cyvitec.settings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.cyvitec.cyvitec.R

class SettingsListAdapter(context: Context, val items: List<SettingsItem>): BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item: SettingsItem = getItem(position)
        val title: String = item.title

        // Only DoubleRowSettingsItem carries a subtitle, so SingleRowSettingsItem and a plain
        // SettingsItem both fall through to the single-row layout.
        return if (item is DoubleRowSettingsItem) {
            val subtitle: String = item.subtitle
            // parent must be non-null here, because the !! throws otherwise. It is passed to
            // inflate with attachToRoot false, so the row takes the parent's layout params without
            // being added to the parent.
            buildDoubleRowHolderView(parent!!, title, subtitle)
        } else {
            buildSingleRowHolderView(parent!!, title)
        }
    }

    override fun getItem(position: Int): SettingsItem {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("InflateParams")
    private fun buildSingleRowHolderView(
        parent: ViewGroup,
        title: String
    ): View {
        val view: View = inflater.inflate(R.layout.settings_single_row, parent, false)

        val holder = SingleRowHolder(view)
        holder.txtTitle.text = title

        view.tag = holder

        return view
    }

    @SuppressLint("InflateParams")
    private fun buildDoubleRowHolderView(
        parent: ViewGroup,
        title: String,
        subTitle: String
    ): View {
        val view: View = inflater.inflate(R.layout.settings_double_row, parent, false)

        val holder = DoubleRowHolder(view)
        holder.txtTitle.text = title
        holder.txtSubtitle.text = subTitle

        view.tag = holder

        return view
    }

    open class SettingsItem(val title: String)
    class SingleRowSettingsItem(title: String) : SettingsItem(title)
    class DoubleRowSettingsItem(title: String, val subtitle: String) : SettingsItem(title)

    class SingleRowHolder(row: View?) {
        /**
         * The inflated layout must contain a TextView with id title, because a missing view or a
         * null row makes this cast throw.
         */
        val txtTitle = row?.findViewById<View>(R.id.title) as TextView
    }

    class DoubleRowHolder(row: View?) {
        val txtTitle = row?.findViewById<View>(R.id.title) as TextView
        val txtSubtitle = row?.findViewById<View>(R.id.subtitle) as TextView
    }
}
