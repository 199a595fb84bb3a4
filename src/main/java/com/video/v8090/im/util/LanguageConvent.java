/*
 * Turns text into uppercase toneless pinyin using pinyin4j, one character at a time, for the index
 * letters of friend and member lists.
 */
package com.video.v8090.im.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音 (好友、成员列表的索引字母用)。
 */
public class LanguageConvent {

    /**
     * 每个汉字换成它的拼音 (大写, 不带声调), 其他字符原样保留。
     */
    public static String getPinYin(String text) {
        // One format object is built per call and shared by every character, so all syllables come
        // out uppercase with no tone digits.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        // A null text throws NullPointerException here, while an empty text returns an empty
        // string.
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for characters that are not Han, such as Latin letters,
                // digits and punctuation.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with several readings uses only the first one, and a null or empty
            // result keeps the character itself, so "张a" gives "ZHANGa".
            out.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return out.toString();
    }
}
