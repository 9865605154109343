/*
 * Pairs a label with a Describable and renders both as one text.
 */
package labels;

import org.jetbrains.annotations.NotNull;

public abstract class LabeledItem {
  public @NotNull String label;
  public @NotNull Describable item;

  public @NotNull String describe() {
    return getItem().getDescription();
  }

  @NotNull
  public Describable getItem() {
    return this.item;
  }

  @Override
  public @NotNull String toString() {
    var description = this.describe();
    // Label Fan with description speed 3 gives Fan (speed 3); an empty description gives just Fan.
    return (description.length() > 0) ? (label + " (" + description + ")") : label;
  }
}
