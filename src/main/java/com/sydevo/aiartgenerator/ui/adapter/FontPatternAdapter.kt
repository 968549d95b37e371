/*
 * Shows a list of drawable resource IDs as pattern swatches and ticks the chosen one. The chosen
 * index is kept in the static ImageWithTextFragment.fontPatternItemSelected, not in the adapter,
 * so the fragment shares it and it outlives this adapter. A tap writes that index, rebinds every
 * row, then passes the resource ID to onItemClick.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.databinding.ItemViewFontPatternsBinding
import com.sydevo.aiartgenerator.ui.fragments.ImageWithTextFragment
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class FontPatternAdapter(
    private val imagesList: MutableList<Int>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<FontPatternAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemViewFontPatternsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return imagesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = imagesList[position]
        holder.binding.ivColor.setImageResource(item)
        holder.itemView.setSafeOnClickListener {
            // The index is stored before notifyDataSetChanged so the rebind below reads the new
            // value and moves the tick.
            ImageWithTextFragment.fontPatternItemSelected = position
            notifyDataSetChanged()
            onItemClick(item)
        }
        // This runs on every bind so a recycled holder drops a tick left over from its previous
        // row.
        holder.binding.ivSelected.isVisible = ImageWithTextFragment.fontPatternItemSelected == position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ViewHolder(ItemViewFontPatternsBinding.inflate(LayoutInflater.from(parent.context),parent, false))
        return itemView

    }
}
