/*
 * Holds two lists of doubles, input values and the gain for each, with value-based equality and
 * hashing so two curves with equal lists compare equal.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class InputGainCurve {
    
    public InputGainCurve(
            @NonNull ArrayList<Double> inputValues,
            @NonNull ArrayList<Double> gainValues) {
        // Both list references are stored as given; no size check ties the two lists together, and
        // later changes to a list show through the getters.
        this.inputValues = inputValues;
        this.gainValues = gainValues;
    }
    
    /**
     Values of input.
    
     */
    @NonNull
    public ArrayList<Double> getInputValues() {
        return inputValues;
    }
    
    /**
     Values of gain for the given input value.
    
     */
    @NonNull
    public ArrayList<Double> getGainValues() {
        return gainValues;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InputGainCurve");
        builder.append("{");
        builder.append("inputValues=");
        builder.append(inputValues);
        builder.append(",");
        builder.append("gainValues=");
        builder.append(gainValues);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InputGainCurve)) {
            return false;
        }
        InputGainCurve other = (InputGainCurve) obj;
        // ArrayList.equals compares element by element in order, so the same values in another
        // order are unequal; null or another type returns false through instanceof.
        return this.inputValues.equals(other.inputValues)
                && this.gainValues.equals(other.gainValues);
    }

    @Override
    public int hashCode() {
        // With both lists empty, each list hash is 1, giving 31*(31*17+1)+1 = 16369.
        int result = 17;
        result = 31 * result + inputValues.hashCode();
        result = 31 * result + gainValues.hashCode();
        return result;
    }

    final ArrayList<Double> inputValues;

    final ArrayList<Double> gainValues;

}
