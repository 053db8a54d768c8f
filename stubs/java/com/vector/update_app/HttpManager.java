// Stand-in for update_app 3.x (com.vector.update_app, not served by any Maven registry): only the members this app calls.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/** The network layer the update manager uses; the app supplies the implementation. */
public interface HttpManager extends Serializable {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onBefore();

        void onResponse(File file);

        void onError(String error);
    }
}
