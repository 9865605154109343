package labels;

import nullness.NotNull;

public interface Describable {
  /**
   * An empty result makes LabeledItem.toString print the label without parentheses.
   */
  public @NotNull String getDescription();
}
