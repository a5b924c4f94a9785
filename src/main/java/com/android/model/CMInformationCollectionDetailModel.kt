package com.android.model

import androidx.annotation.Keep
import java.io.Serializable

/** One collected item: what it is and how it is used. */
@Keep
data class CMInformationCollectionDetailModel(
    val title: String,
    val des: String,
) : Serializable
