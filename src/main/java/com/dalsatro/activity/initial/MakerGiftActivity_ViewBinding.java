/*
 * Connects MakerGiftActivity's three view fields to views found by id, and later clears them. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind works only once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class MakerGiftActivity_ViewBinding implements Unbinder {
  private MakerGiftActivity target;

  @UiThread
  public MakerGiftActivity_ViewBinding(MakerGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakerGiftActivity_ViewBinding(MakerGiftActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has another view type; the quoted text
    // names the field in that error.
    target.btnMaker = Utils.findRequiredViewAsType(source, R.id.btn_maker, "field 'btnMaker'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakerGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMaker = null;
    target.ivBack = null;
    target.webView = null;
  }
}
