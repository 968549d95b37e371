/*
 * Lists aspect ratio choices as an icon plus a ratio label, and highlights one selected row in
 * blue with white text and icon. Selection is kept in this adapter and starts at row 0, so the
 * first ratio is highlighted before any click. A click reports the ratio label, records the
 * position and rebinds all rows.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.data.models.AspectRatioModel
import com.sydevo.aiartgenerator.databinding.ItemViewAspectRatioBinding
import com.sydevo.aiartgenerator.utils.getColorCompat
import com.sydevo.aiartgenerator.utils.setImageTint

class AspectRatioAdapter(
    private val list: List<AspectRatioModel>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<AspectRatioAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemViewAspectRatioBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var selectedItemPosition = 0

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            ivRatio.setImageResource(model.image)
            tvRatio.text = model.ratio
            // Both branches set the background, text colour and icon tint, so a recycled row never
            // keeps the look of its previous position.
            if (selectedItemPosition == position) {
                root.setBackgroundResource(R.drawable.bg_rounded_blue)
                tvRatio.setTextColor(tvRatio.context.getColorCompat(R.color.white))
                ivRatio.setImageTint(R.color.white)
            } else {
                root.setBackgroundResource(R.drawable.bg_rounded_unselected)
                tvRatio.setTextColor(tvRatio.context.getColorCompat(R.color.light_grayish))
                ivRatio.setImageTint(R.color.light_grayish)
            }
        }

        holder.itemView.setOnClickListener {
            // The label read here is the model.ratio set during binding, so the callback gets the
            // ratio string; it runs before selectedItemPosition changes.
            onItemClick.invoke(holder.binding.tvRatio.text.toString())
            selectedItemPosition = position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemViewAspectRatioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
