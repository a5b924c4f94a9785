package com.mm.pp.vv.ui.utils

import android.os.Build

/**
 * What the information-collection page says about this device.
 */
object DeviceInfo {
    fun brand(): String = Build.BRAND

    fun model(): String = Build.MODEL

    /** The ROM's name as its build reports it, e.g. the display id's first word. */
    fun romName(): String = Build.DISPLAY.substringBefore(' ').ifEmpty { Build.MANUFACTURER }

    fun romVersion(): String = Build.VERSION.INCREMENTAL
}
