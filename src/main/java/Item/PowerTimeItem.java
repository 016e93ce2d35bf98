/*
 * Inflates menu_item_power_time into this row with attachToRoot true, so the layout's views become
 * its children. References to the root, the value text, the minus and plus buttons and the seek
 * bar are kept in public fields for the code that fills and wires the row.
 */
package Item;

import CustomView.HorizontalProgressSeekBar;
import CustomView.LongClickButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

/**
 * The power time row: the value, a minus and a plus button and a seek bar.
 */
public class PowerTimeItem extends LinearLayout {
    public View rootLayout;
    public TextView valueText;
    public LongClickButton decreaseButton;
    public LongClickButton increaseButton;
    public HorizontalProgressSeekBar seekBar;

    public PowerTimeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.menu_item_power_time, this, true);
        rootLayout = findViewById(R.id.menu_time_root);
        valueText = findViewById(R.id.menu_time_value);
        decreaseButton = findViewById(R.id.menu_time_sub);
        increaseButton = findViewById(R.id.menu_time_inc);
        seekBar = findViewById(R.id.menu_time_seekbar);
    }
}
