/*
 * Draws a scanner-style overlay: a translucent dark mask over the whole view except a centered
 * square, then four orange L-shaped brackets on that square's corners. Every onDraw resets the
 * shared paint, path and rect and recomputes all geometry from the current view size, so nothing
 * from one frame carries into the next. Sizes come from two companion constants in raw pixels, not
 * density-scaled units.
 */
package com.cyvitec.cyvitec.recipes.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvitec.cyvitec.R

class ViewfinderView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {
    /**
     * These three objects are reused on every draw instead of being allocated per frame, which is
     * why onDraw resets them first.
     */
    private val paint = Paint()
    private val path = Path()
    private val frame = Rect()

    override fun onDraw(canvas: Canvas) {
        // The reset matters: the paint ends each frame in STROKE style, and without it the next
        // frame's mask rectangles would draw as outlines instead of fills.
        paint.reset()
        path.reset()
        // Integer division; for a 1080x1920 view the center is (540, 960), giving a frame of left
        // 240, top 660, right 840, bottom 1260.
        val presetY = height / 2
        val presetX = width / 2

//        define the center square
        frame.set(
            presetX - squareSides, //left
            presetY - squareSides, //top
            presetX + squareSides, //right
            presetY + squareSides //bottom
        )

//        set dim overlay outside the the center square
        paint.color = ContextCompat.getColor(context, R.color.black_30)
        // Four bands tile everything around the frame: a full-width strip above it, left and right
        // strips beside it, and a full-width strip below.
        canvas.drawRect(
            0f, 0f, width.toFloat(), frame.top.toFloat(), paint
        )
        canvas.drawRect(
            0f, frame.top.toFloat(), frame.left.toFloat(), (frame.bottom + 1).toFloat(), paint
        )
        canvas.drawRect(
            frame.right + 1.toFloat(),
            frame.top.toFloat(),
            width.toFloat(),
            (frame.bottom + 1).toFloat(),
            paint
        )
        canvas.drawRect(
            0f,
            frame.bottom + 1.toFloat(),
            width.toFloat(),
            height.toFloat(),
            paint
        )

//        draw orange frame around center square
        paint.color = ContextCompat.getColor(
            context, R.color.cyvitec_orange
        )
        // The stroke is centered on the frame edges, so the brackets extend 5 px inside and 5 px
        // outside the square.
        paint.strokeWidth = 10f
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.MITER

//        draw edges framing center square
        val presetTop = frame.top.toFloat()
        val presetBottom = frame.bottom.toFloat()
        val presetLeft = frame.left.toFloat()
        val presetRight = frame.right.toFloat()

        // Each corner is one moveTo and two lineTo calls, making an L with arms lineLength long;
        // moveTo opens a new subpath, so the four corners stay unconnected.
        path.moveTo(presetLeft, presetTop + lineLength)
        path.lineTo(presetLeft, presetTop)
        path.lineTo(presetLeft + lineLength, presetTop)

        path.moveTo(presetLeft, presetBottom - lineLength)
        path.lineTo(presetLeft, presetBottom)
        path.lineTo(presetLeft + lineLength, presetBottom)

        path.moveTo(presetRight - lineLength, presetBottom)
        path.lineTo(presetRight, presetBottom)
        path.lineTo(presetRight, presetBottom - lineLength)

        path.moveTo(presetRight, presetTop + lineLength)
        path.lineTo(presetRight, presetTop)
        path.lineTo(presetRight - lineLength, presetTop)

        canvas.drawPath(path, paint)
    }

    companion object {
        /**
         * Half of the square's side, so the cleared square is 600 px across.
         */
        private const val squareSides = 300
        private const val lineLength = 100
    }
}
