package com.android.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One entry of the information-collection list: its rows, the text shown when it has none, and
 * whether opening it needs a login.
 */
@Keep
data class CMInformationCollectionModel(
    val title: String,
    var detailList: MutableList<CMInformationCollectionDetailModel>,
    val noDataStr: String = "",
    val checkLogin: Boolean = false,
) : Serializable
