/*
 * Supplies one pager page per integer in animationList and hands that integer to the page's
 * animation view.
 */
package com.sydevo.aiartgenerator.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.databinding.ItemViewPagerBinding

class ViewPagerAdapter(
    private val animationList:List<Int>
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemViewPagerBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemViewPagerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int  = animationList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position is the list index, so page 0 uses animationList[0]. The list stays fixed
        // because the adapter has no way to replace it.
        holder.binding.animation.setAnimation(animationList[position])
    }
}
