/*
 * Resolves a dimension resource, then calls composer.n0() and composer.L(group), the reverse order
 * of ComposeDimensionHelper.
 */
package mpj.ui.compose;

import androidx.compose.runtime.Composer;

import resources.DimenResources;

public final class ComposeFloatHelper {
    public static float resolveFloat(int resId, Composer composer, int scope, int group) {
        float res = DimenResources.dimensionResource(resId, composer, scope);
        composer.n0();
        composer.L(group);
        return res;
    }
}
