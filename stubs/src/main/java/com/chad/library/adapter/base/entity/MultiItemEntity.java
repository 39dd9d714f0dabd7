// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by any registry).
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; the type picks its layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
