/*
 * A single shared handler with no state. When the clear dialog is confirmed, it empties the stored
 * song list, resets the play index and time, marks the state for refresh and reports the clear; a
 * declined dialog changes nothing.
 */
package app.ui;

import app.dialog.ClearDialog;
import app.data.PlaylistStore;
import app.comm.StatsReporter;
import app.state.AppState;

public final class ClearDialogCallback
  implements ClearDialog.ConfirmListener
{
  public static final ClearDialogCallback INSTANCE = new ClearDialogCallback();

  @Override
  public final void onConfirm(int paramInt, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      PlaylistStore.songs.clear();
      AppState.currentIndex = 0;
      AppState.needsRefresh = true;
      AppState.playTime = 0;
      StatsReporter.clearPlaylist();
    }
  }
}
