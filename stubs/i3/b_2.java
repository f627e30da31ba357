// Stand-in for Kotlin's string helpers (minified as i3.b_2).
package i3;

public final class b_2 {
    private b_2() {
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean I(String text) {
        // trim differs from Kotlin's isBlank on Unicode spaces.
        return text.trim().isEmpty();
    }

    /** The first count characters of the text, or all of it when it is shorter. */
    public static String K(int count, String text) {
        return text.length() <= count ? text : text.substring(0, count);
    }
}
