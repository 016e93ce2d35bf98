/*
 * Button that registers a LongClickButtonListener on itself and carries the parts for repeating an
 * action while held. RepeatRunnable polls isPressed on whatever thread runs it and posts messages
 * to handler. RepeatHandler then calls the repeat listener on the looper of the thread that built
 * the button.
 */
package CustomView;

import listener.LongClickButtonListener;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

public class LongClickButton extends android.widget.Button
{

    public long repeatInterval;

    public LongClickRepeatListener repeatListener;
    public RepeatHandler handler = new RepeatHandler(this);
    public View anchorView;

    public LongClickButton(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        setOnLongClickListener(new LongClickButtonListener(this));
    }

    public void setLongClickRepeatListener(LongClickRepeatListener repeatListener1)
    {
        this.repeatListener = repeatListener1;
        // repeatInterval is 0 until this runs; with 100 the runnable sleeps 20 ms per tick and
        // posts every fifth tick, about every 100 ms.
        repeatInterval = 100;
    }

    public interface LongClickRepeatListener
    {
        void onRepeat();
    }

    public static class RepeatHandler extends Handler
    {
        /**
         * Weak, so queued messages do not keep the button alive; once it is collected they are
         * dropped.
         */
        public WeakReference<LongClickButton> targetRef;

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            LongClickButton target = targetRef.get();
            if (target != null && target.repeatListener != null)
            {
                target.repeatListener.onRepeat();
            }
        }

        public RepeatHandler(LongClickButton longClickButton)
        {
            targetRef = new WeakReference<LongClickButton>(longClickButton);
        }
    }

    public class RepeatRunnable implements Runnable
    {
        public int count;

        @Override
        public void run()
        {
            // Fires the repeat listener every fifth tick while the button stays pressed
            while (isPressed())
            {
                count = count + 1;
                if (count % 5 == 0)
                {
                    handler.sendEmptyMessage(1);
                }
                SystemClock.sleep(repeatInterval / 5);
            }
        }
    }
}
