// Stand-in for update_app 3.x (com.vector.update_app, not served by any Maven registry): only the members this app calls.
package com.vector.update_app;

/**
 * The app's side of an update check: parseJson turns the server's reply into an UpdateAppBean;
 * then hasNewApp or noNewApp is called, between onBefore and onAfter.
 */
public class UpdateCallback {
    /** Default: no update. */
    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean().setUpdate("No");
    }

    /** Default: shows the update dialog. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp(String error) {
    }
}
