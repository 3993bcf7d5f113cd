package com.ixtetor.app.utils;

/**
 * Reads the birth date and gender out of an 18-digit resident ID number: digits 7-14 are the
 * birth date (yyyyMMdd) and the 17th digit is odd for a man.
 */
public class IDCardInfoExtractor {

    private String year = "";
    private String month = "";
    private String day = "";
    private String gender = "";

    public IDCardInfoExtractor(String idCard) {
        if (idCard != null && idCard.length() == 18) {
            year = idCard.substring(6, 10);
            month = idCard.substring(10, 12);
            day = idCard.substring(12, 14);
            gender = (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        }
    }

    public String getGender() {
        return gender;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }
}
