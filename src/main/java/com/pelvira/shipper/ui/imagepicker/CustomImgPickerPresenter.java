/*
 * Supplies the image picker with display and tip behaviour: each picked image is loaded by Glide
 * from its path into the target view, and each picker message becomes a short toast.
 */
package com.pelvira.shipper.ui.imagepicker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/** The image picker's look: Glide loads the pictures, tips are toasts. */
public class CustomImgPickerPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean isThumbnail) {
        // Only ImageView targets are filled; size and isThumbnail are ignored, so thumbnails load
        // the full image at its path.
        if (view instanceof ImageView) Glide.with(view).load(item.getPath()).into((ImageView) view);
    }

    @Override
    public void tip(Context context, String msg) {
        // A null context drops the tip without showing anything.
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
