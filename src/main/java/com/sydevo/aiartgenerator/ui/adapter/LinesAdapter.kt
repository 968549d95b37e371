/*
 * Lists string options as chips, with one highlighted at a time. selectedItemPosition starts at 0,
 * so the first chip is highlighted before any tap. A tap reports the string, stores the new index
 * and rebinds all rows so the old highlight clears.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.databinding.ItemViewNumberOfLinesBinding
import com.sydevo.aiartgenerator.utils.getColorCompat
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class LinesAdapter(
    private val list: MutableList<String>,
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<LinesAdapter.ViewHolder>() {
    /**
     * Position of the highlighted chip. The default of 0 marks the first item as selected even
     * before any user input.
     */
    private var selectedItemPosition = 0

    class ViewHolder(val binding: ItemViewNumberOfLinesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            tvLines.text = list[position]
            // Both branches set the background and the text colour, because a recycled holder
            // otherwise keeps the style from its last row.
            if (selectedItemPosition == position) {
                root.setBackgroundResource(R.drawable.bg_rounded_blue)
                tvLines.setTextColor(tvLines.context.getColorCompat(R.color.white))
            } else {
                root.setBackgroundResource(R.drawable.bg_rounded_unselected)
                tvLines.setTextColor(tvLines.context.getColorCompat(R.color.light_grayish))
            }
        }
        holder.itemView.setSafeOnClickListener {
            // The callback runs before the index changes, so it still fires when the already
            // highlighted chip is tapped again.
            onItemClick(list[position])
            selectedItemPosition = position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ViewHolder(
                ItemViewNumberOfLinesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        return itemView

    }
}
