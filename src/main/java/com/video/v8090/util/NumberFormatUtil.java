/*
 * Adds thousands separators to integer strings.
 */
package com.video.v8090.util;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * 整数加千分位, 例如 "1523456" 为 "1,523,456"; 不是整数时原样返回。
     */
    public static String getFormatlong(String number) {
        try {
            // Long.parseLong accepts a sign, so "-1234" gives "-1,234". It rejects decimals,
            // spaces and null, so "12.5" comes back unchanged.
            return new DecimalFormat("#,##0").format(Long.parseLong(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
