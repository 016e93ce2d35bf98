/*
 * Shows the now-playing panel: song name, format taken from the file extension, track position,
 * elapsed and total time, play state and play mode, all read from EqualizerState.presetDefaults.
 * onCreateView binds the widgets, wires the click and long-press handlers, then calls
 * updateDisplay. updateDisplay can be called again whenever that state changes, and it does
 * nothing before the view exists. updatePlayModeIcon and updatePlayPauseIcon pick icons from
 * maxLevel and mode. The long-press handlers set isFast, so the click on release can be swallowed.
 */
package app.ui;

import CustomView.LongClickButton;
import CustomView.MusicSeekBar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import android.app.Fragment;
import app.state.AppState;
import app.equalizer.state.EqualizerState;

public class MusicInfoFragment
      extends Fragment
{
   public static final int DEFAULT_INDEX = 0;
   public TextView endTimeText;
   public TextView fastForwardTimeText;
   public ImageView fastPlayButton;
   public TextView hiTxt;
   /**
    * Set by LongPressPlayListener and HoldStartListener on each repeat; the click of the release
    * (FlagToggleClickListener, PlayToggleClickListener) clears it instead of sending a command.
    */
   public boolean isFast = false;
   public LongClickButton lastButton;
   /**
    * These hold the padded two-digit hour, minute and second strings. Elapsed time uses
    * leadingZero, leadingZero2 and leadingZero3, and total time uses leadingZero1, leadingZero4
    * and lead; each updateDisplay rewrites them.
    */
   public String lead = "";
   public String leadingZero = "";
   public String leadingZero1 = "";
   public String leadingZero2 = "";
   public String leadingZero3 = "";
   public String leadingZero4 = "";
   /**
    * The application context is taken in onCreateView, and RefreshBroadcastClickListener sends its
    * broadcast through it.
    */
   public Context mContext;
   public LongClickButton nextButton;
   public ImageView pauseButton;
   public MusicSeekBar progressSeekBar;
   public ImageView resetBtn;
   public ImageView showPlayListForActivity;
   public TextView songInfoRex;
   public TextView songName;
   public TextView startTimeText;
   
   /**
    * Maps maxLevel 1, 2, 3 and 4 to the clb_play_mode_xunhuan, danqu, foldersunxu and suiji
    * mipmaps, and any other value leaves the current icon. PlayModeClickListener cycles through
    * the same four values.
    */
   public final void updatePlayModeIcon()
   {
      int i = EqualizerState.presetDefaults.maxLevel;
      if (i != 1)
      {
         if (i != 2)
         {
            if (i != 3)
            {
               if (i == 4) {
                  fastPlayButton.setImageResource(R.mipmap.clb_play_mode_suiji);
               }
            }
            else {
               fastPlayButton.setImageResource(R.mipmap.clb_play_mode_foldersunxu);
            }
          }
         else {
            fastPlayButton.setImageResource(R.mipmap.clb_play_mode_danqu);
         }
      }
      else {
         fastPlayButton.setImageResource(R.mipmap.clb_play_mode_xunhuan);
      }
     
   }
   
   /**
    * A mode of 1 shows the stop icon, and every other value, including 0, shows the play icon.
    */
   public final void updatePlayPauseIcon()
   {
      if (EqualizerState.presetDefaults.mode == 1) {
         pauseButton.setImageResource(R.mipmap.clb_music_stop);
      } else {
         pauseButton.setImageResource(R.mipmap.clb_music_play);
      }
   }
   
   @Override
   public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
   {
      mContext = getActivity().getApplicationContext();
      View view = paramLayoutInflater.inflate(R.layout.fragment_music_info, paramViewGroup, false);
      songName = view.findViewById(R.id.id_txt_song_name);
      TextView songSinger = view.findViewById(R.id.id_txt_singer);
      TextView songInfo = view.findViewById(R.id.id_txt_singer_name);
      hiTxt = view.findViewById(R.id.id_txt_hi_rex);
      songInfoRex = view.findViewById(R.id.id_txt_mode);
      startTimeText = view.findViewById(R.id.id_txt_song_start);
      endTimeText = view.findViewById(R.id.id_txt_song_end);
      lastButton = view.findViewById(R.id.id_img_last_song);
      nextButton = view.findViewById(R.id.id_img_next_song);
      fastPlayButton = view.findViewById(R.id.id_play_mode);
      pauseButton = view.findViewById(R.id.id_img_play_mode);
      fastForwardTimeText = view.findViewById(R.id.id_txt_song_schedule);
      progressSeekBar = view.findViewById(R.id.id_time_sb_val);
      showPlayListForActivity = view.findViewById(R.id.id_list_activity);
      resetBtn = view.findViewById(R.id.id_reset);
      fastPlayButton.setOnClickListener(new PlayModeClickListener(this));
      pauseButton.setOnClickListener(new ToggleFlagAndRefreshListener(this));
      lastButton.setOnClickListener(new FlagToggleSecondClickListener(this));
      lastButton.setOnClickListener(new FlagToggleClickListener(this));
      // While the button is held, the repeat listener fires once per longClickInterval.
      lastButton.repeatListener = new LongPressPlayListener(this);
      lastButton.repeatInterval = AppState.longClickInterval;
      nextButton.setOnClickListener(new PlayToggleClickListener(this));
      // nextButton pairs PlayToggleClickListener with HoldStartListener in the same way: a hold
      // sets isFast, and the click on release then only clears it instead of sending command 160
      // with 2.
      nextButton.repeatListener = new HoldStartListener(this);
      nextButton.repeatInterval = AppState.longClickInterval;
      showPlayListForActivity.setOnClickListener(new RefreshBroadcastClickListener(this));
      resetBtn.setOnClickListener(new ResetDialogClickListener(this));
      // Fills the freshly bound widgets from the current state, so the panel is correct before any
      // later update.
      updateDisplay();
      return view;
   }
   
   /**
    * Safe to call before the view exists: songName is null until onCreateView runs, so it returns
    * early.
    */
   public void updateDisplay()
   {
      if (songName == null) {
         return;
      }

      String label;
      // A label of MAX_LABEL_LENGTH characters or more is replaced by a fixed placeholder, and the
      // placeholder is written back into presetDefaults.
      if (EqualizerState.presetDefaults.label.length() >= AppState.MAX_LABEL_LENGTH) {
         EqualizerState.presetDefaults.label = "未知";
      }
       songName.setText(String.valueOf(EqualizerState.presetDefaults.label));
      // The file extension is shown as the format label
      if (EqualizerState.presetDefaults.label.contains(".")) {
         // The text after the last dot is upper-cased, so "song.flac" shows FLAC, and a label
         // without a dot shows an empty format.
         label = EqualizerState.presetDefaults.label.substring(EqualizerState.presetDefaults.label.lastIndexOf(".") + 1);
      } else {
         label = "";
      }
      songInfoRex.setText(String.valueOf(label.toUpperCase()));
      int val1 = EqualizerState.presetDefaults.bandIndex;
      String labeles;
      if (val1 < 10) {
         labeles = "" + val1;
      }
      else if ((val1 >= 10) && (val1 < 100)) {
         labeles = "" + val1;
      }
      else if ((val1 >= 100) && (val1 < 1000)) {
         labeles = "" + val1;
      }
      else if ((val1 >= 1000) && (val1 < 10000)) {
         labeles = "" + val1;
      }
      else if (val1 >= 10000) {
         labeles = "" + val1;
      }
      labeles = "";


      // Shows the position as bandIndex/bandCount, for example 3/12.
      fastForwardTimeText.setText(labeles + EqualizerState.presetDefaults.bandIndex + "/" + EqualizerState.presetDefaults.bandCount);
      if (songName != null)
      {
         // qFactor serves as the total length in seconds and gainOffset as the elapsed seconds;
         // they set the seek bar's range and position and are formatted as hh:mm:ss below.
         progressSeekBar.setProgressMax(EqualizerState.presetDefaults.qFactor);
         // Elapsed time as hh:mm:ss
         int start = EqualizerState.presetDefaults.gainOffset;
         // For example, 3725 seconds gives hour 1, min 2 and sc 5, shown as 01:02:05; hours above
         // 99 keep all their digits.
         int hour =start/3600;
         int min = start%3600/60;

         int sc= start%60;
         if (hour <= 9){
             leadingZero = "0" +String.valueOf(hour);
         } else{
             leadingZero = String.valueOf(hour);
         }


         if (min <= 9){
             leadingZero2= "0" +String.valueOf(min);
         } else{
             leadingZero2 =String.valueOf(min);
         }
         if (sc <= 9){
             leadingZero3= "0" +String.valueOf(sc);
         } else{
             leadingZero3 =String.valueOf(sc);
         }
         startTimeText.setText(leadingZero + ":" + leadingZero2 + ":"+leadingZero3);
         // Total time as hh:mm:ss
          start = EqualizerState.presetDefaults.qFactor;
         hour =start/3600;
         min = start%3600/60;

         sc= start%60;
         // The total gets the same split, so 245 seconds becomes 00:04:05.
         if (hour <= 9){
             leadingZero1 = "0" +String.valueOf(hour);
         } else{
             leadingZero1 = String.valueOf(hour);
         }


         if (min <= 9){
             leadingZero4= "0" +String.valueOf(min);
         } else{
             leadingZero4 =String.valueOf(min);
         }
         if (sc <= 9){
             lead= "0" +String.valueOf(sc);
         } else{
             lead =String.valueOf(sc);
         }
         endTimeText.setText(leadingZero1 + ":" + leadingZero4 + ":"+lead);
         progressSeekBar.setProgress(EqualizerState.presetDefaults.gainOffset);
      }
      
      updatePlayPauseIcon();
      updatePlayModeIcon();
      // The Hi-Fi badge is always drawn with the normal background and white text, whatever the
      // state.
      hiTxt.setBackgroundResource(R.drawable.btn_output_bg_normal);
      hiTxt.setTextColor(getResources().getColor(R.color.white));
      hiTxt.setText("Hi-Fi");
      progressSeekBar.setProgressMax(EqualizerState.presetDefaults.qFactor);
   }
}
