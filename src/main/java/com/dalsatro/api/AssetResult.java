/*
 * A Result subclass whose payload is one NewAssetBean, read and written through getData and
 * setData.
 */
package com.dalsatro.api;

import com.dalsatro.bean.NewAssetBean;

public class AssetResult extends Result {

    public NewAssetBean getData() {
        return data;
    }

    public void setData(NewAssetBean data) {
        this.data = data;
    }

    private NewAssetBean  data;

}
