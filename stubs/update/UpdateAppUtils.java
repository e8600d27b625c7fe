// Stand-in for the UpdateAppUtils library's UpdateAppUtils: offers a new version of the app in
// a prompt (UpdateAppActivity, shown as a dialog) made from the caller's custom layout. Its
// update button opens the download address; nothing is downloaded here.
package update;

import android.content.Context;
import android.content.Intent;

import listener.OnInitUiListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private String apkUrl;
    private OnInitUiListener onInitUiListener;

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /** The address the new version is downloaded from. */
    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils setOnInitUiListener(OnInitUiListener onInitUiListener) {
        this.onInitUiListener = onInitUiListener;
        return this;
    }

    /** Shows the prompt over the app. */
    public void update() {
        Context app = currentApplication();
        if (app == null) {
            return;
        }
        Intent intent = new Intent(app, UpdateAppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    UiConfig getUiConfig() {
        return uiConfig;
    }

    UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    String getApkUrl() {
        return apkUrl;
    }

    OnInitUiListener getOnInitUiListener() {
        return onInitUiListener;
    }

    /** The running app: the caller hands no Context. */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
