/*
 * Resolves a dimension resource, calls composer.n0(), then passes that value with extra, mask and
 * defaults to PaddingKt.m on the given modifier and returns the resulting Modifier.
 */
package mpj.ui.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import resources.DimenResources;

public final class ComposePaddingHelper {
    public static Modifier applyPadding(int resId, Composer composer, int scope, Modifier modifier, float extra, int mask, Object defaults) {
        float dp = DimenResources.dimensionResource(resId, composer, scope);
        composer.n0();
        return PaddingKt.m(modifier, dp, extra, mask, defaults);
    }
}
