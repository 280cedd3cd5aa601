package com.pelnovan.nmpml.crop_image;

import android.graphics.Bitmap;

/**
 * A Bitmap that can also encode the amount by which it has been rotated
 */
public class RotatedBitmap {

  public Bitmap bitmap;
  public int rotation;

  public RotatedBitmap(Bitmap bitmap, int rotation) {
    this.bitmap = bitmap;
    // A result of 0 to 359 when rotation is positive. A negative input stays negative, so -450
    // gives -90. For example, 450 gives 90.
    this.rotation = rotation % 360;
  }

  public int getDisplayWidth() {
    // Without a bitmap, both display sizes are 0.
    if (bitmap == null) {
      return 0;
    }
    boolean even = (rotation / 90) % 2 == 0;
    return even ? bitmap.getWidth() : bitmap.getHeight();
  }

  public int getDisplayHeight() {
    if (bitmap == null) {
      return 0;
    }
    boolean even = (rotation / 90) % 2 == 0;
    return even ? bitmap.getHeight() : bitmap.getWidth();
  }
}
