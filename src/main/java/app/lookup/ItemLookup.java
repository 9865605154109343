/*
 * Declares a single lookup that returns the item for an ID.
 */
package app.lookup;

public interface ItemLookup<I> {

  I find(String id);
}
