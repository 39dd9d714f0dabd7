package com.bravolor.teachersystem.base.model;

/**
 * One cell of the home grid: an icon, a text and whether the cell can be used.
 */
public class GridTabModel {

    public int iconResId;
    public int textResId;
    public boolean enabled;

    public GridTabModel(int iconResId, int textResId, boolean enabled) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.enabled = enabled;
    }
}
