/*
 * Wraps a mutable ArrayList of history entries as one Serializable value.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmTranslationHistoryListModel(val list: ArrayList<YzmTranslationHistoryModel>) : Serializable
