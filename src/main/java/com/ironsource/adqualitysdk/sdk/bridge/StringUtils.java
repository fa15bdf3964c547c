package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * String helpers of the script functions.
 */
final class StringUtils {

    private StringUtils() {
    }

    static String concat(String first, String second) {
        return first + second;
    }

    static int compareStrings(String first, String second) {
        // Compares UTF-16 code units, so "B" sorts before "a".
        return first.compareTo(second);
    }

    static int indexOfString(String text, String part) {
        // Returns -1 when the part is absent; an empty part gives 0.
        return text.indexOf(part);
    }

    // Splits at each occurrence of the separator, taken literally.
    static List<String> splitString(String text, String separator) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        // An empty separator never splits, so the whole text comes back as one part; "a,,b" with
        // "," gives a, "", b.
        for (int at = text.indexOf(separator); !separator.isEmpty() && at >= 0; at = text.indexOf(separator, start)) {
            parts.add(text.substring(start, at));
            start = at + separator.length();
        }
        parts.add(text.substring(start));
        return parts;
    }

    // Splits at each occurrence of any of the separators.
    static List<String> splitJson(String text, JSONArray separators) {
        List<String> parts = new ArrayList<>();
        parts.add(text);
        // Each separator splits every part from the previous pass, e.g. "a-b_c" with ["-","_"]
        // gives a, b, c.
        for (int i = 0; i < separators.length(); i++) {
            List<String> next = new ArrayList<>();
            for (String part : parts) {
                next.addAll(splitString(part, separators.optString(i)));
            }
            parts = next;
        }
        return parts;
    }

    // Removes the part from the text: its first occurrence only, or all of them.
    static String replaceString(String text, String part, boolean single) {
        // An empty part matches everywhere, so the text is returned unchanged.
        if (part.isEmpty()) {
            return text;
        }
        if (!single) {
            // Matches are removed left to right without overlap: "aaa" minus "aa" leaves "a".
            return text.replace(part, "");
        }
        int at = text.indexOf(part);
        return at < 0 ? text : text.substring(0, at) + text.substring(at + part.length());
    }

    // Removes each of the parts from the text, as replaceString does.
    static String replaceJson(String text, JSONArray parts, boolean single) {
        for (int i = 0; i < parts.length(); i++) {
            text = replaceString(text, parts.optString(i), single);
        }
        return text;
    }
}
