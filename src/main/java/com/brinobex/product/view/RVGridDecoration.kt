/*
 * Adds spacing between the cells of a RecyclerView that uses a GridLayoutManager, and can paint
 * that spacing in one color. getItemOffsets reserves a gap around each child based on its span
 * index, span size and span group. onDraw then paints rectangles over those same reserved areas
 * with a single lazily built Paint. Both use isInLastRowOrColumn so that no gap follows the final
 * row, or the final column when scrolling horizontally. With isDrawAll the outer edges also get a
 * gap; without it only inner gaps exist, and both methods do nothing when there is no adapter, no
 * items or no grid layout manager.
 */
package com.brinobex.product.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * decorationSize is the gap in pixels, decorationColor the paint color (default 0), and isDrawAll
 * adds gaps on the outer border as well.
 */
class RVGridDecoration(
    val decorationSize: Int,
    val decorationColor: Int = 0,
    val isDrawAll: Boolean = false
) : RecyclerView.ItemDecoration() {
    /**
     * The Paint is built on the first drawColor call, so decorationColor is read then and not
     * changed later.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = decorationColor
        }
    }

    private fun drawColor(canvas: Canvas, x1: Int, y1: Int, x2: Int, y2: Int) {
        canvas.drawRect(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat(), paint)
    }

    /**
     * Tells whether an item sits after the last position that closes a full line of spans, meaning
     * it has no line after it.
     */
    private fun isInLastRowOrColumn(
        itemPosition: Int,
        itemCount: Int,
        spanCount: Int,
        layoutManager: GridLayoutManager
    ): Boolean {
        // The final adapter position always counts as last.
        if (itemPosition == itemCount - 1) {
            return true
        }
        if (itemCount - 1 - itemPosition < spanCount) {
            // Only items within spanCount of the end are checked. The loop scans backwards for the
            // nearest earlier item whose span ends exactly at spanCount. Example with 3 spans and
            // 6 single-span items: for item 4, i=2 ends a line, so 4 > 2 gives true.
            for (i in itemCount - 2 downTo maxOf(itemCount - 1 - spanCount, 0)) {
                val spaceIndex =
                    layoutManager.spanSizeLookup.getSpanIndex(i, layoutManager.spanCount)
                if (spaceIndex + layoutManager.spanSizeLookup.getSpanSize(i)
                    == spanCount
                ) {
                    // Items up to and including the line-closing item i are in an earlier line.
                    return itemPosition > i
                }
            }
            // When no line-closing item is found near the end, every valid position in that range
            // counts as last.
            if (itemPosition > -1) {
                return true
            }
        }
        return false
    }

    /**
     * The span axis (columns when vertical, rows when horizontal) splits the gap into integer
     * per-item shares. The cross axis uses decorationSize as it is.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            return
        }
        // Children being removed or not yet bound have no adapter position and get no offsets.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val spacePosition =
            layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount)
        val itemSpanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)
        if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
            //计算避免出现小数宽度，重新计算所有尺寸
            val dSize = if (decorationSize % spanCount == 0) {
                decorationSize
            } else {
                // Rounds down to a multiple of spanCount, for example decorationSize 10 with 3
                // spans gives 9.
                spanCount * (decorationSize / spanCount)
            }
            //避免item宽度出现小数或者最后一个Item未填满一行时，多次计算出现的小数部分导致宽度出现偏差，减小Item宽度
            val itemBaseWidth =
                if (itemSpanSize == spanCount) {
                    // A full-span item takes the whole gap on both sides with isDrawAll, otherwise
                    // no gap.
                    if (isDrawAll) {
                        dSize * 2
                    } else {
                        0
                    }
                } else {
                    ((if (isDrawAll) {
                        // This is the total left plus right offset each item gets. With 3 spans
                        // and dSize 9 it is 12 with isDrawAll and 6 without.
                        1
                    } else {
                        -1
                    }) + spanCount) * dSize / spanCount
                }
            if (isDrawAll) {
                // Example with 3 spans, dSize 9 and base 12: the columns get left/right 9/3, 6/6
                // and 3/9. That makes outer edges of 9 and inner gaps of 3+6=9.
                outRect.left = dSize * (spacePosition + 1) - spacePosition * itemBaseWidth
                outRect.right = itemBaseWidth - outRect.left
                // An item in span group 0 is taken as being in the first row.
                if (layoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount) == 0) {
                    // The top and bottom gaps use the unrounded decorationSize.
                    outRect.top = decorationSize
                } else {
                    outRect.top = 0
                }
                // Full-span items get no bottom gap even with isDrawAll.
                if (itemSpanSize == layoutManager.spanCount) {
                    outRect.bottom = 0
                } else {
                    outRect.bottom = decorationSize
                }
            } else {
                // Example with 3 spans, dSize 9 and base 6: the columns get left/right 0/6, 3/3
                // and 6/0, so each inner gap is 9 and the edges get nothing.
                outRect.left = spacePosition * (dSize - itemBaseWidth)
                outRect.right = itemBaseWidth - outRect.left
                outRect.top = 0
                if (itemSpanSize == layoutManager.spanCount) {
                    outRect.bottom = 0
                } else {
                    // The last line gets no bottom gap, so the list ends flush with its final
                    // items.
                    outRect.bottom = if (isInLastRowOrColumn(
                            itemPosition,
                            itemCount,
                            spanCount,
                            layoutManager
                        )
                    ) {
                        0
                    } else {
                        decorationSize
                    }
                }
            }
        } else {
            //计算避免出现小数宽度，重新计算尺寸
            val dSize = if (decorationSize % spanCount == 0) {
                decorationSize
            } else {
                spanCount * (decorationSize / spanCount)
            }
            //避免item宽度出现小数或者最后一个Item未填满一行时，多次计算出现的小数部分导致宽度出现偏差，减小Item宽度
            val itemBaseWidth = if (itemSpanSize == spanCount) {
                if (isDrawAll) {
                    dSize * 2
                } else {
                    0
                }
            } else {
                ((if (isDrawAll) {
                    1
                } else {
                    -1
                }) + spanCount) * dSize / spanCount
            }
            if (isDrawAll) {
                // This mirrors the vertical case with top and bottom along the span axis. With 3
                // rows and dSize 9, tops/bottoms are 9/3, 6/6 and 3/9.
                outRect.top = dSize * (spacePosition + 1) - spacePosition * itemBaseWidth
                outRect.bottom = itemBaseWidth - outRect.top
                if (layoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount) == 0) {
                    // Only items in the first span group, which is the first column here, get a
                    // left edge gap.
                    outRect.left = decorationSize
                } else {
                    outRect.left = 0
                }
                if (itemSpanSize == layoutManager.spanCount) {
                    outRect.right = 0
                } else {
                    outRect.right = decorationSize
                }
            } else {
                outRect.top = spacePosition * (dSize - itemBaseWidth)
                outRect.bottom = itemBaseWidth - outRect.top
                outRect.left = 0
                if (itemSpanSize == layoutManager.spanCount) {
                    outRect.right = 0
                } else {
                    // Items in the last column get no right gap.
                    outRect.right = if (isInLastRowOrColumn(
                            itemPosition,
                            itemCount,
                            spanCount,
                            layoutManager
                        )
                    ) {
                        0
                    } else {
                        decorationSize
                    }
                }
            }
        }
    }

    /**
     * Paints the strips that getItemOffsets reserved, working out each strip from the child's
     * bounds plus its layout margins.
     */
    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(canvas, parent, state)
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            return
        }
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val itemBaseWidth = decorationSize
        val isVerticalOrientation = layoutManager.orientation == GridLayoutManager.VERTICAL
        // verticalDecoration is the width of the strips between columns. It is rounded only when
        // the grid scrolls vertically, which matches dSize in getItemOffsets.
        val verticalDecoration =
            if (isVerticalOrientation && decorationSize % spanCount != 0) {
                spanCount * (decorationSize / spanCount)
            } else {
                itemBaseWidth
            }
        // horizontalDecoration is the height of the strips between rows. It is rounded only in
        // horizontal orientation.
        val horizontalDecoration =
            if (!isVerticalOrientation && decorationSize % spanCount != 0) {
                spanCount * (decorationSize / spanCount)
            } else {
                itemBaseWidth
            }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(child)
            if (itemPosition == RecyclerView.NO_POSITION) {
                // Reaching a child with no adapter position ends drawing for all remaining
                // children in this pass.
                return
            }
            val spacePosition =
                layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount)
            val itemSpanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // In vertical mode with isDrawAll, the bottom strip of a first-column item reaches
            // left over the outer edge gap.
            val canvasStartL =
                child.left - lp.leftMargin - if (isDrawAll && spacePosition == 0 && isVerticalOrientation) {
                    verticalDecoration
                } else {
                    0
                }
            // The bottom strip reaches right over the gap on the right. It stops at the child when
            // the item ends the line (vertical) or is in the last column (horizontal), unless
            // isDrawAll is set.
            val canvasEndL =
                child.right + lp.rightMargin + if (isDrawAll) {
                    verticalDecoration
                } else {
                    if (isVerticalOrientation) {
                        if (spacePosition + itemSpanSize != spanCount) {
                            verticalDecoration
                        } else {
                            0
                        }
                    } else {
                        if (isInLastRowOrColumn(itemPosition, itemCount, spanCount, layoutManager)) {
                            0
                        } else {
                            verticalDecoration
                        }
                    }
                }
            // In horizontal mode with isDrawAll, the right strip of a first-row item reaches up
            // over the top edge gap.
            val canvasStartT =
                child.top - lp.topMargin - if (isDrawAll && spacePosition == 0 && !isVerticalOrientation) {
                    horizontalDecoration
                } else {
                    0
                }
            val canvasEndT = child.bottom + lp.bottomMargin
            val canvasStartB = child.bottom + lp.bottomMargin
            val canvasEndB = canvasStartB + horizontalDecoration
            val canvasStartR = child.right + lp.rightMargin
            val canvasEndR = canvasStartR + verticalDecoration
            // These two flags are always false with isDrawAll, so they never suppress strips in
            // that mode.
            val inFullSpanSize = spacePosition + itemSpanSize == spanCount && !isDrawAll
            val inLastRowOrColumn =
                isInLastRowOrColumn(itemPosition, itemCount, spanCount, layoutManager) && !isDrawAll
            // fullSpanSize checks only the span size, while inFullSpanSize checks whether the item
            // ends a line of spans.
            val fullSpanSize = itemSpanSize == spanCount
            //底部空白区域颜色绘制
            if ((!fullSpanSize || !isVerticalOrientation) && (!inFullSpanSize || isVerticalOrientation) && (!inLastRowOrColumn || !isVerticalOrientation)) {
                // Vertical: skipped for full-span items and for the last row. Horizontal: skipped
                // only when the item ends its column.
                drawColor(canvas, canvasStartL, canvasStartB, canvasEndL, canvasEndB)
            }
            //右边空白尺寸颜色绘制
            if ((!fullSpanSize || isVerticalOrientation) && (!inFullSpanSize || !isVerticalOrientation) && (!inLastRowOrColumn || isVerticalOrientation)) {
                // Vertical: skipped when the item ends its line. Horizontal: skipped for full-span
                // items and for the last column.
                drawColor(canvas, canvasStartR, canvasStartT, canvasEndR, canvasEndT)
            }
            if (isVerticalOrientation) {
                //最左边空白尺寸颜色绘制
                if (isDrawAll && spacePosition == 0) {
                    // Left outer strip beside first-column items, covering only the child's
                    // height.
                    drawColor(
                        canvas,
                        child.left - lp.leftMargin - verticalDecoration,
                        child.top - lp.topMargin,
                        child.left - lp.leftMargin,
                        child.bottom + lp.bottomMargin
                    )
                }
                //最上边空白尺寸颜色绘制
                if (isDrawAll && layoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount) == 0) {
                    // Top outer strip above first-row items. It extends left over the corner only
                    // for column 0, and always extends right over the next gap.
                    drawColor(
                        canvas,
                        child.left - lp.leftMargin - (if (spacePosition == 0) verticalDecoration else 0),
                        child.top - lp.topMargin - horizontalDecoration,
                        child.right + lp.rightMargin + verticalDecoration,
                        child.top - lp.topMargin
                    )
                }
            } else {
                //最上边空白尺寸颜色绘制
                if (isDrawAll && spacePosition == 0) {
                    // Top outer strip above first-row items in horizontal mode. It covers both
                    // side gaps.
                    drawColor(
                        canvas,
                        child.left - lp.leftMargin - verticalDecoration,
                        child.top - lp.topMargin - horizontalDecoration,
                        child.right + lp.rightMargin + verticalDecoration,
                        child.top - lp.topMargin
                    )
                }
                //最左边空白尺寸颜色绘制
                if (isDrawAll && layoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount) == 0) {
                    // Left outer strip for the first column in horizontal mode. It extends down
                    // over the gap below the child.
                    drawColor(
                        canvas,
                        child.left - lp.leftMargin - verticalDecoration,
                        child.top - lp.topMargin,
                        child.left - lp.leftMargin,
                        child.bottom + lp.bottomMargin + horizontalDecoration
                    )
                }
            }
        }
    }
}
