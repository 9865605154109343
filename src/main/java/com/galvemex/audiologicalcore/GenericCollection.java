package com.galvemex.audiologicalcore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for typed collections of items
 * identified by a index defined by an enum.
 *
 * @param <TSide>  Enumeration describing collection members
 * @param <TType> Type of collection item.
 */
public class GenericCollection<TSide, TType> implements Iterable<TType> {

    /**
     * Each position is the ordinal of an enum constant chosen by the subclass.
     */
    protected List<TType> items;

    public GenericCollection() {
        items = new ArrayList<TType>();
    }

    /**
     * Initialize collection with 'nullCount' members.
     * @param nullCount Required number of members.  Initialized to null values.
     */
    public GenericCollection(int nullCount) {
        // The slots must exist up front because setSideItem only replaces and never grows the
        // list.
        items = new ArrayList<TType>();
        for (int i = 0; i < nullCount; i++) {
            items.add(null);
        }
    }

    /**
     * Initialize the collection.
     * Throws error if number of items in array does not match number of members.
     *
     * @param items Items to store.
     * @param expectedItemCount Required number of items expected in 'items' array.
     * @throws IllegalArgumentException Thrown if invalid number of items received.
     */
    public GenericCollection(List<TType> items, int expectedItemCount)
            throws IllegalArgumentException {
        // Ensure we receive expected number of items
        if (items.size() != expectedItemCount) {
            throw new IllegalArgumentException("Invalid item length.  Expected = " +
                    expectedItemCount + ", received = " + items.size());
        }
        // The input is copied, so later changes to the caller's list do not reach this collection.
        this.items = new ArrayList<TType>(items);
    }

    /**
     * Initialize collection with same number of items found in 'values.'
     * @param values Values to store.
     */
    public GenericCollection(Map<TSide, TType> values) {
        // Order follows the map's iteration order, not enum ordinals, and the size equals the map
        // size.
        items = new ArrayList<TType>();
        for (TType value : values.values()) {
            items.add(value);
        }
    }

    /**
     * Equality check.  Every item of this collection must be the same instance
     * as the item at the same index in the other collection.
     *
     * @param other Collection to compare.
     * @return true if the items are the same instances for every index of this collection.
     */
    public boolean equals(GenericCollection<TSide, TType> other) {
        // Any differing instance makes the collections unequal
        for (int i = 0; i < items.size(); i++) {
            // This compares references. A shorter other collection throws
            // IndexOutOfBoundsException, and extra items in a longer one are ignored.
            if (items.get(i) != other.getSideItem(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first non-null item in index order, or null if all items are null or there are
     * none.
     */
    public TType findAny() {
        for (TType item : items) {
            if (item != null) {
                return item;
            }
        }

        return null;
    }

    /**
     * Walks through the collection
     *
     * @param function Function to be invoked for each element
     */
    public void forEach(FunctionWrapper<TType> function) {
        // Null slots are passed to the function as well.
        for (int i = 0; i < items.size(); i++) {
            function.invoke(items.get(i));
        }
    }

    public TType getSideItem(int index) {
        return this.items.get(index);
    }

    @Override
    public Iterator<TType> iterator() {
        return this.items.iterator();
    }

    /**
     * Sets an item of the collection
     */
    public void setSideItem(int index, TType item) {
        // An index outside the current size throws IndexOutOfBoundsException.
        this.items.set(index, item);
    }
}
