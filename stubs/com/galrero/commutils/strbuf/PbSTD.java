/*
 * Stand-in for the string helpers of the maker's common utility library (commutils), which is not
 * published.
 */
package com.galrero.commutils.strbuf;

public class PbSTD {

    /**
     * The whole number in the text, or 0 when it holds none: "15" gives 15, "" and "abc" give 0.
     */
    public static int StringToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String IntToString(int value) {
        return String.valueOf(value);
    }
}
