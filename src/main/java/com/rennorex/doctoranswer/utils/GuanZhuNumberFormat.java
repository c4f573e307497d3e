/*
 * Shortens counts for display. Values below 10000 are shown as they are; larger values are divided
 * by 10000 and given the 万 suffix.
 */
package com.rennorex.doctoranswer.utils;

public class GuanZhuNumberFormat {
    /**
     * 小于10000 就正常显示.
     * 大于等于10000小于100000
     * 保留一位小数.
     * 大于等于100000
     * 保留两位小数
     */
    public static String conversion(int orginNum) {
        String result = "";
        String unit = "万";
        if (orginNum < 10000) {
            result = String.valueOf(orginNum);
        } else {
            // E.g. 12345 gives "1.2万" and 123456 gives "12.35万". String.format rounds and uses the
            // default locale's decimal mark.
            double newNum = (double) orginNum / 10000;
            if (orginNum >= 10000 && orginNum < 100000) {
                String numStr = String.format("%.1f", newNum);
                result = numStr + unit;
            } else
            if (orginNum >= 100000) {
                String numStr = String.format("%.2f", newNum);
                result = numStr + unit;
            } else {
                result = newNum + unit;
            }
        }
        return result;
    }
}
