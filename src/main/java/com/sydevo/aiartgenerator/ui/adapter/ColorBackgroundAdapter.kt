/*
 * Shows a row of colour swatches for the background choice, each item being a drawable resource id
 * drawn into ivColor. The chosen index lives in ImageWithTextFragment.backgroundColorItemSelected.
 * Binding reads it to show the check mark, and a click overwrites it before rebinding every row
 * and passing the item's resource id to onItemClick.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydevo.aiartgenerator.databinding.ItemViewColorsBinding
import com.sydevo.aiartgenerator.ui.fragments.ImageWithTextFragment
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class ColorBackgroundAdapter(
    private val imagesList: List<Int>,
    private val onItemClick: (item: Int) -> Unit
) : RecyclerView.Adapter<ColorBackgroundAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemViewColorsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return imagesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = imagesList[position]
        holder.binding.apply {
            ivColor.setImageResource(item)
            holder.itemView.setSafeOnClickListener {
                ImageWithTextFragment.backgroundColorItemSelected = position
                notifyDataSetChanged()
                onItemClick.invoke(item)
            }
            // This is set both ways on every bind, so a recycled swatch drops a check mark left
            // from its former position.
            ivSelected.visibility = if (ImageWithTextFragment.backgroundColorItemSelected == position)
                View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemViewColorsBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }
}
