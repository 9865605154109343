package com.galvemex.audiologicalcore;

/** Function called by GenericCollection.forEach for each item. */
public interface FunctionWrapper<T> {
    void invoke(T item);
}
