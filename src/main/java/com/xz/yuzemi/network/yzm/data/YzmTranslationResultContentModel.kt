/*
 * One content entry of a picture result, pairing src and dst text and placing it by a rect string
 * and a list of points.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmTranslationResultContentModel (
    val src: String,
    val dst: String,
    val rect: String,
    val lineCount: Int,
    val points: ArrayList<YzmTranslationResultContentPointModel>,
    val erasedImg: String,
    val pasteImg: String,
): Serializable
