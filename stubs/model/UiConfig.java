// Stand-in for the UpdateAppUtils library's UiConfig: how the update prompt looks.
package model;

public class UiConfig {

    private String uiType;
    private int customLayoutId;

    /** "CUSTOM": the prompt is the layout set by setCustomLayoutId. */
    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    /**
     * The prompt's layout. Its view with the id btn_update_cancel closes the prompt, the one with
     * the id btn_update_sure opens the download address.
     */
    public void setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }
}
