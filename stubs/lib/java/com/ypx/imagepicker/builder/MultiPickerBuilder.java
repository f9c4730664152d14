// Stand-in for YImagePicker 3.x (com.ypx.imagepicker): only the members this app calls.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Picks one image through the system (ACTION_GET_CONTENT, image/*), copies it into the cache dir
 * and hands back one ImageItem whose path and cropUrl are that file. No grid, crop or camera: the
 * chain's other settings are accepted and ignored. The activity must be a FragmentActivity: the
 * result comes back to a headless fragment, so no manifest entry is needed.
 */
public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        mimeTypes.addAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        List<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) types.add(type.getMimeTypeName());
        // The mime type filter is left to the system picker as EXTRA_MIME_TYPES. YImagePicker
        // instead lists only files of the set types in its own grid.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        PickFragment fragment = new PickFragment();
        fragment.presenter = presenter;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PickFragment.TAG).commitNowAllowingStateLoss();
        fragment.startActivityForResult(intent, PickFragment.REQUEST);
    }

    static void fail(Context context, IPickerPresenter presenter, OnImagePickCompleteListener listener,
                     PickerError error, String msg) {
        if (msg != null && presenter != null) presenter.tip(context, msg);
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        }
    }

    /** Headless fragment that receives the system picker's result. */
    public static class PickFragment extends Fragment {
        static final String TAG = "ypx-image-pick";
        static final int REQUEST = 0x1d1;
        IPickerPresenter presenter;
        OnImagePickCompleteListener listener;

        void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST) return;
            Context context = requireActivity();
            finish();
            if (listener == null) return;
            Uri uri = data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK || uri == null) {
                fail(context, presenter, listener, PickerError.CANCEL, null);
                return;
            }
            ImageItem item = new ImageItem();
            try {
                String mime = context.getContentResolver().getType(uri);
                String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                File file = new File(context.getCacheDir(),
                        "pick_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) throw new IOException("cannot open " + uri);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                item.setPath(file.getAbsolutePath());
                item.setCropUrl(file.getAbsolutePath());
            } catch (IOException | RuntimeException e) {
                fail(context, presenter, listener, PickerError.OTHER, "图片读取失败");
                return;
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            listener.onImagePickComplete(items);
        }
    }
}
