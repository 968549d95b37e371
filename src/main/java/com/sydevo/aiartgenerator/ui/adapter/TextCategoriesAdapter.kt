/*
 * Shows prompt suggestion strings, each with an add control. Only a tap on tvAdd, not on the whole
 * row, passes that row's string to onItemClick. The adapter keeps the ArrayList it was given and
 * reads rows from it by position.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.databinding.ItemViewTextCategoriesBinding
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class TextCategoriesAdapter(
    private var suggestionsList: ArrayList<String>,
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<TextCategoriesAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemViewTextCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return suggestionsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentSuggestion = suggestionsList[position]
        holder.binding.apply {
            tvPrompt.text = currentSuggestion
            // The lambda captures currentSuggestion at bind time. Each rebind of a recycled holder
            // replaces the listener, so a tap reports the string that row currently shows.
            tvAdd.setSafeOnClickListener {
                onItemClick(currentSuggestion)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ViewHolder(
                ItemViewTextCategoriesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        return itemView

    }
}
