/*
 * String helpers that treat null, blank text and the literal text "null" as empty, and convert
 * between lists and comma-joined strings.
 */
package com.rennorex.doctoranswer.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串判空，以及列表与逗号分隔字符串的互转
 */
public class TextUtil {
    public static boolean stringIsNull(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean stringIsNotNull(String s) {
        return !stringIsNull(s);
    }

    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static List<String> StringTolist(String s) {
        if (stringIsNull(s)) {
            return new ArrayList<>();
        }
        // split drops trailing empty entries, so "a,,b," gives [a, , b]. The copy makes the list
        // resizable, which the list from Arrays.asList alone is not.
        return new ArrayList<>(Arrays.asList(s.split(",")));
    }
}
