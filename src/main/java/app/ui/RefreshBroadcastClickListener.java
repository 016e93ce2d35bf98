/*
 * Sends a broadcast with action freshen_BroadcastReceiver and extra notify set to 9 through the
 * fragment's application context; the receiver that handles that code does the actual work.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

public final class RefreshBroadcastClickListener
  implements View.OnClickListener
{
  public final MusicInfoFragment fragment;

  public RefreshBroadcastClickListener(MusicInfoFragment paramMusicInfoFragment)
  {
    fragment = paramMusicInfoFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent intent = new Intent();
    intent.setAction("freshen_BroadcastReceiver");
    intent.putExtra("notify", 9);
    fragment.mContext.sendBroadcast(intent);
  }
}
