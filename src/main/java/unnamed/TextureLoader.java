package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.xiguagame.wallpaper.MyApplication;

import java.util.List;

/**
 * Decodes drawables into bitmaps and uploads bitmaps as GL textures.
 */
public class TextureLoader {

    /**
     * The drawable at its own pixel size; the layers pick their scales from the density.
     */
    public static Bitmap loadBitmap(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without this, BitmapFactory would resize the drawable to the screen density.
        options.inScaled = false;
        return BitmapFactory.decodeResource(MyApplication.getContext().getResources(), resId, options);
    }

    /**
     * The drawable scaled by scaleX and scaleY, then turned by degrees (clockwise).
     */
    public static Bitmap loadBitmapTransformed(int resId, float scaleX, float scaleY, int degrees) {
        Bitmap source = loadBitmap(resId);
        Matrix matrix = new Matrix();
        // postRotate runs after postScale, so scaleX stretches the unturned width.
        matrix.postScale(scaleX, scaleY);
        matrix.postRotate(degrees);
        // filter true smooths the pixels when scaling.
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // createBitmap can return the source itself when nothing changes. Recycling it then would
        // free the result.
        if (bitmap != source) {
            source.recycle();
        }
        return bitmap;
    }

    /**
     * Uploads the bitmap into a new texture and returns its id; the caller recycles the bitmap.
     */
    public static int uploadTexture(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        // The texture stays bound, so the settings and the upload below go to it.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        // Sprite sizes are not powers of two, which GLES 2 textures allow only with these settings.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Uploads level 0 only. Linear minification needs no mipmaps.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return ids[0];
    }

    /**
     * Deletes the texture of each SpriteParams in a layer's list.
     */
    public static void deleteTextures(List textures) {
        // The list must hold only SpriteParams; anything else throws ClassCastException.
        int[] ids = new int[textures.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((SpriteParams) textures.get(i)).textureId;
        }
        // One call deletes them all. An empty list deletes nothing.
        GLES20.glDeleteTextures(ids.length, ids, 0);
    }
}
