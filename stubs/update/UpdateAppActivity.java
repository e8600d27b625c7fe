// Stand-in for the UpdateAppUtils library's update prompt: a dialog-themed activity showing the
// custom layout UpdateAppUtils was given. The view with the id btn_update_cancel closes it
// (unless the update is forced); the one with the id btn_update_sure opens the download address.
package update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import listener.OnInitUiListener;
import model.UiConfig;
import model.UpdateConfig;

/**
 * Reads its layout, force flag, listener and download address from the UpdateAppUtils singleton,
 * so those setters must run before update(). With no custom layout id it closes at once. When the
 * update is forced, back, touches outside and the cancel view all leave it open.
 */
public class UpdateAppActivity extends Activity {

    private boolean force;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UpdateAppUtils utils = UpdateAppUtils.getInstance();
        UiConfig uiConfig = utils.getUiConfig();
        UpdateConfig updateConfig = utils.getUpdateConfig();
        force = updateConfig.isForce();
        if (uiConfig.getCustomLayoutId() == 0) {
            finish();
            return;
        }
        View view = LayoutInflater.from(this).inflate(uiConfig.getCustomLayoutId(), null);
        setContentView(view);
        setFinishOnTouchOutside(!force);
        OnInitUiListener listener = utils.getOnInitUiListener();
        if (listener != null) {
            listener.onInitUpdateUi(view, updateConfig, uiConfig);
        }

        View cancel = view.findViewById(getResources().getIdentifier("btn_update_cancel", "id", getPackageName()));
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!force) {
                        finish();
                    }
                }
            });
        }
        View sure = view.findViewById(getResources().getIdentifier("btn_update_sure", "id", getPackageName()));
        if (sure != null) {
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = utils.getApkUrl();
                    if (url != null) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // No app here opens the address; the prompt stays.
                            return;
                        }
                    }
                    if (!force) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (!force) {
            super.onBackPressed();
        }
    }
}
