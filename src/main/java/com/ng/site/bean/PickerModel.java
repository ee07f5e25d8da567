package com.ng.site.bean;

/**
 * One picker item: an id and the text shown (name).
 */
public class PickerModel {

    private String id;
    private String name;

    public PickerModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The picker wheel shows this text.
        return name;
    }
}
