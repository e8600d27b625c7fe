// Stand-in for the UpdateAppUtils library's OnInitUiListener: lets the caller fill in the
// update prompt's custom layout once it is made.
package listener;

import android.view.View;

import model.UiConfig;
import model.UpdateConfig;

public interface OnInitUiListener {

    /** view: the prompt's custom layout, inflated. */
    void onInitUpdateUi(View view, UpdateConfig updateConfig, UiConfig uiConfig);
}
