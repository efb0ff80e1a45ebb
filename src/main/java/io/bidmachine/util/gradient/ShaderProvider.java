/*
 * Defines a single-method way to build a Shader on request, given a boolean flag.
 */
package io.bidmachine.util.gradient;

import android.graphics.Shader;

public interface ShaderProvider {

    Shader createShader(boolean force);
}
