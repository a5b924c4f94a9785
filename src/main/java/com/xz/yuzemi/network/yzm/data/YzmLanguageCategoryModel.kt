/*
 * Pairs a language with its tag; speakTitle defaults to empty, and @JvmOverloads lets Java callers
 * omit it.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmLanguageCategoryModel @JvmOverloads constructor(
    val language: String,
    val tag: String,
    val speakTitle: String = ""
): Serializable
