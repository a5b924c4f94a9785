/*
 * Integer x/y pair; a list of these forms each content entry's points.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmTranslationResultContentPointModel (
    val x: Int,
    val y: Int,
): Serializable
