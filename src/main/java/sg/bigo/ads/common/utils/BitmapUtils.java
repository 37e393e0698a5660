/*
 * Produces processed copies of ad images: a blur computed with RenderScript on a downscaled copy,
 * a copy whose two longer edges fade to transparent, and decoding from a file path that retries at
 * coarser sampling when memory runs out. decodeFile delegates to decodeFileWithSampling and
 * unwraps the holder. The methods share only the fadeLength value and keep no other state.
 */
package sg.bigo.ads.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import sg.bigo.ads.common.BitmapHolder;
import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class BitmapUtils {

  /**
   * Thickness in pixels of each faded strip in fadeEdges. When the faded dimension is under 80
   * pixels, the two strips overlap and their alpha masks multiply.
   */
  private static int fadeLength = 40;

  /**
   * Returns a new blurred bitmap, or null for a null input. The caller's bitmap is never recycled
   * here. When the scaled copy is already ARGB_8888, the output is a quarter of each dimension: a
   * 400x200 input gives 100x50.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }
    // The radius is in pixels of the downscaled image, so it covers about four times that distance
    // at the original scale.
    float radius = 10;
    // Downscale to a quarter of the size before blurring
    Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap,
        Math.round(bitmap.getWidth() * 0.25f),
        Math.round(bitmap.getHeight() * 0.25f),
        false);
    // ScriptIntrinsicBlur with U8_4 needs four bytes per pixel, so other configs are converted to
    // ARGB_8888 first. This branch copies the full-size source, so the output then keeps the
    // original dimensions.
    if (smallBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
      smallBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
    // Instantiate a new Bitmap instance
    Bitmap bitmapOut = Bitmap.createBitmap(smallBitmap);

    // Create the Renderscript instance that will do the work
    RenderScript rs = RenderScript.create(context);
    final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs,
        Element.U8_4(rs));
    Allocation tmpIn = Allocation.createFromBitmap(rs, smallBitmap);
    Allocation tmpOut = Allocation.createFromBitmap(rs, bitmapOut);
    // Set the radius of the blur: 0 < radius <= 25
    theIntrinsic.setRadius(radius);
    theIntrinsic.setInput(tmpIn);
    // forEach writes the blurred pixels only into the tmpOut Allocation. They reach bitmapOut
    // through copyTo on the next line.
    theIntrinsic.forEach(tmpOut);
    // Copy the final bitmap created by the out Allocation to the outBitmap
    tmpOut.copyTo(bitmapOut);
    // Releases the RenderScript context, the temporary bitmap and both Allocations. Only bitmapOut
    // survives, and it belongs to the caller.
    rs.destroy();
    smallBitmap.recycle();
    tmpIn.destroy();
    tmpOut.destroy();
    return bitmapOut;
  }

  /**
   * Copies the bitmap into a new ARGB_8888 bitmap of the same size and fades a fadeLength strip at
   * both ends of the shorter dimension: top and bottom when width >= height, left and right
   * otherwise. Returns null for a recycled input and leaves the input untouched.
   */
  public static Bitmap fadeEdges(@NonNull Bitmap bitmap) {
    if (bitmap.isRecycled()) {
      return null;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(outBitmap);
    canvas.drawBitmap(bitmap, 0, 0, null);
    Paint paintStart = new Paint();
    Paint paintEnd = new Paint();
    float angleStartLeft;
    float angleStartTop;
    float angleEndRight;
    float angleEndBottom;
    if (width >= height) {
      // 16777215 is 0x00FFFFFF (alpha 0) and -1 is 0xFFFFFFFF (alpha 255). The gradient's alpha
      // therefore climbs from 0 at the edge to 255 at fadeLength. DST_IN keeps the drawn pixels'
      // colors and multiplies their alpha by it, so row 20 ends near half opacity.
      Shader shaderTop = new LinearGradient(0, 0, 0, fadeLength, 16777215, -1, Shader.TileMode.CLAMP);
      paintStart.setShader(shaderTop);
      paintStart.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      canvas.drawRect(0, 0, width, fadeLength, paintStart);
      // The bottom gradient runs from opaque to transparent, mirroring the top one. Its rectangle
      // is only recorded here and is drawn after the branch.
      Shader shaderBottom = new LinearGradient(0, height - fadeLength, 0, height, -1, 16777215, Shader.TileMode.CLAMP);
      paintEnd.setShader(shaderBottom);
      paintEnd.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      angleStartLeft = 0;
      angleStartTop = height - fadeLength;
      angleEndRight = width;
      angleEndBottom = height;
    } else {
      Shader shaderStart = new LinearGradient(0, 0, fadeLength, 0, 16777215, -1, Shader.TileMode.CLAMP);
      paintStart.setShader(shaderStart);
      paintStart.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      canvas.drawRect(0, 0, fadeLength, height, paintStart);
      Shader shaderEnd = new LinearGradient(width - fadeLength, 0, width, 0, -1, 16777215, Shader.TileMode.CLAMP);
      paintEnd.setShader(shaderEnd);
      paintEnd.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      angleStartLeft = width - fadeLength;
      angleStartTop = 0;
      angleEndRight = width;
      angleEndBottom = height;
    }
    // Draws the second strip for whichever branch ran, using paintEnd and the bounds chosen above.
    canvas.drawRect(angleStartLeft, angleStartTop, angleEndRight, angleEndBottom, paintEnd);
    return outBitmap;
  }

  /**
   * Returns null whenever decodeFileWithSampling does.
   */
  @Nullable
  public static Bitmap decodeFile(String imagePath) {
    BitmapHolder bitmapHolder = decodeFileWithSampling(imagePath);
    return bitmapHolder != null ? bitmapHolder.bitmap : null;
  }

  /**
   * Tries inSampleSize 1, then 2, then 4, doubling after each OutOfMemoryError, and returns null
   * once the sample reaches 8. A null decode result, such as a missing or non-image file, returns
   * null at once without retrying. The holder carries the bitmap, the decoder's MIME type and the
   * path.
   */
  @Nullable
  public static BitmapHolder decodeFileWithSampling(String imagePath) {
    BitmapFactory.Options opts = new BitmapFactory.Options();
    int sample = 1;
    // Retry with a doubled sample size while decoding runs out of memory
    while (sample < 8) {
      try {
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        return bitmap == null ? null : new BitmapHolder(bitmap, opts.outMimeType, imagePath);
      } catch (OutOfMemoryError error) {
        sample *= 2;
        AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + sample
            + StringDecoder2.decode("") + imagePath);
      }
    }

    return null;
  }
}
