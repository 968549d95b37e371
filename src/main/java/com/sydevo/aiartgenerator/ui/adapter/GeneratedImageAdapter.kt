/*
 * Shows generated bitmaps and passes the tapped bitmap to onImageClick. Each row also has a
 * generateMore control, shown only on the last row, whose tap calls onGenerateMoreClick. The
 * adapter keeps the caller's list object, not a copy. Bitmaps the caller adds to it appear after
 * the caller issues a notify call.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.databinding.ItemViewGeneratedImageBinding
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class GeneratedImageAdapter(
    private val imagesList: MutableList<Bitmap>,
    private val onImageClick: (Bitmap) -> Unit,
    private val onGenerateMoreClick: () -> Unit,
) : RecyclerView.Adapter<GeneratedImageAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemViewGeneratedImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return imagesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bitmap = imagesList[position]
        holder.binding.ivGeneratedImage.setImageBitmap(bitmap)
        holder.itemView.setSafeOnClickListener {
            onImageClick(bitmap)
        }
        // The control is hidden first because holders are recycled. With 3 images, only position 2
        // turns it on, and a holder reused from row 2 at row 0 is hidden again here.
        holder.binding.generateMore.apply {
            isVisible = false
            if (imagesList.isNotEmpty()) {
                if (position == imagesList.size - 1) {
                    isVisible = true
                }
            } else {
                isVisible = true
            }
        }
        // The listener is attached on every row, but it can only be tapped where the control is
        // visible.
        holder.binding.generateMore.setSafeOnClickListener {
            onGenerateMoreClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ViewHolder(
                ItemViewGeneratedImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        return itemView

    }
}
