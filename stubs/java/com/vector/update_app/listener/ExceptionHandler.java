// Stand-in for update_app 3.x (com.vector.update_app, not served by any Maven registry): only the members this app calls.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
