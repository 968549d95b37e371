/*
 * Binds a list of saved prompts into rows that each show the prompt text, a clear button and an
 * add button. Add hands the row's prompt string to onAdd. Clear reports the model through
 * onDelete, drops it from the held list, rebinds every row and calls onItemEmpty once nothing is
 * left. updateAdapter swaps in a new list and rebinds.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptModel
import com.sydevo.aiartgenerator.databinding.ItemViewPromptHistoryBinding
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class ArtPromptHistoryAdapter(
    private var promptList: ArrayList<ArtPromptModel>, private val onAdd: (prompt: String) -> Unit,
    private val onDelete: (model: ArtPromptModel) -> Unit,
    private val onItemEmpty: () -> Unit
) : RecyclerView.Adapter<ArtPromptHistoryAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemViewPromptHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return promptList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = promptList[position]
        holder.binding.apply {
            tvPrompt.text = model.prompt
            ivClear.setSafeOnClickListener {
                onDelete.invoke(model)
                // This removes from the same ArrayList object the caller passed in, so the
                // caller's list shrinks too; onDelete ran first, while the model was still in it.
                promptList.removeAt(position)
                notifyDataSetChanged()
                // Deleting the only remaining prompt, for example, leaves size 0 and fires
                // onItemEmpty.
                if (promptList.size == 0) {
                    onItemEmpty.invoke()
                }
            }
            tvAdd.setSafeOnClickListener {
                onAdd.invoke(model.prompt)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemViewPromptHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun updateAdapter(promptList: ArrayList<ArtPromptModel>) {
        this.promptList = promptList
        this.notifyDataSetChanged()
    }

}
