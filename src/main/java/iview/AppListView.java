/*
 * Screen contract: app list loaded, empty or not, and opening an entry by position.
 */
package iview;

import base.BaseView;

public interface AppListView extends BaseView {
    void onAppsLoaded(boolean empty);
    void openApp(int position);
}
