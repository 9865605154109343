package com.galvemex.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collection of type T expected by sides.
 * @param <T> Type of element to hold.
 */
public class SidesCollection<T> extends GenericCollection<Side, T> {

    /**
     * Starts with one null slot per Sides value, indexed by ordinal.
     */
    public SidesCollection() {
        // Initialize each item to null
        super(Sides.values().length);
    }

    /**
     * Slots are chosen by ordinal, independent of argument order.
     */
    public SidesCollection(T left, T right, T both) {
        this();
        items.set(Sides.LEFT.ordinal(), left);
        items.set(Sides.RIGHT.ordinal(), right);
        items.set(Sides.BOTH.ordinal(), both);
    }

    /**
     * Must hold exactly one item per Sides value, in ordinal order, or IllegalArgumentException is
     * thrown.
     */
    public SidesCollection(List<T> items)
            throws IllegalArgumentException {
        super(items, Sides.values().length);
    }

    /**
     * Keys absent from the map leave their slot null.
     */
    public SidesCollection(Map<Sides, T> values)
            throws IllegalArgumentException {
        this();
        for (Sides sides : Sides.values()) {
            if (values.containsKey(sides)) {
                items.set(sides.ordinal(), values.get(sides));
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
    public <TTo> SidesCollection<TTo> convertTo(
            Class<TTo> resultClass) throws IllegalArgumentException, ClassCastException {
        // Null items cast to null, and the list always matches Sides' length.
        ArrayList<TTo> result = new ArrayList<TTo>();
        for (Sides side : Sides.values()) {
            result.add(resultClass.cast(getSideItem(side)));
        }
        return new SidesCollection<TTo>(result);
    }

    public T getSideItem(Sides side) {
        return super.getSideItem(side.ordinal());
    }

    /**
     * Replaces the slot at the ordinal of side.
     */
    public void setSidesItem(Sides side, T item) {
        super.setSideItem(side.ordinal(), item);
    }
}
