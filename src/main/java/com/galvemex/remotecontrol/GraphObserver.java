package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface GraphObserver {
    
    /**
     Informs the observer about relevant knee point changes.
    
     */
    void kneePointsChanged(@NonNull Side side, ArrayList<InputGainCurve> inputGainCurves);
    
}
