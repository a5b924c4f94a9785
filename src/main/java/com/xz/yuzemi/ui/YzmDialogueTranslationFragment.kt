/*
 * Runs a two-sided spoken dialogue translation screen, or shows a saved dialogue read-only when
 * historyModel is given. Holding the left or right speak button records 16 kHz mono 16-bit PCM
 * into a cache file from a background thread. Releasing it shows the send panel. Sending uploads
 * the file base64-encoded with the language pair, first fetching a dialogue group when none
 * exists. Each translated result is appended to dialogueResults, which is pushed to the adapter in
 * full after every change. currentLanguage is set on each press and decides the translation
 * direction and the chat_type label of the result.
 */
package com.xz.yuzemi.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.xz.yuzemi.R
import com.xz.yuzemi.adapter.YzmDialogueTranslationAdapter
import com.xz.yuzemi.common.LanguageCategories
import com.xz.yuzemi.common.LanguageConfig
import com.xz.yuzemi.databinding.YzmDialogueTranslationFragmentBinding
import com.xz.yuzemi.network.yzm.data.YzmDialogueTranslationGroupModel
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel
import com.xz.yuzemi.network.yzm.data.YzmTranslationDialogueResultModel
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryModel
import com.xz.yuzemi.network.yzm.vm.YzmTranslationHistoryViewModel
import com.xz.yuzemi.network.yzm.vm.YzmTranslationViewModel

import com.jeremyliao.liveeventbus.LiveEventBus

import java.io.File
import java.io.FileOutputStream

@Route(path = "/module_flavors/dialogue_translation")
class YzmDialogueTranslationFragment : CMBaseFragment() {
    /**
     * When non-null, the screen shows a saved dialogue: its languages come from dialogueReq
     * from/to, its detail is loaded by id, and speaking, swapping and language picking are
     * disabled.
     */
    @Autowired
    @JvmField
    var historyModel: YzmTranslationHistoryModel? = null
    private lateinit var binding: YzmDialogueTranslationFragmentBinding
    private val translationViewModel by viewModels<YzmTranslationViewModel>()
    private val historyViewModel by viewModels<YzmTranslationHistoryViewModel>()
    private lateinit var originLanguage: YzmLanguageCategoryModel
    private lateinit var targetLanguage: YzmLanguageCategoryModel
    /**
     * Set to originLanguage or targetLanguage on ACTION_DOWN of the left or right speak button;
     * comparing it with originLanguage gives the translation direction.
     */
    private lateinit var currentLanguage: YzmLanguageCategoryModel
    /**
     * Null until groupResult arrives; reset to null by the again button so the next send starts a
     * new group.
     */
    private var dialogueGroup: YzmDialogueTranslationGroupModel? = null
    /**
     * Replaced with a new timestamped file on every startRecording, so translateRecording sends
     * the latest recording.
     */
    private lateinit var recordFile: File
    /**
     * The fragment's own copy of the shown items; every change is followed by adapter.replaceItems
     * with the whole list.
     */
    private val dialogueResults = mutableListOf<YzmTranslationDialogueResultModel>()
    private val adapter by lazy { YzmDialogueTranslationAdapter() }

    private var mediaPlayer: MediaPlayer? = null
    private var audioRecord: AudioRecord? = null
    /**
     * Volatile because the writer thread polls it in its loop while the UI thread clears it in
     * stopRecording.
     */
    @Volatile
    private var recording = false
    private var recordStartTime = 0L // 录音开始时间
    /**
     * Fixed in initViews; it gates swapping and language picking.
     */
    private var hasHistory = false

    /**
     * Used both as the AudioRecord buffer size and as the size of the writer thread's read buffer.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    /**
     * Remembers which item a delete request was for, so the deleteResult observer knows what to
     * remove; only the latest request is kept.
     */
    private var pendingDeleteResult: YzmTranslationDialogueResultModel? = null
    var permissionDialog: PermissionTipsDialog? = null
        private set
    /**
     * After the first permission answer, later presses without permission only show a toast
     * instead of asking again.
     */
    private var permissionRequested = false
    /**
     * Kept so the dialogueResult and dialogueError observers can dismiss it.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            YzmDialogueTranslationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases any media player so playback does not outlive the view.
        stopPlayback()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // runCatching keeps a failing dismiss from skipping the flag and the denial check below.
        runCatching { permissionDialog?.dismiss() }
        permissionRequested = true
        // Only the first result is checked because RECORD_AUDIO is the only permission requested.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireActivity(), "请打开权限", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initViews2() {
        super.initViews2()
        // initViews assigns originLanguage and targetLanguage, which the listeners and observers
        // set up afterwards read.
        initViews()
        bindListeners()
        observeViewModels()
    }

    /**
     * 翻译录音
     */
    private fun translateRecording() {
        // 4 MB caps the upload: at 16000 samples/s × 2 bytes = 32000 bytes/s, 4194304 bytes is
        // about 131 seconds of audio. A missing file also gets the too-long toast.
        if (recordFile.exists() && recordFile.length() <= 4 * 1024 * 1024) {
            // 正常处理，携带记录id
            val loadingDialog = LoadingDialog(requireActivity())
            loadingDialog.show()
            this.loadingDialog = loadingDialog

            // The whole file is held in memory and base64 grows it by 4/3, so a file at the limit
            // becomes a string of about 5.6 million characters.
            val audioBytes = recordFile.readBytes()
            val base64Audio = encodeBase64(audioBytes)
            // The right button reverses the pair: with origin zh and target en, a right-button
            // recording is sent as from en, target zh, chatType 1.
            val isReversed = currentLanguage != originLanguage
            translationViewModel.dialogueTranslate(
                voice = base64Audio,
                from = if (!isReversed) originLanguage.tag else targetLanguage.tag,
                target = if (!isReversed) targetLanguage.tag else originLanguage.tag,
                format = "pcm",
                chatType = if (isReversed) 1 else 0,
                groupId = dialogueGroup!!.group_id
            )
        } else {
            Toast.makeText(requireContext(), "语音太长了", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 初始化界面数据
     */
    private fun initViews() {
        hasHistory = historyModel != null
        binding.rvDialogue.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDialogue.adapter = adapter

        adapter.setOnPlayClickListener { result ->
            playAudio(result.target_tts)
        }
        adapter.setOnOperationClickListener { view, bean ->
            showOperationMenu(view, bean)
        }

        // The saved request's from and to tags are matched against languageTips, so the saved pair
        // is shown instead of the current LanguageConfig pair.
        if (historyModel != null) {
            LanguageCategories.instance.languageTips.forEach {
                if (it.tag == historyModel!!.dialogueReq?.from)
                    originLanguage = it
                if (it.tag == historyModel!!.dialogueReq?.to)
                    targetLanguage = it
            }
            // Hiding the speak area makes the history view read-only.
            binding.vSpeak.visibility = View.GONE
            historyViewModel.loadTranslateHistoryDetail(historyModel!!.id)
        } else {
            originLanguage = LanguageConfig.origin
            targetLanguage = LanguageConfig.target
        }
        refreshLanguageLabels()
    }

    /**
     * 操作菜单
     */
    private fun showOperationMenu(anchorView: View, bean: YzmTranslationDialogueResultModel) {
        // 创建弹窗布局
        val popupView = LayoutInflater.from(anchorView.context)
            .inflate(R.layout.yzm_dialogue_operation_menu, null, false)

        // A focusable popup with a transparent background closes on touches outside it.
        val popupWindow = PopupWindow(
            popupView,
            WindowManager.LayoutParams.WRAP_CONTENT,  // 宽度适应内容
            WindowManager.LayoutParams.WRAP_CONTENT,  // 高度适应内容
            true
        )
        // 设置背景，点击外部区域可关闭
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true

        // 获取 anchorView 在屏幕上的位置
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorX = location[0] // 左上角 x 坐标
        val anchorY = location[1] // 左上角 y 坐标

        // 获取 anchorView 的宽高
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height

        // 测量弹窗宽度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = popupView.measuredWidth

        // 计算弹窗的横向偏移量，使其与 anchorView 中心对齐
        val xOffset = anchorX + (anchorWidth / 2) - (popupWidth / 2)
        val yOffset = anchorY + (anchorHeight / 2)  // y偏移量，取 anchorView 的垂直中心

        // 手动设置弹窗的位置
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset)

        // 复制操作
        popupView.findViewById<LinearLayout>(R.id.v_copy).setOnClickListener {
            popupWindow.dismiss()
            // 处理点击菜单项
            val translation = "${bean.source}\n${bean.target}"
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("translationContent", translation)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "已复制原文和译文", Toast.LENGTH_SHORT).show()
        }

        // 删除操作
        popupView.findViewById<LinearLayout>(R.id.v_delete).setOnClickListener {
            popupWindow.dismiss()
            // 删除
            pendingDeleteResult = bean
            // The list is changed only when deleteResult arrives, so a failed delete leaves the
            // item shown.
            translationViewModel.deleteDialogue(bean.translate_chat_id)
        }
    }

    /**
     * 绑定监听器
     */
    private fun bindListeners() {
        binding.ivBack.setOnClickListener {
            // The translationSuccess event is posted only when the session produced results.
            if (dialogueResults.size > 0) {
                LiveEventBus.get<String>("translationSuccess").post("")
            }
            navigator.back()
        }
        binding.tvAgain.setOnClickListener {
            if (dialogueResults.size > 0) {
                LiveEventBus.get<String>("translationSuccess").post("")
            }
            it.visibility = View.INVISIBLE
            // Dropping the group makes the next send request a new one, starting a fresh
            // conversation.
            dialogueGroup = null
            clearResults()
        }

        binding.tvOrigin.setOnClickListener {
            // The picker gets the current language and which side it is for; history dialogues
            // keep their pair.
            if (!hasHistory) navigator.navigate(
                "/module_flavors/language_selected",
                mapOf("fromPage" to 2, "selectedLanguage" to originLanguage , "isOrigin" to true)
            )
        }
        binding.tvTarget.setOnClickListener {
            if (!hasHistory) navigator.navigate(
                "/module_flavors/language_selected",
                mapOf("fromPage" to 2, "selectedLanguage" to targetLanguage, "isOrigin" to false)
            )
        }
        binding.ivChange.setOnClickListener { swapLanguages() }

        // ACTION_DOWN sets the speaking side before recording; returning true consumes the gesture
        // so the matching UP or CANCEL reaches this listener and stops the recording.
        binding.tvSpeakLeft.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    currentLanguage = originLanguage
                    onRecordPressed()
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onRecordReleased()
                    true
                }
                else -> false
            }
        }
        binding.tvSpeakRight.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    currentLanguage = targetLanguage
                    onRecordPressed()
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onRecordReleased()
                    true
                }
                else -> false
            }
        }

        binding.ivCloseTranslation.setOnClickListener {
            binding.vTranslation.visibility = View.GONE
        }

        binding.tvTranslation.setOnClickListener {
            binding.vTranslation.visibility = View.GONE
            // 按下发送按钮，把录音文件上传给服务器
            if (dialogueGroup == null) {
                translationViewModel.getTranslateByVoiceGroup()
            } else {
                translateRecording()
            }
        }

        // 监听语言变化通知
        LiveEventBus.get<Any>("dialogueLanguageChange").observe(this) {
            originLanguage = LanguageConfig.origin
            targetLanguage = LanguageConfig.target
            refreshLanguageLabels()
        }
    }

    /**
     * 监听数据请求
     */
    private fun observeViewModels() {
        // 获取群组ID
        translationViewModel.groupResult.observe(this) {
            dialogueGroup = it
            // Continues the send that was waiting for a group.
            translateRecording()
        }
        translationViewModel.groupError.observe(this) {
            Toast.makeText(context, it.msg ?: "网络错误，请稍后重试", Toast.LENGTH_SHORT).show()
        }
        // 翻译语音
        translationViewModel.dialogueResult.observe(this) { result ->
            loadingDialog?.dismiss()
            // Labels the item "0" for the origin side and "1" for the target side, matching the
            // chatType sent.
            result.chat_type = if (currentLanguage == originLanguage) "0" else "1"
            dialogueResults.add(result)
            adapter.replaceItems(dialogueResults)
            if (dialogueResults.isNotEmpty()) {
                // Posted so the scroll runs after the RecyclerView has laid out the replaced
                // items.
                binding.rvDialogue.post {
                    binding.rvDialogue.scrollToPosition(dialogueResults.size - 1)
                }
                binding.tvAgain.visibility = View.VISIBLE
            }
            binding.vNodata.visibility = if (dialogueResults.isEmpty()) View.VISIBLE else View.GONE
            binding.vTranslation.visibility = View.GONE
        }
        translationViewModel.dialogueError.observe(this) {
            loadingDialog?.dismiss()
            Toast.makeText(context, it.msg ?: "网络错误，请稍后重试", Toast.LENGTH_SHORT).show()
        }
        // 删除翻译
        translationViewModel.deleteResult.observe(this) {
            // 删除成功
            pendingDeleteResult?.let { model ->
                val index = dialogueResults.indexOfFirst { it == model }
                // If the list was cleared or replaced in the meantime, nothing is removed.
                if (index != -1) {
                    dialogueResults.remove(model)
                    adapter.replaceItems(dialogueResults)
                    binding.vNodata.visibility = if (dialogueResults.isNotEmpty()) View.GONE else View.VISIBLE
                    binding.tvAgain.visibility = if (dialogueResults.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                }
            }
        }
        translationViewModel.deleteError.observe(this) {
            Toast.makeText(context, it.msg ?: "网络错误，请稍后重试", Toast.LENGTH_SHORT).show()
        }
        // 获取历史对话
        historyViewModel.detailData.observe(this) { detail ->
            dialogueResults.clear()
            detail.list.forEach {
                it.dialogueResponse?.let { dialogueResult ->
                    dialogueResults.add(dialogueResult)
                }
                adapter.replaceItems(dialogueResults)
            }
            binding.vNodata.visibility = if (dialogueResults.isEmpty()) View.VISIBLE else View.GONE
        }
        historyViewModel.detailError.observe(this) {
            Toast.makeText(context, it.msg ?: "网络错误，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 按下时开始录音，未授权时先申请录音权限
     */
    private fun onRecordPressed() {
        // Three cases: record when granted, ask once with an explanatory dialog, otherwise only
        // show a toast.
        if (hasRecordPermission()) {
            startRecording()
        } else if (!permissionRequested) {
            permissionDialog = PermissionTipsDialog(requireActivity(), 3).apply { show() }
            // The dialog stays up until onRequestPermissionsResult dismisses it.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1005)
        } else {
            Toast.makeText(requireActivity(), "使用此功能前需要您先授录音权限。", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 松开时停止录音
     */
    private fun onRecordReleased() {
        // Without permission no recording was started, so there is nothing to stop.
        if (!hasRecordPermission()) return

        stopRecording()
    }

    private fun hasRecordPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * 播放音频
     */
    private fun playAudio(url: String?) {
        // Releasing first means at most one player exists at a time.
        stopPlayback() // 停止并释放旧的播放器
        try {
            val player = MediaPlayer()
            // The player is stored so onDestroyView, the next play or a failed start can release it.
            this.mediaPlayer = player
            player.setDataSource(url) // 设置音频文件的路径
            // Preparation runs asynchronously; playback starts in the prepared listener.
            player.prepareAsync() // 异步准备播放
            player.setOnPreparedListener {
                it?.let { mediaPlayer ->
                    if (!player.isPlaying) {
                        mediaPlayer.start()
                    }
                }
                Log.d("AudioPlay", "音频开始播放：$url")
            }
            player.setOnCompletionListener {
                Log.d("AudioPlay", "音频播放完成：$url")
                stopPlayback() // 完成后释放资源
            }
            // Returning true tells MediaPlayer the error is handled, so the completion listener is
            // not called as well.
            player.setOnErrorListener { _, _, _ ->
                Toast.makeText(requireContext(), "音频播放失败，请重试", Toast.LENGTH_SHORT).show()
                // 播放失败时释放资源
                stopPlayback()
                true // 返回true表示错误已处理
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "音频播放失败，请重试", Toast.LENGTH_SHORT).show()
            // The player may already be stored, so it is released here too.
            stopPlayback()
        }
    }

    /**
     * 停止播放
     */
    private fun stopPlayback() {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop() // 停止播放
            }
            release() // 释放媒体播放器资源
        }
        mediaPlayer = null // 清空引用
    }

    /**
     * 交换语言并刷新语言标签
     */
    private fun swapLanguages() {
        // The pair is fixed for history dialogues.
        if (hasHistory) return

        val tempOrigin = originLanguage
        originLanguage = targetLanguage
        targetLanguage = tempOrigin

        // The swapped pair is written to LanguageConfig so later readers of it, including this
        // screen's language-change handler, get the same order.
        LanguageConfig.origin = originLanguage
        LanguageConfig.target = targetLanguage

        refreshLanguageLabels()
    }

    /**
     * 刷新语言标签
     */
    private fun refreshLanguageLabels() {
        // 更新原文和译文语言
        binding.tvOrigin.text = originLanguage.language
        binding.tvTarget.text = targetLanguage.language

        // 更新说话按钮语言
        binding.tvSpeakLeft.text = originLanguage.speakTitle
        binding.tvSpeakRight.text = targetLanguage.speakTitle
    }

    /**
     * 清空数据
     */
    private fun clearResults() {
        dialogueResults.clear()
        adapter.replaceItems(dialogueResults)
        // Shows the empty view, since the list is now empty.
        binding.vNodata.visibility = if (dialogueResults.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 开始录音
     */
    private fun startRecording() {
        Log.d("VoiceTag", "开始录音")
        recordStartTime = System.currentTimeMillis()
        // Shows the speaking indicator; stopRecording hides it.
        binding.vSpeaking.visibility = View.VISIBLE

        // 准备录音文件
        recordFile = File(requireContext().cacheDir, "voice_${System.currentTimeMillis()}.pcm")
        // 初始化音频录制
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            16000, // 采样率
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        audioRecord?.startRecording()
        recording = true
        // 开始录制线程
        Thread {
            val outputStream = FileOutputStream(recordFile)
            val buffer = ByteArray(bufferSize)
            while (recording) {
                // After stopRecording nulls audioRecord this yields 0, and the loop ends once it
                // sees recording as false.
                val read = audioRecord?.read(buffer, 0, buffer.size) ?: 0
                if (read > 0) outputStream.write(buffer, 0, read)
            }
            outputStream.close()
        }.start()
    }

    /**
     * 停止录音
     */
    private fun stopRecording() {
        val duration = System.currentTimeMillis() - recordStartTime
        // Only presses longer than 500 ms offer the send panel: a 300 ms tap hides it, a 800 ms
        // press shows it.
        binding.vTranslation.visibility = if (duration > 500) View.VISIBLE else View.GONE
        binding.vSpeaking.visibility = View.GONE
        // Cleared before stop and release so the writer thread leaves its loop.
        recording = false
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
    }

    /**
     * NO_WRAP keeps the base64 string free of line breaks.
     */
    private fun encodeBase64(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)
}
