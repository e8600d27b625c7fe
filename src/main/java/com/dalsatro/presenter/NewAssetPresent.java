/*
 * Loads a user's asset data for an adId and baseId from AssetApi's static getUserAssetDataImpl
 * stream and gives the result's data to the view.
 */
package com.dalsatro.presenter;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.dalsatro.api.ApiSubcriber;
import com.dalsatro.api.AssetResult;
import com.dalsatro.api.service.AssetApi;
import com.dalsatro.contact.NewAssetContact;

public class NewAssetPresent extends BasePresenterImpl<NewAssetContact.view> implements NewAssetContact.presenter {

    public NewAssetPresent(NewAssetContact.view view) {
        super(view);
    }

    @Override
    public void getUserAssetData(int adId, int baseId) {
        AssetApi.getUserAssetDataImpl(adId, baseId).subscribe(new ApiSubcriber<AssetResult>() {
            @Override
            public void onResult(AssetResult assetResult) {
                // super.onResult runs first, then only getData() reaches the view; no loading
                // dialog or addDisposable call is involved.
                super.onResult(assetResult);
                view.setAssetData(assetResult.getData());
            }
        });
    }
}
