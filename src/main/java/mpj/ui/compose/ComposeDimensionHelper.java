/*
 * Resolves a dimension resource through DimenResources, with composer.L(group) called before it
 * and composer.n0() after, and returns the float.
 */
package mpj.ui.compose;

import androidx.compose.runtime.Composer;

import resources.DimenResources;

public final class ComposeDimensionHelper {
    public static float resolveFloatGroup(Composer composer, int group, int resId, Composer composer2, int scope) {
        composer.L(group);
        float res = DimenResources.dimensionResource(resId, composer2, scope);
        composer.n0();
        return res;
    }
}
