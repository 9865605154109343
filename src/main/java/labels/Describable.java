/*
 * Declares one method returning a non-null description string, which LabeledItem reads.
 */
package labels;

import org.jetbrains.annotations.NotNull;

public interface Describable {
  public @NotNull String getDescription();
}
