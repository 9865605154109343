/*
 * Interface with no members, carrying the BindingMarker and MetaMarker annotations.
 */
package markers;

import inject.BindingMarker;
import meta.MetaMarker;

@BindingMarker
@MetaMarker
public interface Tagged {
}
