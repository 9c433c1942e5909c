/*
 * Draws a letter index over the right edge of the list and turns touches on it into jumps to the
 * adapter's sections. The letters come from the adapter when it is a SectionIndexer and are read
 * again on every draw and touch. The setters only store the colours, sizes and margins that draw
 * uses. A touch that starts inside the bar is intercepted, and each new letter under the finger
 * scrolls the list and calls setupRecycler. Lifting or cancelling ends the gesture and calls
 * requestBrands.
 */
package com.dalterel.design.lists.sticky_headers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brands.BrandsControllerBase
import sectionlist.IndexLetter
import sectionlist.SectionIndexer

/**
 * A list with a letter index along its right edge (a fast scroller): the letters are the adapter's
 * sections ([SectionIndexer]), those the list has no section for drawn faded. Touching or dragging
 * over a letter scrolls the list to its section and tells the index listener.
 */
class IndexFastScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 1f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var cornerRadius = 0f
    private var barWidth = 0f
    private var horizontalMargin = 0f
    private var marginBottom = 0f
    private var strokeVisible = true
    private var listener: BrandsControllerBase? = null
    private var touching = false
    private var touchedLetter: IndexLetter? = null

    /** Where the index is drawn and touched, in this view's coordinates. */
    val indexBarBounds: RectF
        get() = RectF(width - horizontalMargin - barWidth, paddingTop + horizontalMargin, width - horizontalMargin, height - marginBottom)

    private val letters: List<IndexLetter>
        get() = (adapter as? SectionIndexer)?.sections.orEmpty()

    fun setIndexBarColor(@ColorRes color: Int) {
        barPaint.color = ContextCompat.getColor(context, color)
        strokePaint.color = ContextCompat.getColor(context, color)
    }

    fun setIndexBarTextColor(@ColorRes color: Int) {
        textPaint.color = ContextCompat.getColor(context, color)
    }

    fun setIndexTextSize(size: Float) {
        textPaint.textSize = size
    }

    fun setIndexBarCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    fun setIndexBarWidth(width: Float) {
        barWidth = width
    }

    fun setIndexbarHorizontalMargin(margin: Float) {
        horizontalMargin = margin
    }

    fun setIndexBarMarginBottom(margin: Float) {
        marginBottom = margin
    }

    fun setIndexBarStrokeVisibility(visible: Boolean) {
        strokeVisible = visible
    }

    fun setTypeface(@FontRes font: Int) {
        textPaint.typeface = ResourcesCompat.getFont(context, font) ?: Typeface.DEFAULT
    }

    fun setIndexBarListener(listener: BrandsControllerBase) {
        this.listener = listener
    }

    override fun draw(canvas: Canvas) {
        // The list is drawn first, so the bar sits on top of its items and decorations.
        super.draw(canvas)
        val letters = letters
        if (letters.isEmpty() || barWidth <= 0f) return
        val bar = indexBarBounds
        canvas.drawRoundRect(bar, cornerRadius, cornerRadius, barPaint)
        if (strokeVisible) canvas.drawRoundRect(bar, cornerRadius, cornerRadius, strokePaint)
        val slot = bar.height() / letters.size
        val color = textPaint.color
        letters.forEachIndexed { index, letter ->
            textPaint.alpha = if (letter.isAvailable) 255 else 80
            // Centres each glyph in its slot. For slot 10, index 0, top 16, ascent -20 and descent
            // 5, the baseline is 16 + 5 + 7.5 = 28.5.
            val baseline = bar.top + slot * index + slot / 2 - (textPaint.ascent() + textPaint.descent()) / 2
            canvas.drawText(letter.letter, bar.centerX(), baseline, textPaint)
        }
        // Setting the colour also resets the alpha that the loop changed for faded letters.
        textPaint.color = color
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        (event.actionMasked == MotionEvent.ACTION_DOWN && inIndexBar(event)) || super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // touching marks a gesture that began in the bar. Moves count only while it is set,
            // even after the finger leaves the bar.
            MotionEvent.ACTION_DOWN -> if (inIndexBar(event)) {
                touching = true
                scrollToLetterAt(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> if (touching) {
                scrollToLetterAt(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (touching) {
                touching = false
                // Clearing touchedLetter lets the next gesture scroll to the same letter again.
                touchedLetter = null
                listener?.requestBrands()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun inIndexBar(event: MotionEvent) = letters.isNotEmpty() && indexBarBounds.contains(event.x, event.y)

    /** Scrolls to the section of the letter at [y], when the list has one and it isn't the one already touched. */
    private fun scrollToLetterAt(y: Float) {
        val letters = letters
        val bar = indexBarBounds
        // The slot index is clamped, so a finger above or below the bar picks the first or last
        // letter. With top 16 and slot 10, y 71 gives 5.5, which selects the sixth letter; y 0
        // gives -1.6, which is clamped to 0.
        val letter = letters[((y - bar.top) / (bar.height() / letters.size)).toInt().coerceIn(0, letters.size - 1)]
        // Faded letters are skipped, and repeated moves within one slot do nothing after the
        // first.
        if (!letter.isAvailable || letter == touchedLetter) return
        touchedLetter = letter
        val position = (adapter as SectionIndexer).getPositionForSection(letter)
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: scrollToPosition(position)
        listener?.setupRecycler(letter)
    }
}
