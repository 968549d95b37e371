/*
 * Shows saved images by loading each model's imagePath with Glide, center-cropped, with a
 * placeholder shown while loading. A tap passes that path string to onItemClick. updateAdapter
 * swaps in a whole new list and rebinds every row, which is why imagesList is a var.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.data.models.SavedImagesModel
import com.sydevo.aiartgenerator.databinding.ItemViewSavedImagesBinding
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class SavedImagesAdapter(
    private val context: Context,
    private var imagesList: MutableList<SavedImagesModel>,
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<SavedImagesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemViewSavedImagesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return imagesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = imagesList[position]
        // into() on the same ImageView replaces Glide's earlier request for it, so a recycled cell
        // does not end up showing the previous row's image.
        Glide.with(context)
            .load(model.imagePath)
            .placeholder(R.drawable.ic_placeholder)
            .centerCrop()
            .into(holder.binding.ivSaved)

        holder.itemView.setSafeOnClickListener {
            onItemClick(model.imagePath)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ViewHolder(
            ItemViewSavedImagesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        return itemView

    }

    /**
     * The given list is stored as is, not copied. With no diffing, every visible row is rebound.
     */
    fun updateAdapter(imagesList: MutableList<SavedImagesModel>) {
        this.imagesList = imagesList
        notifyDataSetChanged()
    }
}
