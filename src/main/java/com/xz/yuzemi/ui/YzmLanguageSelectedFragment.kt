/*
 * Lists languages so the user can pick a source or target language for one of three callers, with
 * live substring search. The matching ISyringe class fills fromPage, isOrigin and selectedLanguage
 * from the arguments. setupViews picks the base list from fromPage, and the adapter marks the
 * current choice. A tap stores the pick in LanguageConfig, posts on a per-caller LiveEventBus key
 * and navigates back. Each search edit rebuilds filteredList from showList and swaps it into the
 * adapter.
 */
package com.xz.yuzemi.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.xz.yuzemi.R
import com.xz.yuzemi.databinding.YzmLanguageSelectedFragmentBinding
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel
import com.xz.yuzemi.common.LanguageCategories
import com.xz.yuzemi.common.LanguageConfig

@Route(path = "/module_flavors/language_selected")
class YzmLanguageSelectedFragment : CMBaseFragment() {

    private lateinit var binding: YzmLanguageSelectedFragmentBinding

    // 0=首页，1=拍照翻译，2=双人对话
    @JvmField
    @Autowired(name = "fromPage")
    var fromPage = 0

    /**
     * Compared by tag in the adapter to mark the current choice; when it is null, no row is
     * marked.
     */
    @JvmField
    @Autowired(name = "selectedLanguage")
    var selectedLanguage: YzmLanguageCategoryModel? = null

    /**
     * True when picking the source language and false when picking the target. It stays false if
     * the argument is absent.
     */
    @JvmField
    @Autowired(name = "isOrigin")
    var isOrigin = false

    /**
     * Reused buffer for search results, cleared on every text change before being refilled.
     */
    private var filteredList = mutableListOf<YzmLanguageCategoryModel>()

    /**
     * Lazy, so the RecyclerView and every later setList call share this one instance.
     */
    private val adapter by lazy { YzmLanguageSelectedAdapter() }

    /**
     * Unfiltered base list assigned in setupViews. The search watcher reads it, so it must be set
     * before any text can be typed.
     */
    private lateinit var showList: List<YzmLanguageCategoryModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = YzmLanguageSelectedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()

        setupPlaceholder()
        setupViews()
    }

    private fun setupPlaceholder() {
        // 占位函数
    }

    private fun setupViews() {
        binding.ivBack.setOnClickListener {
            navigator.back()
        }

        binding.rvLanguage.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@YzmLanguageSelectedFragment.adapter
        }

        // The dialogue caller (fromPage 2) gets languageTips, and every other value gets the
        // general languages list.
        showList = if (fromPage == 2) LanguageCategories.instance.languageTips else LanguageCategories.instance.languages
        adapter.setList(showList)

        // Reads adapter.data, so position indexes the list currently shown, whether filtered or
        // not. isOrigin chooses source or target, and fromPage chooses which LanguageConfig slot
        // to write and which event key to post. A fromPage outside 0..2 stores nothing but still
        // navigates back.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (isOrigin) {
                if (fromPage == 0) {
                    val language = adapter.data[position] as YzmLanguageCategoryModel
                    LanguageConfig.setOriginLanguage(language)
                    LiveEventBus.get<String>("homeLanguageChange").post("")
                } else if (fromPage == 1) {
                    val language = adapter.data[position] as YzmLanguageCategoryModel
                    LanguageConfig.setTakePhotoOriginLanguage(language)
                    LiveEventBus.get<String>("takePhotoLanguageChange").post("")
                } else if (fromPage == 2) {
                    val language = adapter.data[position] as YzmLanguageCategoryModel
                    LanguageConfig.origin = language
                    LiveEventBus.get<String>("dialogueLanguageChange").post("")
                }
            } else {
                if (fromPage == 0) {
                    val language = adapter.data[position] as YzmLanguageCategoryModel
                    LanguageConfig.setTargetLanguage(language)
                    LiveEventBus.get<String>("homeLanguageChange").post("")
                } else if (fromPage == 1) {
                    val language = adapter.data[position] as YzmLanguageCategoryModel
                    LanguageConfig.setTakePhotoTargetLanguage(language)
                    LiveEventBus.get<String>("takePhotoLanguageChange").post("")
                } else if (fromPage == 2) {
                    val language = adapter.data[position] as YzmLanguageCategoryModel
                    LanguageConfig.target = language
                    LiveEventBus.get<String>("dialogueLanguageChange").post("")
                }
            }
            // Returns to the caller after every tap, whether or not a setting was stored.
            navigator.back()
        }

        binding.editSearch.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Filtering always starts from showList, not from the previous result, so deleting
            // characters widens the list again. Matching uses case-sensitive contains on language.
            // Example: with entries "ab" and "cd", typing "b" keeps only "ab", and clearing the
            // box restores both.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // 每次输入变化都重新过滤
                    filteredList.clear()
                    if (s.isNotEmpty()) {
                        showList.forEach { category ->
                            if (category.language.contains(s)) {
                                filteredList.add(category)
                            }
                        }
                        // 根据不同状态设置所需数据源
                        adapter.setList(filteredList)
                    } else {
                        adapter.setList(showList)
                    }
                    // 刷新列表
                    adapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    /**
     * Each row shows the language name, plus a check mark only when its tag equals the tag of
     * selectedLanguage.
     */
    inner class YzmLanguageSelectedAdapter : BaseQuickAdapter<YzmLanguageCategoryModel, BaseViewHolder>(R.layout.yzm_language_selected_item) {
        override fun convert(helper: BaseViewHolder, item: YzmLanguageCategoryModel) {
            helper.getView<TextView>(R.id.tv_category).text = item.language
            helper.getView<ImageView>(R.id.iv_selected).visibility =
                if (selectedLanguage != null && selectedLanguage!!.tag == item.tag) View.VISIBLE else View.GONE
        }

    }
}
