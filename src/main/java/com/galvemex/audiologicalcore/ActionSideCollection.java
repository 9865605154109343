package com.galvemex.audiologicalcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collection of type T expected by action side.
 * @param <T> Type of element to hold.
 */
public class ActionSideCollection<T> extends GenericCollection<ActionSide, T> {

    /**
     * Starts with one null slot per ActionSide value, indexed by ordinal.
     */
    public ActionSideCollection() {
        // Initialize each item to null
        super(ActionSide.values().length);
    }

    /**
     * Slots are chosen by ordinal, so the argument order need not match the enum order.
     */
    public ActionSideCollection(T left, T right, T both) {
        this();
        items.set(ActionSide.LEFT.ordinal(), left);
        items.set(ActionSide.RIGHT.ordinal(), right);
        items.set(ActionSide.BOTH.ordinal(), both);
    }

    /**
     * Must hold exactly one item per ActionSide, in ordinal order, or IllegalArgumentException is
     * thrown.
     */
    public ActionSideCollection(List<T> items)
            throws IllegalArgumentException {
        super(items, ActionSide.values().length);
    }

    /**
     * Sides absent from the map stay null; a null map throws NullPointerException.
     */
    public ActionSideCollection(Map<ActionSide, T> values) {
        this();
        for (ActionSide side : ActionSide.values()) {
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
    public <TTo> ActionSideCollection<TTo> convertTo(
            Class<TTo> resultClass) throws IllegalArgumentException, ClassCastException {
        // Null items cast to null, and the list always has the right length.
        ArrayList<TTo> result = new ArrayList<TTo>();
        for (ActionSide side : ActionSide.values()) {
            result.add(resultClass.cast(getSideItem(side)));
        }
        return new ActionSideCollection<TTo>(result);
    }

    public T getSideItem(ActionSide side) {
        return super.getSideItem(side.ordinal());
    }

    public void setSideItem(ActionSide side, T item) {
        super.setSideItem(side.ordinal(), item);
    }
}
