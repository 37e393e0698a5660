@file:JvmName("ImageLoaderExt")

package unnamed

import android.widget.ImageView

/** Kotlin callers' form of [ImageLoader.load]. */
fun ImageView.load(url: String?, placeholder: Int, circle: Boolean = false) =
    ImageLoader.load(this, url, placeholder, circle)
