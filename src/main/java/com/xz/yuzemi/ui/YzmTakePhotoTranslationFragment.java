/*
 * Shows a live back-camera preview and turns either a new photo or one gallery image into a
 * compressed image file, then swaps this page for the translation result page. The camera is set
 * up from onResume while no provider is held and torn down in onDestroyView. The capture use case
 * stored in imageCapture is what takePhoto relies on. A photo is written under the app's external
 * Pictures directory, Luban compresses it into the cache directory, and TakePhotoSaveCallback
 * navigates with translate_type "1". The gallery route checks storage permissions, may ask once
 * through a tips dialog, and ends in MediaSaveCallback with translate_type "3".
 */
package com.xz.yuzemi.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.util.concurrent.ListenableFuture;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.mm.pp.vv.ui.utils.Navigator;
import com.xz.yuzemi.common.LanguageConfig;
import com.xz.yuzemi.common.PictureSelectorConfig;
import com.xz.yuzemi.databinding.YzmTakePhotoTranslationFragmentBinding;
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import androidx.core.os.BundleKt;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照翻译
 */
@Route(path = "/module_flavors/take_photo_translation")
public final class YzmTakePhotoTranslationFragment extends CMBaseFragment {

    /**
     * Assigned in onCreateView; the preview surface, the language label and all click targets come
     * from it.
     */
    private YzmTakePhotoTranslationFragmentBinding binding;
    /** 用于取消 CameraX 绑定 */
    private ProcessCameraProvider cameraProvider;
    /**
     * Assigned inside the camera-provider listener and not reset by unbindCamera, so it keeps the
     * last built use case.
     */
    private ImageCapture imageCapture;
    /** 目标语言 */
    private YzmLanguageCategoryModel targetLanguageModel;
    /**
     * Set to true by the first permission result, granted or not; after that pickImage shows a
     * toast instead of asking again.
     */
    private boolean permissionRequested = false;
    /**
     * Kept so onRequestPermissionsResult can close the tips dialog once the system prompt has been
     * answered.
     */
    private PermissionTipsDialog permissionDialog;
    /**
     * Nothing in this class adds entries; it is only emptied in clearFindViewByIdCache.
     */
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view
        // itself.
        binding = YzmTakePhotoTranslationFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and dropping the provider makes the next onResume build the camera again for a
        // new view.
        unbindCamera();
        clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // cameraProvider is assigned only when the asynchronous future completes, so it is null on
        // the first resume and again after onDestroyView.
        if (cameraProvider == null) {
            initCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A failure while closing the tips dialog is swallowed so the permission result is still
        // handled.
        try {
            PermissionTipsDialog dialog = getPermissionDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable th) {
            // 关闭提示框失败时忽略
        }
        // This is set before the grant check, so a refusal also stops further prompts from
        // pickImage.
        permissionRequested = true;
        // Only the first result is checked: with the array built in requestStoragePermission that
        // is WRITE_EXTERNAL_STORAGE, so a granted write with a denied read still opens the
        // gallery.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The request code is the one passed to pickImage, which is 1004 from the album
            // button.
            prepareSelectImage(requestCode);
        } else {
            Toast.makeText(requireActivity(), "请打开权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The language is loaded before the listeners are attached, and it reads binding, so the
        // view must already be inflated.
        loadTargetLanguage();
        bindClickListeners();
    }

    @Override
    public void clearFindViewByIdCache() {
        findViewCache.clear();
    }

    /**
     * 解绑相机
     */
    private void unbindCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        // Cleared even when already null, so onResume always sees a null provider after the view
        // is destroyed.
        cameraProvider = null;
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        // getInstance returns a future; the provider is only used inside the listener below, after
        // the future has completed.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(requireContext());
        // The listener runs on the main executor, so reading binding.previewView and binding the
        // use cases happen on the main thread. Any exception is printed and shown to the user; one
        // before the use cases are built leaves imageCapture unset.
        cameraProviderFuture.addListener(() -> {
            try {
                // get() does not block here because the listener runs only after the future is
                // done.
                cameraProvider = cameraProviderFuture.get();
                //获取预览
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                //拍摄
                imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .build();
                //选择后置摄像头
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                //绑定前清空
                cameraProvider.unbindAll();
                //绑定生命周期
                cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview, imageCapture);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception before the ImageCapture builder leaves imageCapture null, so a
                // later shutter press ends in the failure toast.
                Toast.makeText(binding.getRoot().getContext(), "相机启动失败", Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.languageText.setOnClickListener(this::onLanguageClicked);
        binding.takePhotoButton.setOnClickListener(this::onTakePhotoClicked);
        binding.albumButton.setOnClickListener(this::onAlbumClicked);
        // Observed with the fragment, not its view, as lifecycle owner; the posted value is not
        // used, see onLanguageChanged.
        LiveEventBus.get("takePhotoLanguageChange")
                .observe(this, this::onLanguageChanged);
    }

    private void onBackClicked(View view) {
        getNavigator().back();
    }

    private void onLanguageClicked(View view) {
        Navigator navigator = getNavigator();
        // The language page receives these three keys; this class learns of a new choice only
        // through the takePhotoLanguageChange event.
        Pair<String, Object>[] pairs = new Pair[]{
                TuplesKt.to("fromPage", 1),
                TuplesKt.to("selectedLanguage", targetLanguageModel),
                TuplesKt.to("isOrigin", false)
        };
        navigator.navigate(
                "/module_flavors/language_selected",
                BundleKt.bundleOf(pairs));
    }

    private void onTakePhotoClicked(View view) {
        takePhoto();
    }

    private void onAlbumClicked(View view) {
        pickImage(1004);
    }

    private void onLanguageChanged(Object data) {
        // The event payload is ignored; the current choice is read again from LanguageConfig and
        // shown.
        targetLanguageModel = LanguageConfig.INSTANCE.getTakePhotoTargetLanguage();
        updateLanguageText();
    }

    private void takePhoto() {
        // imageCapture is set once the camera is set up; until then no picture can be taken.
        if (imageCapture == null) {
            Toast.makeText(requireContext(), "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is the current time in milliseconds, for example 1234567890123.jpeg, placed in
        // the app-specific external Pictures directory.
        File photoFile = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpeg");
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        // Callbacks run on the main executor, so the toasts and the Luban setup happen on the main
        // thread.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(requireContext()), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                Luban.Builder builder = Luban.with(requireContext());
                builder.load(photoFile);
                // Luban leaves images under 100 KB uncompressed.
                builder.ignoreBy(100);
                // The compressed copy goes to the cache directory; the captured file stays in the
                // Pictures directory.
                builder.setTargetDir(requireContext().getCacheDir().getAbsolutePath());
                // Compression runs after launch() returns; TakePhotoSaveCallback receives the
                // output file or the error.
                builder.setCompressListener(new TakePhotoSaveCallback());
                builder.launch();
            }

            @Override
            public void onError(ImageCaptureException exc) {
                Toast.makeText(requireContext(), "拍照失败", Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void loadTargetLanguage() {
        targetLanguageModel = LanguageConfig.INSTANCE.getTakePhotoTargetLanguage();
        updateLanguageText();
    }

    private void updateLanguageText() {
        binding.languageText.setText(targetLanguageModel.getLanguage());
    }

    private void pickImage(int requestCode) {
        // Both READ and WRITE storage permissions must be held; missing either one counts as not
        // granted.
        boolean granted = PermissionChecker.checkSelfPermission(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                && PermissionChecker.checkSelfPermission(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (!granted) {
            // Example: the first tap without access shows the tips dialog and asks; once any
            // answer has come back, later taps without access only show the toast.
            if (permissionRequested) {
                Toast.makeText(requireActivity(), "使用此功能前需要您先授相册、存储权限。", Toast.LENGTH_SHORT).show();
            } else {
                requestStoragePermission(requestCode);
            }
        } else {
            // Opens an image-only gallery, one selection at most, no camera tile, no GIFs, with
            // preview, returning at once on a single pick.
            PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
            selectionModel.setImageEngine(PictureSelectorConfig.create());
            selectionModel.setMaxSelectNum(1);
            selectionModel.isDisplayCamera(false);
            selectionModel.isGif(false);
            selectionModel.isPreviewImage(true);
            selectionModel.isDirectReturnSingle(true);
            selectionModel.forResult(new MediaSelectCallback(requestCode));
        }
    }

    private void prepareSelectImage(int requestCode) {
        // This repeats the pickImage() chain without the permission check and without the
        // isDisplayCamera(false) call. It is reached only after a grant.
        PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
        selectionModel.setImageEngine(PictureSelectorConfig.create());
        selectionModel.setMaxSelectNum(1);
        selectionModel.isGif(false);
        selectionModel.isPreviewImage(true);
        selectionModel.isDirectReturnSingle(true);
        selectionModel.forResult(new MediaSelectCallback(requestCode));
    }

    public final void requestStoragePermission(int requestCode) {
        FragmentActivity activity = requireActivity();
        // The dialog is shown before the system prompt and kept in the field so the result handler
        // can dismiss it.
        PermissionTipsDialog permissionDialog = new PermissionTipsDialog(activity, 2);
        permissionDialog.show();
        this.permissionDialog = permissionDialog;
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // The fragment's own requestPermissions routes the answer to onRequestPermissionsResult
        // above, with this request code.
        requestPermissions(permissions, requestCode);
    }

    public final PermissionTipsDialog getPermissionDialog() {
        return permissionDialog;
    }

    private class TakePhotoSaveCallback implements OnCompressListener {

        @Override
        public void onError(int index, Throwable throwable) {
            // Reached when Luban fails on the captured photo; the user can press the shutter
            // again.
            Toast.makeText(requireContext(), "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(int index, File file) {
            if(file != null) {
                // back() runs before navigate(), so this page is left before the result page opens
                // with the compressed file.
                getNavigator().back();
                getNavigator().navigate(
                        "/module_flavors/take_photo_translation_result",
                        BundleKt.bundleOf(
                                TuplesKt.to("picFilePath", file.getAbsolutePath()),
                                TuplesKt.to("translate_type", "1")
                        )
                );
            }
        }
    }

    final class MediaSelectCallback implements OnResultCallbackListener<LocalMedia> {
        public MediaSelectCallback(int requestCode) {

        }

        @SuppressLint("LogNotTimber")
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // An empty result does nothing. Only the first item is used: its real path is
            // compressed by Luban.
            if (result.size() > 0) {
                LocalMedia media = result.get(0);
                // The real file path is used rather than a content URI, since Luban is given a
                // File.
                String path = media.getRealPath();
                Luban.Builder builder = Luban.with(requireContext());
                builder.load(new File(path));
                builder.ignoreBy(100);
                builder.setTargetDir(requireContext().getCacheDir().getAbsolutePath());
                // MediaSaveCallback differs from TakePhotoSaveCallback only in the translate_type
                // it sends.
                builder.setCompressListener(new MediaSaveCallback());
                builder.launch();
            }
        }

        @Override
        public void onCancel() {

        }
    }

    private class MediaSaveCallback implements OnCompressListener {

        @Override
        public void onError(int index, Throwable throwable) {
            // Reached when Luban fails on the chosen gallery image; picking again restarts the
            // flow.
            Toast.makeText(requireContext(), "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(int index, File file) {
            if (file != null) {
                // As with a photo, this page is left first; translate_type "3" marks the image as
                // coming from the gallery instead of the camera's "1".
                getNavigator().back();
                getNavigator().navigate(
                        "/module_flavors/take_photo_translation_result",
                        BundleKt.bundleOf(
                                TuplesKt.to("picFilePath", file.getAbsolutePath()),
                                TuplesKt.to("translate_type", "3")
                        )
                );
            }
        }
    }

}
