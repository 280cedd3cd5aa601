/*
 * Animates a zoom on a CropView by posting itself to the view's handler again and again. Each run
 * works out a straight-line value from the start value, the rate and the time elapsed since
 * startTime, and zooms to it about a fixed pivot. It stops once the duration has passed.
 */
package com.pelnovan.nmpml.crop_image;

public class AnimationStepper implements Runnable {

  public final CropView view;

  public final float durationMillis;

  public final long startTime;

  public final float startValue;
  public final float rate; // value units/ms
  public final float pivotX;
  public final float pivotY;

  public AnimationStepper(CropView view, float durationMillis, long startTime, float startValue,
      float rate,
      float pivotX, float pivotY) {
    this.view = view;
    this.durationMillis = durationMillis;
    this.startTime = startTime;
    this.startValue = startValue;
    this.rate = rate;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
  }

  @Override
  public void run() {
    long elapsed = System.currentTimeMillis() - startTime;
    // Clamping elapsed to the duration makes the last step land exactly on startValue +
    // durationMillis * rate; start 1, rate 0.002 and 500 ms end at 2.
    float t = Math.min(durationMillis, elapsed);
    float value = startValue + t * rate;

    view.zoomTo(value, pivotX, pivotY);
    // keep stepping until the duration has passed
    if (t < durationMillis) {
      view.handler.post(this);
    }
  }

}
