package com.renmeza.youdu.commom.xutils;

import java.nio.charset.Charset;

/**
 * Pinyin letters of Chinese names, used to sort and group contacts under A–Z headers.
 */
public class Cn2Spell {
    /*
     * Only the first letter of each character's pinyin is worked out, from the character's GB2312
     * code: the 3755 level-1 characters (0xB0A1-0xD7F9) are stored in pinyin order, so the code
     * range a character falls in gives its initial (B0A1-B0C4 is A, B0C5-B2C0 is B, ... D4D1-D7F9 is
     * Z; no pinyin starts with I, U or V). Level-2 characters and anything outside GB2312 are kept
     * as they are.
     */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * The text with every level-1 Chinese character replaced by the upper-case first letter of its
     * pinyin; other characters are kept, so "奥利给" gives "ALG" and "Tom" stays "Tom".
     */
    public static String getPinYin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(initial(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
