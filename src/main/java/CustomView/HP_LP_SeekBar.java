package CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crossover frequency slider of the frequency picker: a HorizontalProgressSeekBar over the
 * index of the frequency table.
 */
public class HP_LP_SeekBar extends HorizontalProgressSeekBar {

    public HP_LP_SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSeekBarChangeListener extends HorizontalProgressSeekBar.OnSeekBarChangeListener {
    }
}
