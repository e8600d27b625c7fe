/*
 * Connects a NewUserAccountFragment to the views inside an inflated layout, and later releases
 * them. The constructor looks up twenty views in the source view by resource id, casts each one to
 * its expected class and stores it directly in the matching fragment field. unbind sets the same
 * twenty fields back to null. The binding keeps the fragment reference only so that unbind can run
 * once; a second call finds it gone and throws.
 */
package com.dalsatro.fragment.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class NewUserAccountFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until the first unbind, and null
     * afterwards; unbind uses that null as its "already cleared" signal.
     */
    private NewUserAccountFragment target;

    @UiThread
    public NewUserAccountFragment_ViewBinding(NewUserAccountFragment target, View source) {
        this.target = target;

        // Each lookup needs the id to exist under source with a view of the given class, or it
        // fails with the quoted field name in the message. The fields are assigned directly, so
        // they cannot be private in the fragment.
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivUserPhoto'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'messageView'", ImageView.class);
        target.linchanView = Utils.findRequiredViewAsType(source, R.id.linchan, "field 'linchanView'", RelativeLayout.class);
        target.zengsongView = Utils.findRequiredViewAsType(source, R.id.zengsong, "field 'zengsongView'", RelativeLayout.class);
        target.jishouView = Utils.findRequiredViewAsType(source, R.id.jishou, "field 'jishouView'", RelativeLayout.class);
        target.yaoqingView = Utils.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqingView'", RelativeLayout.class);
        target.tuiguangView = Utils.findRequiredViewAsType(source, R.id.tuiguang, "field 'tuiguangView'", RelativeLayout.class);
        target.settingView = Utils.findRequiredViewAsType(source, R.id.setting, "field 'settingView'", RelativeLayout.class);
        target.kefuView = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefuView'", RelativeLayout.class);
        target.xieyiView = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyiView'", RelativeLayout.class);
        target.aboutView = Utils.findRequiredViewAsType(source, R.id.about, "field 'aboutView'", RelativeLayout.class);
        // The refresh layout is looked up under the swipe_view id and cast to SmartRefreshLayout,
        // not to a plain view class.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mairuView = Utils.findRequiredViewAsType(source, R.id.mairu, "field 'mairuView'", RelativeLayout.class);
        target.hangqingView = Utils.findRequiredViewAsType(source, R.id.hangqing, "field 'hangqingView'", RelativeLayout.class);
        // The Signin id is matched exactly as written, capital letter included, and is bound as a
        // TextView rather than a container.
        target.signView = Utils.findRequiredViewAsType(source, R.id.Signin, "field 'signView'", TextView.class);
        target.todayFenCheng = Utils.findRequiredViewAsType(source, R.id.tv_today_fencheng, "field 'todayFenCheng'", TextView.class);
        target.lastFenCheng = Utils.findRequiredViewAsType(source, R.id.tv_last_fencheng, "field 'lastFenCheng'", TextView.class);
        target.todayOrder = Utils.findRequiredViewAsType(source, R.id.tv_toady_order, "field 'todayOrder'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local first so that the field can be cleared before the
        // fragment's views are released.
        NewUserAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so any later unbind call hits the check
        // above and throws instead of running twice.
        this.target = null;

        // Nulling every bound field keeps the fragment from holding views after the layout is
        // gone. The order does not matter; the fields are independent.
        target.ivUserPhoto = null;
        target.userName = null;
        target.messageView = null;
        target.linchanView = null;
        target.zengsongView = null;
        target.jishouView = null;
        target.yaoqingView = null;
        target.tuiguangView = null;
        target.settingView = null;
        target.kefuView = null;
        target.xieyiView = null;
        target.aboutView = null;
        target.smartRefreshLayout = null;
        target.mairuView = null;
        target.hangqingView = null;
        target.signView = null;
        target.todayFenCheng = null;
        target.lastFenCheng = null;
        target.todayOrder = null;
        target.tvScore = null;
    }
}
