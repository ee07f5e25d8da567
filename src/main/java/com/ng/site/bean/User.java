/*
 * Holds a name with its pinyin and an upper-case index letter. Names whose index letter is A–Z
 * sort by pinyin, and all others are marked "#" and sort after them.
 */
package com.ng.site.bean;

import com.ng.site.utils.Cn2Spell;

public class User implements Comparable<User> {
    private String name;
    private String pinyin;
    private String firstLetter;

    /**
     * Leaves every field null, so compareTo on such an object throws NullPointerException. Only
     * users built with a name can be sorted.
     */
    public User() {

    }

    public User(String name) {
        this.name = name;
        pinyin = Cn2Spell.getPinYin(name);
        // Takes the first pinyin character, so an empty pinyin makes substring throw. For example,
        // pinyin "zhang" gives "Z", while a pinyin starting with "1" gives "1", which fails the
        // check below and becomes "#".
        firstLetter = pinyin.substring(0, 1).toUpperCase();
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        }
    }

    @Override
    public int compareTo(User another) {
        // Two "#" users, or two lettered users, fall through to the pinyin comparison. For
        // example, "#" against "A" returns 1, which puts the "#" user last.
        if (firstLetter.equals("#") && !another.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && another.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(another.getPinyin());//*****注意******需要忽略大小写
        }
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
