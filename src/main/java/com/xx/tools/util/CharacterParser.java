package com.xx.tools.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 汉字转拼音 (pinyin4j): gives the toneless lower-case pinyin of a text, for the A-Z letter index of
 * the member, friend, contact and city pickers.
 */
public class CharacterParser {

    private static CharacterParser instance;

    /**
     * Place names whose first character pinyin4j reads wrongly (it gives the first reading of a
     * polyphone, e.g. 重 zhong), so the city picker would file them under the wrong letter.
     */
    private static final Map<String, String> PHRASES = new LinkedHashMap<>();

    static {
        PHRASES.put("重庆", "chongqing");
        PHRASES.put("长沙", "changsha");
        PHRASES.put("长春", "changchun");
        PHRASES.put("长治", "changzhi");
        PHRASES.put("厦门", "xiamen");
        PHRASES.put("蚌埠", "bengbu");
        PHRASES.put("六安", "luan");
        PHRASES.put("都江堰", "dujiangyan");
    }

    private final HanyuPinyinOutputFormat format;

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * Pinyin of chinese: each Chinese character becomes its (first) reading, e.g. "张三" gives
     * "zhangsan", except the PHRASES place names; digits, latin letters and other characters are
     * kept unchanged. Callers take the first character, so null or empty text gives "#" (the index
     * of non-letters).
     */
    public String getSelling(String chinese) {
        if (chinese == null || chinese.length() == 0) {
            return "#";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            String phrase = phraseAt(chinese, i);
            if (phrase != null) {
                sb.append(PHRASES.get(phrase));
                i += phrase.length() - 1;
                continue;
            }
            char c = chinese.charAt(i);
            String[] readings = null;
            if (c >= 0x80) {
                // pinyin4j gives null for characters that are not Chinese.
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    readings = null;
                }
            }
            if (readings != null && readings.length > 0 && readings[0] != null) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The PHRASES key that text has at index, or null. */
    private static String phraseAt(String text, int index) {
        for (String phrase : PHRASES.keySet()) {
            if (text.startsWith(phrase, index)) {
                return phrase;
            }
        }
        return null;
    }

    /** The index letter of a name for the pickers' A-Z lists: its pinyin initial, or "#". */
    public String getSortLetter(String name) {
        String pinyin = getSelling(name == null ? "" : name);
        String letter = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
