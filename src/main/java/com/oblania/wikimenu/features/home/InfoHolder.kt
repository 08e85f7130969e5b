/*
 * Binds one InfoEntity to a list row: the title and description text, an optional image loaded
 * with Picasso, and a tap that reports the row's position to the list's click callback.
 */
package com.oblania.wikimenu.features.home

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.config.InfoEntity
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.setVisible
import com.squareup.picasso.Picasso

class InfoHolder(view: View) : ItemHolder<InfoEntity>(view), View.OnClickListener {

    private val image = view.findViewById<AppCompatImageView>(R.id.imageInfo)
    private val title = view.findViewById<TextView>(R.id.titleText)
    private val copy = view.findViewById<TextView>(R.id.copyText)
    private val defaultImage = R.drawable.image_default_banner

    override fun bindItem(
        list: List<InfoEntity>,
        position: Int,
        onClickListener: ((position: Int) -> Unit),
        onMoreListener: ((MenuItem, Int) -> Boolean)
    ) {
        val info = list[position]
        title.text = info.title
        copy.text = info.description

        // A null or empty image field hides the image view rather than showing the default banner.
        if (info.image.isNullOrEmpty()) {
            image.setVisible(false)
        } else {
            setImage(image, info.image)
            image.setVisible(true)
        }

        // The listener is replaced on every bind, so it reports the position from the latest
        // binding.
        view.setOnClickListener {
            onClickListener.invoke(position)
        }
    }

    private fun setImage(image: ImageView, urlImage: String) {
        // An empty URL gets the default banner directly, without a Picasso request.
        if (urlImage.isEmpty()) {
            image.setImageResource(defaultImage)
            return
        }

        // Picasso shows the default banner while loading and again if the load fails.
        Picasso
            .get()
            .load(urlImage)
            .placeholder(defaultImage)
            .error(defaultImage)
            .into(image)
    }

    override fun onClick(v: View?) {}

}
