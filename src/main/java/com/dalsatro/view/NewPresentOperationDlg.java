/*
 * Shows a full-width gift dialog for one CanGiveBean record. It displays the record's picture,
 * type, name, price, age and origin, lets the user pick a quantity capped by the record's num and
 * enter a phone number, then posts a sticky ToPayGiveEvent and closes. setData stores the record
 * in the fragment arguments, and onCreateDialog reads it back from there before initListener fills
 * the views. The result reaches the caller only through EventBus, so whatever handles the payment
 * must subscribe to that event.
 */
package com.dalsatro.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.bean.CanGiveBean;
import com.dalsatro.event.ToPayGiveEvent;
import com.dalsatro.utils.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

public class NewPresentOperationDlg extends DialogFragment {
    private Dialog dialog = null;
    private View rootView;
    private CanGiveBean.RecordsBean myData;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Reads the record from the arguments rather than the field, so the bundle set by setData
        // is required; without it getArguments() returns null here.
        myData = (CanGiveBean.RecordsBean) getArguments().getSerializable("myData");
        rootView = getActivity().getLayoutInflater().inflate(R.layout.present_operation_dlg, null);
        // Views and listeners are wired only when the dialog is first built; later calls return
        // the cached dialog.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.style_dialog);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            initListener();

        }
        return dialog;
    }

    private void initListener() {
        ImageView ivClose = rootView.findViewById(R.id.close);
        Button btnBuy = rootView.findViewById(R.id.btn_buy);
        NumberAddSubView numberAddSubView = rootView.findViewById(R.id.number);
        EditText edtPhone = rootView.findViewById(R.id.edt_phone);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        TextView tvType = rootView.findViewById(R.id.tv_type);
        TextView tvProductArea = rootView.findViewById(R.id.tv_product);
        TextView tvYear = rootView.findViewById(R.id.year);
        TextView tvPrice = rootView.findViewById(R.id.price);
        ImageView ivLogo =rootView.findViewById(R.id.iv_logo);
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 5)).override(500,500).diskCacheStrategy(DiskCacheStrategy.DATA);
        // setData must run before the dialog is first created, because myData is read here
        // without a null check.
        Glide.with(rootView).load(myData.getHeadPic()).apply(options).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(ivLogo);
        // goodsType is compared with the string "1": that value picks the first type label, and
        // any other value picks the second.
        if (myData.getGoodsType().equals("1")){
            tvType.setText("类型:经济林");
        }else {
            tvType.setText("类型:用材林");
        }
        // The record's num caps how many units the quantity picker allows.
        numberAddSubView.setGoods_storage(myData.getNum());
        tvPrice.setText(myData.getPrice());
        tvYear.setText("树龄："+myData.getAgeYear()+"年");
        tvName.setText(myData.getName());
        tvProductArea.setText("产地："+myData.getProduceArea());
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = edtPhone.getText().toString();
                // The checks run in order: a quantity of zero or less is rejected before the phone
                // is looked at, and any non-empty phone text passes, with no format check.
                if (numberAddSubView.getNumber()<=0){
                    Toast.makeText(getContext(),"请输入正确的数量",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)){
                    Toast.makeText(getContext(),"请先输入手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                ToPayGiveEvent toPayGiveEvent = new ToPayGiveEvent(phoneNumber,myData.getGoodsCode(),numberAddSubView.getNumber());
                // Posted sticky so a subscriber that registers after the dialog has closed still
                // receives the most recent event.
                EventBus.getDefault().postSticky(toPayGiveEvent);
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Must be called before the dialog is shown, since onCreateDialog depends on the arguments set
     * here.
     */
    public void setData(CanGiveBean.RecordsBean myData) {
        this.myData = myData;
        // Kept in the arguments as well, so a dialog rebuilt after a rotation still has its record.
        Bundle arguments = new Bundle();
        arguments.putSerializable("myData", myData);
        setArguments(arguments);
    }

}
