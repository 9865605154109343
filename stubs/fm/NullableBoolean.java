// Stand-in for the WebSync SDK's fm.NullableBoolean (the SDK is not served): a boolean that may be unset.
package fm;

public class NullableBoolean {
    private final Boolean value;

    public NullableBoolean(boolean value) {
        this.value = value;
    }

    private NullableBoolean() {
        this.value = null;
    }

    public static NullableBoolean trueValue() {
        return new NullableBoolean(true);
    }

    public static NullableBoolean falseValue() {
        return new NullableBoolean(false);
    }

    public static NullableBoolean nullValue() {
        return new NullableBoolean();
    }

    public boolean hasValue() {
        return value != null;
    }

    public boolean getValue() {
        return value != null && value;
    }
}
