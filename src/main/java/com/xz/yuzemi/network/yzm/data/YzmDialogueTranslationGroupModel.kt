/*
 * Holds a single group_id in a Serializable value that @Keep retains under code shrinking.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmDialogueTranslationGroupModel(
    val group_id: Int
): Serializable
