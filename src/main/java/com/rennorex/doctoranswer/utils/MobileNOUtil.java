/*
 * Regex checks that return false for null. A phone number is 11 digits: a 1, then 3–9, then nine
 * digits. A password is 6–15 letters and digits with at least one of each. An email needs a dotted
 * part after the @.
 */
package com.rennorex.doctoranswer.utils;

/**
 * 手机号、密码、邮箱的格式校验
 */
public class MobileNOUtil {
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码：6-15 位，字母与数字组合
     */
    public static boolean isPass(String pass) {
        return pass != null && pass.matches("^(?=.*[0-9])(?=.*[A-Za-z])[A-Za-z0-9]{6,15}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
