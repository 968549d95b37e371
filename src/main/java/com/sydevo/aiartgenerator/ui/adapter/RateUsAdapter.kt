/*
 * Shows rating emoji choices from RateUsModel items, each with a selected image, an unselected
 * image and a caption. Tapping a row stores its position and rebinds every row, so only that row
 * shows its selected image and black_and_white text. The others show the unselected image and
 * light_grayish text. The adapter takes no click callback, so the choice stays in selectedItem,
 * and colours are resolved through the context passed in.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.data.models.RateUsModel
import com.sydevo.aiartgenerator.databinding.ItemViewRateUsBinding

class RateUsAdapter(
    private val context: Context,
    private val rateUsEmojiList: MutableList<RateUsModel>,
) : RecyclerView.Adapter<RateUsAdapter.ViewHolder>() {
    /**
     * -1 matches no position, so every row starts unselected.
     */
    private var selectedItem = -1

    class ViewHolder(val binding: ItemViewRateUsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return rateUsEmojiList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = rateUsEmojiList[position]
        holder.binding.ivEmoji.setImageResource(currentItem.unSelectedImage)
        holder.binding.tvEmoji.text = currentItem.text

        // Both branches set the image and the text colour, so a recycled holder never keeps the
        // highlight of an earlier row.
        if (selectedItem == position) {
            holder.binding.ivEmoji.setImageResource(currentItem.selectedImage)
            holder.binding.tvEmoji.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_and_white
                )
            )
        } else {
            holder.binding.ivEmoji.setImageResource(currentItem.unSelectedImage)
            holder.binding.tvEmoji.setTextColor(ContextCompat.getColor(context, R.color.light_grayish))
        }

        // Tapping the already selected row stores the same position and redraws with the same
        // result.
        holder.itemView.setOnClickListener {
            selectedItem = position
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ViewHolder(ItemViewRateUsBinding.inflate(LayoutInflater.from(parent.context),parent, false))
        return itemView

    }
}
