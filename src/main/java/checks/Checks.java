package checks;

/**
 * Argument checks that name the argument in their message.
 */
public final class Checks {

    private Checks() {
    }

    /** Throws IllegalArgumentException when the text is null or blank. */
    public static String requireText(final String text, final String name) {
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
        return text;
    }

    /** Throws IllegalArgumentException when the value is null. */
    public static <T> T requireValue(final T value, final String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }
}
