/*
 * Lists font names and draws each name in its own typeface, so the row previews the font.
 * Selection is held in this adapter and starts at 0. The selected row gets the blue background and
 * white text, and the rest get the unselected background and grey text. A click reports the font
 * name, then records the position and rebinds all rows.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.databinding.ItemViewFontStyleBinding
import com.sydevo.aiartgenerator.utils.getColorCompat
import com.sydevo.aiartgenerator.utils.getSelectedFont
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class FontAdapter(
    private val context: Context,
    private val list: List<String>,
    private val onItemClick: (fontStyle: String) -> Unit
) : RecyclerView.Adapter<FontAdapter.ViewHolder>() {
    private var selectedItemPosition = 0

    class ViewHolder(val binding: ItemViewFontStyleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            tvLines.text = list[position]
            // The same string shown as the text is passed to getSelectedFont with the adapter's
            // stored context, and the result becomes the row's typeface.
            tvLines.typeface = context.getSelectedFont(list[position])
            if (selectedItemPosition == position) {
                root.setBackgroundResource(R.drawable.bg_rounded_blue)
                tvLines.setTextColor(tvLines.context.getColorCompat(R.color.white))
            } else {
                root.setBackgroundResource(R.drawable.bg_rounded_unselected)
                tvLines.setTextColor(tvLines.context.getColorCompat(R.color.light_grayish))
            }

        }
        // onItemClick runs before selectedItemPosition is updated and the rows are rebound.
        holder.itemView.setSafeOnClickListener {
            onItemClick.invoke(list[position])
            selectedItemPosition = position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemViewFontStyleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
