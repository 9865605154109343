package com.galvemex.platformabstraction.threading;

import java.util.ArrayList;

/** Operations run in parallel; onComplete is called once all of them have finished. */
public interface CompositeOperation {
    ArrayList<Operation> getOperations();

    void onComplete();
}
