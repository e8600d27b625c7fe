/*
 * Contract with one parameterless QR code request, whose QRCodeBean result is given to the view.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.QRCodeBean;

public interface QRCodeContact {
    interface view extends BaseView{
        void setQRCode(QRCodeBean qrCodeBean);
    }
    interface presenter extends BasePresenter{
        void getQRCode();
    }
}
