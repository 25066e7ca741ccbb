package app.text;

// String joins for user-facing messages.
public final class StringFormatter {
    private StringFormatter() {}

    // The count reads between the two parts: "You have received 20 coins for ...".
    public static String concat(int count, String prefix, String suffix) {
        return prefix + " " + count + suffix;
    }
}
