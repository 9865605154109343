package com.galvemex.platformabstraction.threading;

/** A unit of work run by a Dispatcher or SequentialDispatchQueue. */
public interface Operation {
    void execute();
}
