/*
 * Shows an MPAndroidChart marker for a highlighted bar, with one icon-and-label row for each item
 * that itemsCreator returns. refreshContent rebuilds the list of reused row views to match the
 * item count, binds each row and then lets the base class measure the view. draw asks
 * getOffsetForDrawingAtPoint for a position, moves the triangle over the touch point and paints
 * the view. offsetPoint is one shared instance, so each call overwrites the offset that the
 * previous call returned.
 */
package mpj.ui.screens.health.chart

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import mpj.ui.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ViewConstructor")
class BarChartTooltip(
    context: Context,
    private val itemsCreator: (Entry, Chart<*>, Context) -> List<ChartTooltipItem>,
) : MarkerView(context, R.layout.tooltip) {
    private val viewTriangle = this.findViewById<View>(R.id.triangle)
    private val itemsLayout = this.findViewById<LinearLayoutCompat>(R.id.items)
    private val offsetPoint: MPPointF = MPPointF.getInstance()
    private val itemContainers = mutableListOf<ItemContainer>()
    private val contentLeft get() = chartView?.viewPortHandler?.contentLeft() ?: 0f
    private val contentRight get() = chartView?.viewPortHandler?.contentRight() ?: 0f
    /**
     * Half the view's width, used to centre the triangle on the touch point.
     */
    fun View.centerXFloat() = width / 2f

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        // offset.x is the tooltip's left edge minus posX, so this puts the triangle's centre at
        // posX. For example, posX 200 and width 100 give left 150 and offset.x -50, so the
        // triangle sits at 50 minus half its own width.
        viewTriangle?.let { it.x = -(it.centerXFloat() + offset.x) }
        val saveId = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        // Calls View.draw on the canvas after it has been translated, so the tooltip renders at
        // the computed spot.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Centres the tooltip on posX, then clamps it between contentLeft and contentRight. For
        // example, posX 30, width 100 and contentLeft 10 give a left edge of 10 and an offset of
        // -20.
        offsetPoint.x =
            max(contentLeft, min(posX - width / 2f, contentRight - width)) - posX
        // Cancels posY, so the tooltip's top always lines up with the top of the chart.
        offsetPoint.y = -posY
        return offsetPoint
    }

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        val items = itemsCreator(entry, this.chartView, this.context)
        // Positive means more rows are needed and negative means there are surplus rows; the views
        // in itemsLayout stay index-aligned with itemContainers.
        when (val newCount = items.size - itemContainers.size) {
            0 -> {}
            in Int.MIN_VALUE..<0 -> {
                // Keeps the first items.size containers, and the next line removes the matching
                // trailing views.
                itemContainers.retainAll(itemContainers.take(items.size))
                itemsLayout?.removeViews(items.size, abs(newCount))
            }

            else -> {
                val inflater = LayoutInflater.from(this.context)
                repeat(newCount) {
                    // attachToRoot is false so the view gets itemsLayout's layout params, and it
                    // is attached once by addView below.
                    val view = inflater.inflate(
                        R.layout.tooltip_item,
                        itemsLayout,
                        false
                    )
                    itemContainers.add(ItemContainer(view))
                    itemsLayout?.addView(view)
                }
            }
        }
        items.forEachIndexed { index, tooltipItem ->
            itemContainers[index].bind(tooltipItem)
        }
        // The base call measures and lays out the view, so it must run after binding for the width
        // in the offset math to match the new rows.
        super.refreshContent(entry, highlight)
    }

    /**
     * One row's label text and the ARGB colour for its icon tint.
     */
    class ChartTooltipItem(val text: String, @param:ColorInt val colorInt: Int)

    /**
     * Holds one inflated row's views and remembers the last tint, so rebinding the same colour
     * does not reset the tint list.
     */
    private inner class ItemContainer(rootView: View) {
        val icon = rootView.findViewById<ImageView>(R.id.icon)
        val label = rootView.findViewById<TextView>(R.id.label)
        @ColorInt
        var lastColor: Int? = null

        fun bind(item: ChartTooltipItem) {
            if (lastColor == null || item.colorInt != lastColor) {
                icon?.imageTintList = ColorStateList.valueOf(item.colorInt)
                lastColor = item.colorInt
            }
            (if (item.text == label?.text) null else item.text)?.let {
                label?.text = it
            }
        }
    }
}
