/*
 * Holds a selectable option with an int value, a description and a chosen flag. It matches
 * MassAuthBean field for field but is a separate type, so the two cannot be mixed in one typed
 * list.
 */
package com.ng.site.bean;

import java.io.Serializable;

public class SafeAuthBean implements Serializable {
    private int value;
    /**
     * False until setChoice(true) is called.
     */
    private boolean choice;
    private String desc;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
