/*
 * Each page holder carries its own long-click callback, fixed when the holder is made.
 */
package com.brinobex.product.view.cycleScroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The adapter of a cycling view pager; its pages' view holders report long clicks. */
class CycleViewPagerViewAdapter {
    class ViewHolder(itemView: View, private val onLongClick: (position: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        companion object {
            /** Hands the long-clicked page's position on and consumes the long click. */
            @JvmStatic
            fun handleLongClick(holder: ViewHolder, view: View): Boolean {
                // bindingAdapterPosition is RecyclerView.NO_POSITION, -1, while the holder is
                // unbound or its position is pending, so the callback can receive -1.
                holder.onLongClick(holder.bindingAdapterPosition)
                return true
            }
        }
    }
}
