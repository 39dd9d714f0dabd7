/*
 * Base for list rows that reports through getItemType whether a row is TITLE (1) or ITEM (2) to a
 * multi-type list adapter; the type is set at construction.
 */
package com.bravolor.teachersystem.main.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultipleItem implements MultiItemEntity, Serializable {
    public static final int TITLE = 1;
    public static final int ITEM = 2;

    private int itemType = ITEM;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override public int getItemType() {
        return itemType;
    }

}
