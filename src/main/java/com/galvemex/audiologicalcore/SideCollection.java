package com.galvemex.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collection of type T expected by side.
 * @param <T> Type of element to hold.
 */
public class SideCollection<T> extends GenericCollection<Side, T> {

    /**
     * Starts with one null slot per Side value, indexed by ordinal.
     */
    public SideCollection() {
        // Initialize each item to null
        super(Side.values().length);
    }

    /**
     * Slots are chosen by ordinal, independent of argument order.
     */
    public SideCollection(T left, T right) {
        this();
        items.set(Side.LEFT.ordinal(), left);
        items.set(Side.RIGHT.ordinal(), right);
    }

    /**
     * Must hold exactly one item per Side, in ordinal order, or IllegalArgumentException is
     * thrown.
     */
    public SideCollection(List<T> items) throws IllegalArgumentException {
        super(items, Side.values().length);
    }

    /**
     * Sides absent from the map stay null; a null map throws NullPointerException.
     */
    public SideCollection(Map<Side, T> values) {
        this();
        for (Side side : Side.values()) {
            if (values.containsKey(side)) {
                items.set(side.ordinal(), values.get(side));
            }
        }
    }

    /**
     * Converts stored items to the specified type.
     * @param resultClass New type.
     * @param <TTo> Type to be converted to.
     * @return New set of items.
     * @throws ClassCastException If an item cannot be cast to the new type.
     */
    public <TTo> SideCollection<TTo> convertTo(
            Class<TTo> resultClass) throws IllegalArgumentException, ClassCastException {
        // Null items cast to null, and the list always matches Side's length.
        ArrayList<TTo> result = new ArrayList<TTo>();
        for (Side side : Side.values()) {
            result.add(resultClass.cast(getSideItem(side)));
        }
        return new SideCollection<TTo>(result);
    }

    public T getSideItem(Side side) {
        return super.getSideItem(side.ordinal());
    }

    public void setSideItem(Side side, T item) {
        super.setSideItem(side.ordinal(), item);
    }
}
