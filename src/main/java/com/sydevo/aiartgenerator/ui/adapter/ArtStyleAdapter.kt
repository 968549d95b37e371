/*
 * Shows the art style choices, treating row 0 as a placeholder entry and marking one row as
 * selected. The selected index lives in HomeFragment.selectedItemPosition rather than in the
 * adapter, so binding reads it and a click writes it. A click stores the row's position, rebinds
 * every row so the highlight moves, and then passes that row's ArtModel to onItemClick. Rows whose
 * model is not purchased show the pro badge.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.data.models.ArtModel
import com.sydevo.aiartgenerator.databinding.ItemViewArtStyleBinding
import com.sydevo.aiartgenerator.ui.fragments.HomeFragment
import com.sydevo.aiartgenerator.utils.px
import com.sydevo.aiartgenerator.utils.setImageTint

class ArtStyleAdapter(private val list: List<ArtModel>, private val onItemClick: (artModel: ArtModel) -> Unit) :
    RecyclerView.Adapter<ArtStyleAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemViewArtStyleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row 0 still reads its model: the placeholder ignores its image and name, but its
        // isPurchased flag and the click callback still use it.
        val model = list[position]
        holder.binding.apply {
            // Position 0 is the "no style" entry. Its model image and name are ignored, and a
            // tinted placeholder with 25.px padding and a 28-pixel bottom text margin is shown
            // instead. Other rows put back the layout's plain image, padding and margin, since a
            // recycled row may have shown the placeholder.
            if (position == 0) {
                tvArt.text = ""
                ivArt.setImageResource(R.drawable.no_style)
                ivArt.setImageTint(R.color.black_and_white)
                ivArt.setPadding(25.px, 25.px, 25.px, 25.px)
                (tvArt.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 28)
            } else {
                ivArt.setImageResource(model.artImage)
                tvArt.text = model.artName
                ivArt.clearColorFilter()
                ivArt.setPadding(3.px, 3.px, 3.px, 3.px)
                (tvArt.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 4.px, 0, 0)
            }


            // Both branches set the background, so a recycled row that was once selected loses the
            // highlight; resource 0 clears it.
            if (HomeFragment.selectedItemPosition == position) {
                ivArt.setBackgroundResource(R.drawable.bg_rounded_selected)
            } else {
                ivArt.setBackgroundResource(0)
            }
            if (model.isPurchased) {
                holder.binding.ivPro.visibility = View.GONE
            } else {
                holder.binding.ivPro.visibility = View.VISIBLE
            }
            // The position is saved and all rows are rebound before onItemClick runs, so the
            // callback already sees the new HomeFragment value.
            holder.itemView.setOnClickListener {
                HomeFragment.selectedItemPosition = position
                notifyDataSetChanged()
                onItemClick.invoke(model)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemViewArtStyleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
