/*
 * Inflates output_mixer_item into this row with attachToRoot true, so the layout's views become
 * its children. References to the name and value texts, the seek bar and the minus and plus
 * buttons are kept in public fields for the code that fills and wires the row.
 */
package Item;

import CustomView.HorizontalProgressSeekBar;
import CustomView.LongClickButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

/**
 * One mixer row: the input's name, its value, a seek bar and a minus and a plus button.
 */
public class MixerItem extends LinearLayout {
    public TextView nameText;
    public TextView valueText;
    public HorizontalProgressSeekBar seekBar;
    public LongClickButton decrementButton;
    public LongClickButton incrementButton;

    public MixerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lookups below find views only after this inflation has added them.
        LayoutInflater.from(context).inflate(R.layout.output_mixer_item, this, true);
        nameText = findViewById(R.id.output_mixer_name);
        valueText = findViewById(R.id.output_mixer_value);
        seekBar = findViewById(R.id.output_mixer_seekbar);
        decrementButton = findViewById(R.id.output_mixer_sub);
        incrementButton = findViewById(R.id.output_mixer_inc);
    }
}
