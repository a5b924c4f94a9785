package com.xz.yuzemi.common

import com.mm.pp.vv.ui.utils.CacheUtils
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel

/**
 * The languages chosen on each page, kept in the app's cache: the home pair (also the floating
 * ball's), the photo pair and the dialogue pair. Until a choice is made, the defaults are English
 * to Chinese for home and photo (from LanguageCategories.languages) and Chinese with English for
 * the dialogue (from languageTips).
 */
object LanguageConfig {
    private fun read(key: String, default: YzmLanguageCategoryModel): YzmLanguageCategoryModel =
        CacheUtils.cache.getObject(key) as? YzmLanguageCategoryModel ?: default

    private fun write(key: String, model: YzmLanguageCategoryModel) = CacheUtils.cache.putObject(key, model)

    private val languages get() = LanguageCategories.instance.languages
    private val languageTips get() = LanguageCategories.instance.languageTips

    fun getOriginLanguage() = read("homeOriginLanguage", languages[0])

    fun setOriginLanguage(model: YzmLanguageCategoryModel) = write("homeOriginLanguage", model)

    fun getTargetLanguage() = read("homeTargetLanguage", languages[1])

    fun setTargetLanguage(model: YzmLanguageCategoryModel) = write("homeTargetLanguage", model)

    fun getTakePhotoTargetLanguage() = read("takePhotoTargetLanguage", languages[1])

    fun setTakePhotoTargetLanguage(model: YzmLanguageCategoryModel) = write("takePhotoTargetLanguage", model)

    fun setTakePhotoOriginLanguage(model: YzmLanguageCategoryModel) = write("takePhotoOriginLanguage", model)

    /** The dialogue's first speaker. */
    var origin: YzmLanguageCategoryModel
        get() = read("dialogueOriginLanguage", languageTips[0])
        set(value) = write("dialogueOriginLanguage", value)

    /** The dialogue's second speaker. */
    var target: YzmLanguageCategoryModel
        get() = read("dialogueTargetLanguage", languageTips[1])
        set(value) = write("dialogueTargetLanguage", value)
}
