package util;

// String joins for user-facing texts.
public final class StringFormatter {
    private StringFormatter() {}

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }
}
