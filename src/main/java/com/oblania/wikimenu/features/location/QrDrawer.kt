/*
 * Renders QR code cards as bitmaps. drawQr encodes the link with QRGenerator at QR_WIDTH pixels
 * and copies a drawable into a mutable bitmap. It paints the QR code and then the background onto
 * that bitmap, and writes the name and the link into fixed boxes. getPaintTextInto picks each
 * box's text size and position, using addPadding and removePadding to scale by PADDING_TOP.
 * drawRowQr instead splits a QR code of the given size into a top half and a bottom half.
 */
package com.oblania.wikimenu.features.location

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint

import com.oblania.wikimenu.R

class QrDrawer (val appContext: Context){

    companion object{
        /**
         * Box positions and sizes are in pixels of the card bitmap, because the canvas draws
         * straight onto that bitmap.
         */
        const val NAME_START_X = 132f

        const val NAME_START_Y = 485f

        const val NAME_WIDTH = 280f

        const val NAME_HEIGHT = 58f


        const val LINK_START_X = 127f

        const val LINK_START_Y = 557f

        const val LINK_WIDTH = 297f

        const val LINK_HEIGHT = 34f

        const val QR_WIDTH = 500

        const val PADDING_TOP = .3f
    }


    fun drawQrTable(title:String, link:String):Bitmap{
        return drawQr(title, link, R.drawable.qr_card)
    }


    fun drawQrDelivery(title:String, link:String): Bitmap {
        return drawQr(title, link, R.drawable.qr_card_delivery)
    }


    fun drawQrSelfOrder(title:String, link:String): Bitmap {
        return drawQr(title, link, R.drawable.qr_card_local)
    }


    fun drawRowQr(link: String, size: Int): List<Bitmap>{
        val qrGenerator = QRGenerator()
        // Integer division: with size 501, qrHeight is 250, so both halves are 250 rows tall and
        // the last row is in neither half.
        val qrHeight = size / 2

        val bitmapQR = qrGenerator.encodeToBitmap(link, size, Color.BLACK)

        val result = mutableListOf<Bitmap>()

        val bitmapQrTop = Bitmap.createBitmap(bitmapQR, 0, 0, size, qrHeight)
        result.add(bitmapQrTop)

        val bitmapQrBottom = Bitmap.createBitmap(bitmapQR, 0, qrHeight, size, qrHeight)
        result.add(bitmapQrBottom)

        return result;
    }



    private fun drawQr(name:String, link:String, idDrawable:Int): Bitmap{
        val qrGenerator = QRGenerator()
        val bitmapQR = qrGenerator.encodeToBitmap(link, QR_WIDTH, Color.BLACK)

        val bitmapBackground = BitmapFactory.decodeResource(appContext.resources, idDrawable)
        // A bitmap decoded from a resource may be immutable, and Canvas needs a mutable one, so
        // the text is drawn onto this ARGB_8888 copy.
        val bitmapResult =  bitmapBackground.copy(Bitmap.Config.ARGB_8888, true)
        var canvas = Canvas(bitmapResult)
        canvas.drawBitmap(bitmapQR, 0f, 0f, null)
        // Recycling has to come after the drawBitmap call above, because a recycled bitmap can no
        // longer be drawn.
        bitmapQR.recycle() //cleaning memory
        canvas.drawBitmap(
            bitmapBackground,
            0f,
            0f,
            null
        )

        var paint = getPaintTextInto(name, NAME_START_X, NAME_START_Y, NAME_WIDTH, NAME_HEIGHT, true)
        // The color is set after sizing, since color does not change the measured width.
        paint.paint.color = appContext.getColor(R.color.colorWhite)
        canvas.drawText(name, paint.x, paint.y, paint.paint)

        paint = getPaintTextInto(link,  LINK_START_X, LINK_START_Y, LINK_WIDTH, LINK_HEIGHT, true)
        paint.paint.color = appContext.getColor(R.color.colorText)
        canvas.drawText(link, paint.x, paint.y, paint.paint)

        return bitmapResult;
    }

    private fun getPaintTextInto(
        text:String,
        x:Float,
        y:Float,
        maxWidth: Float,
        maxH:Float,
        center:Boolean = false
    ):Box{
        // For the name box, maxH 58 gives mFontSize 75.4 and a starting size of 150.8. The loop
        // then steps down by 0.5 and ends at 75.3 or smaller if the text is wider than 280.
        val mFontSize = addPadding(maxH)
        val mPaint = getPaint()
        mPaint.textSize = mFontSize * 2
        var measureTextWidth = mPaint.measureText(text)
        // shrink until the text fits the width and the size is at most the padded height
        while (measureTextWidth > maxWidth || mPaint.textSize > mFontSize){
            mPaint.textSize -= .5f
            measureTextWidth = mPaint.measureText(text)
        }

        val textX: Float
        if(center){
            // Centers the text in its box: a 200-wide name in the 280-wide name box starts at 132
            // + 40 = 172.
            textX = x + (maxWidth - measureTextWidth) / 2
        }else{
            textX = x
        }

        // Puts the baseline below the box's vertical middle by half of the reduced size: at 75.3,
        // y = 485 + 29 + 26.355 = 540.355.
        val textY = y + maxH / 2 + (removePadding(mPaint.textSize))/2

        return Box(mPaint, textX, textY)
    }

    private fun getPaint(textSize:Float = 50f):TextPaint{
        return TextPaint().apply {
            isAntiAlias = true
            color = Color.WHITE
            this.textSize = textSize
            typeface = Typeface.DEFAULT_BOLD
        }
    }


    private fun addPadding(size: Float): Float {
        return size + size * PADDING_TOP
    }

    private fun removePadding(size: Float): Float {
        return size - size * PADDING_TOP
    }


    /**
     * Holds the sized paint together with the x and baseline y that canvas.drawText takes.
     */
    data class Box(val paint:TextPaint, val x:Float, val y:Float)

}
