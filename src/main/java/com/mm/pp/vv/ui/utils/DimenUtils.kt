/*
 * Converts between dp, sp and pixels with the Application's display metrics.
 */
package com.mm.pp.vv.ui.utils

import android.util.DisplayMetrics

class DimenUtils {
    /**
     * toPx rounds by adding 0.5 before truncating: 10.3 dp at density 1.5 gives 15.45 and then 15.
     */
    class Dimens {
        /** dp to pixels, rounded. */
        fun toPx(dp: Float): Int = (dp * metrics().density + 0.5f).toInt()

        /** pixels to sp. */
        fun toSp(px: Int): Float = px / metrics().scaledDensity
    }

    companion object {
        @JvmField
        val dimens = Dimens()

        fun getScreenWidth(): Int = metrics().widthPixels

        private fun metrics(): DisplayMetrics = AppContextHolder.app.resources.displayMetrics
    }
}
