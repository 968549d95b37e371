/*
 * Shows saved text prompts as a RecyclerView list in which each row can send its prompt text back
 * through onAdd or be deleted. A delete click calls onDelete with the model, removes that row from
 * the adapter's own list at the holder's current position, and calls onItemEmpty once no rows
 * remain. updateAdapter swaps in a copy of a new list and redraws every row.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptModel
import com.sydevo.aiartgenerator.databinding.ItemViewPromptHistoryBinding
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class TextPromptHistoryAdapter(
    private var promptList: ArrayList<TextPromptModel>,
    private val onAdd: (textPrompt: String) -> Unit,
    private val onDelete: (textPrompt: TextPromptModel) -> Unit,
    private val onItemEmpty: () -> Unit
) :
    RecyclerView.Adapter<TextPromptHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemViewPromptHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemViewPromptHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = promptList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val item = promptList[position]
            tvPrompt.text = item.prompt

            ivClear.setSafeOnClickListener {
                onDelete(item)
                // The bound position goes stale after earlier removals, so look up the current one
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    promptList.removeAt(currentPosition)
                    notifyItemRemoved(currentPosition)
                }
                // This runs after every delete click, so deleting the last remaining row calls
                // onItemEmpty.
                if (promptList.size == 0) {
                    onItemEmpty()
                }
            }

            tvAdd.setSafeOnClickListener {
                onAdd(item.prompt)
            }
        }
    }

    fun updateAdapter(promptList: List<TextPromptModel>) {
        // The copy keeps later removals from changing the caller's list.
        this.promptList = ArrayList(promptList)
        notifyDataSetChanged()
    }

}
