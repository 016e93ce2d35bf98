/*
 * Runnable that waits 200 ms, then sets status to 0, page to 1 and an empty current name, and
 * clears the current group, item, group and playlist caches. It then requests song page 1 again.
 * An interrupt during the wait is rethrown unchecked before anything is reset.
 */
package app.service;

import app.state.AppState;

import app.comm.StatsReporter;
import app.data.PlaylistStore;

/**
 * 清除缓存任务
 */
public final class ClearCacheTask implements Runnable {

    @Override
    public void run() {
        try {
            Thread.sleep(200);
            AppState.status = 0;
            AppState.page = 1;
            AppState.currentName = "";
            AppStore.currentGroup = null;
            if (AppStore.items != null) {
                AppStore.items.clear();
            }
            AppStore.groups.clear();
            PlaylistStore.entries.clear();
            StatsReporter.requestSongPage(AppState.page);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

    }
}
