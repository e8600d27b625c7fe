// Stand-in for the BaseRecyclerViewAdapterHelper library's MultiItemEntity: a data item that
// names its row type, so BaseMultiItemQuickAdapter can pick the layout for it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
