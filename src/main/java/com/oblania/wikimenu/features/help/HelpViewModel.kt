/*
 * Renders a dimmed overlay bitmap with a transparent circular hole and publishes it to observers
 * through LiveData. draw starts the work through launchTry, and the bitmap is built on the IO
 * dispatcher. The result is assigned to the LiveData value after withContext returns.
 */
package com.oblania.wikimenu.features.help

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HelpViewModel : BaseViewModel() {

    private val onBackgroundDraw = MutableLiveData<Bitmap>()
    private lateinit var bitmap: Bitmap

    fun onBackgroundDraw(owner: LifecycleOwner, observer: (Bitmap) -> Unit) {
        onBackgroundDraw.observe(owner) { observer(it) }
    }

    fun draw() {
        launchTry {
            onBackgroundDraw.value = getBackgroundDraw()
        }
    }

    private suspend fun getBackgroundDraw(): Bitmap = withContext(Dispatchers.IO) {
        // Fixed size regardless of screen: 1200 × 2500 pixels × 4 bytes = 12,000,000 bytes, and
        // each call replaces the stored bitmap.
        bitmap = Bitmap.createBitmap(1200, 2500, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(this@HelpViewModel.bitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawColor(Constants.DEFAULT_MASK_COLOR)
        val paint = Paint()
        paint.color = -0x1
        // CLEAR makes the circle erase mask pixels to full transparency, so the white color set
        // above never shows.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.flags = Paint.ANTI_ALIAS_FLAG
        // The center is (100,100) and the radius is 100, so the hole spans 0–200 on both axes and
        // touches the top and left edges.
        canvas.drawCircle(100f, 100f, 100f, paint)
        return@withContext this@HelpViewModel.bitmap
    }

}
