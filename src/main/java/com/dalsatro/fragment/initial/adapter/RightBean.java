/*
 * List item for a multi-type adapter: a name plus the item type that the adapter reads through
 * getItemType to choose each row's layout. Both values are plain setters and getters, with no
 * checks.
 */
package com.dalsatro.fragment.initial.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RightBean implements MultiItemEntity {

    private String name;
    private int itemType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
