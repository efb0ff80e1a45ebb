/*
 * Maps an input in 0 to 1 onto an output by treating values as evenly spaced samples and blending
 * the two samples around the input. Inputs at or past either end clamp to exactly 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

  public final float[] values;
  public final float step;

  public PiecewiseInterpolator(float[] values) {
    this.values = values;
    // Spacing between samples; five values give a step of 0.25.
    this.step = 1.0f / (values.length - 1);
  }

  @Override
  public final float getInterpolation(float input) {
    if (input >= 1F) {
      return 1f;
    }

    if (input <= 0F) {
      return 0f;
    }

    // Example with five values: input 0.6 gives position 2, quantized 0.5 and weight 0.4, so
    // samples 2 and 3 are blended.
    int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
    float quantized = position * step;
    float diff = input - quantized;
    float weight = diff / step;

    return MathUtils.interpolate(
            values[position + 1],
            values[position],
            weight,
            values[position]);
  }
}
