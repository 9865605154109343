/*
 * Moves one guide between navigation destinations as a serializable bundle entry. toBundle and
 * fromBundle must use the same key, and fromBundle fails when the entry is missing.
 */
package ji

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import mpj.model.SingleGuideModel

/** Arguments of the single-page guide sheet: the guide to show, under "model". */
data class SingleGuideArgs(val model: SingleGuideModel) : NavArgs {

    fun toBundle(): Bundle = bundleOf("model" to model)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleGuideArgs {
            // Lets the bundle resolve the model's class when it reads the serialized value.
            bundle.classLoader = SingleGuideArgs::class.java.classLoader
            val model = requireNotNull(bundle.getSerializable("model") as SingleGuideModel?) {
                "Required argument \"model\" is missing"
            }
            return SingleGuideArgs(model)
        }
    }
}
