// Stands in for Android Image Cropper's CropImageView (com.theartofdev.edmodo.cropper): an ImageView that loads
// an image from a Uri off the main thread, rotates it, and hands back the crop (the centred square when the
// aspect ratio is fixed, else the whole image) to the listener on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private CropShape cropShape;
    private b_2 croppedListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum CropShape { a }

    /** OnGetCroppedImageCompleteListener */
    public interface b_2 {
        void a(Bitmap cropped);
    }

    public void setFixedAspectRatio(boolean fixed) { fixedAspectRatio = fixed; }

    /** A set-up call whose meaning the caller does not show; the plain view has nothing to set. */
    public void a() { }

    public void setCropShape(CropShape shape) { cropShape = shape; }

    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        new Thread(() -> {
            Bitmap loaded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                loaded = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            Bitmap result = loaded;
            main.post(() -> {
                bitmap = result;
                setImageBitmap(result);
            });
        }, "CropImageView-load").start();
    }

    /** rotateImage by degrees */
    public void a(int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);
    }

    public void setOnGetCroppedImageCompleteListener(b_2 listener) { croppedListener = listener; }

    public void getCroppedImageAsync() {
        Bitmap source = bitmap;
        b_2 listener = croppedListener;
        new Thread(() -> {
            Bitmap cropped = source;
            if (source != null && fixedAspectRatio) {
                int side = Math.min(source.getWidth(), source.getHeight());
                cropped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            }
            Bitmap result = cropped;
            main.post(() -> { if (listener != null) listener.a(result); });
        }, "CropImageView-crop").start();
    }
}
