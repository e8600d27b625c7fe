// Stand-in for the UpdateAppUtils library's UpdateConfig: how the update is offered.
package model;

public class UpdateConfig {

    private int downloadBy;
    private boolean force;
    private boolean alwaysShow;

    /** How the new version would be fetched; here the download address is always opened for the user. */
    public void setDownloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
    }

    /** A forced update can't be closed: only the update button is left. */
    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    /** Whether the prompt shows every time, even for a version already offered. */
    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }
}
