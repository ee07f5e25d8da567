package com.ng.site.utils;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

/**
 * 汉字转拼音，用于通讯录排序
 */
public class Cn2Spell {

    private static Transliterator transliterator;

    /**
     * Full pinyin without tones or spaces, e.g. "张三" gives "zhangsan". Latin text is kept. Below
     * API 29 (no ICU transliterator) the text is returned as it is. An empty name gives "#".
     */
    public static synchronized String getPinYin(String chinese) {
        if (TextUtils.isEmpty(chinese)) {
            return "#";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return chinese;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String pinyin = transliterator.transliterate(chinese).replaceAll("\\s+", "");
        return pinyin.isEmpty() ? chinese : pinyin;
    }
}
