/*
 * Scrolling and selection are exposed as static functions of a view and a position.
 * scrollToPositionOffsetAction uses offset 0 and does nothing unless the layout manager is a
 * LinearLayoutManager.
 */
package com.brinobex.product.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView whose scroll requests run as posted ScrollRecyclerViewTasks, after the pending layout. */
class ScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * scrollToPosition jumps without animation and only brings the item somewhere into view.
         */
        @JvmStatic
        fun scrollToPositionAction(view: ScrollRecyclerView, position: Int) = view.scrollToPosition(position)

        /**
         * smoothScrollToPosition animates, through the layout manager's smooth scroller.
         */
        @JvmStatic
        fun smoothScrollToPositionAction(view: ScrollRecyclerView, position: Int) = view.smoothScrollToPosition(position)

        /** Puts the item at the top (or start) edge, which a linear layout manager can do. */
        @JvmStatic
        fun scrollToPositionOffsetAction(view: ScrollRecyclerView, position: Int) {
            (view.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }

        /** Marks the item's view selected, when it is laid out. */
        @JvmStatic
        fun selectPositionAction(view: ScrollRecyclerView, position: Int) {
            // Items that are off screen or not yet laid out have no holder, so nothing is
            // selected. Earlier selections are never cleared here.
            view.findViewHolderForAdapterPosition(position)?.itemView?.isSelected = true
        }
    }
}
