package app.dialog;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the combined text at 13 units, counting ASCII as one unit and any other char as two.
 */
public final class ByteLengthFilter implements InputFilter {
    public final NameDialog owner;

    public ByteLengthFilter(NameDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int length = 0;
        int pos = 0;
        // Count bytes in destination text (dest), less the part being replaced; non-ASCII
        // characters count as two
        while (pos < dest.length()) {
            char c = dest.charAt(pos++);
            if (pos > dstart && pos <= dend) continue;
            if (c < 128) {
                length++;
            } else {
                length += 2;
            }
            // Stop as soon as the limit is passed, so pos points just past the char that crossed
            // it.
            if (length > 13) break;
        }
        if (length > 13) {
            return dest.subSequence(0, pos - 1);
        }

        // Calculate how many bytes from source can be added
        pos = 0;
        while (pos < source.length()) {
            char c = source.charAt(pos++);
            if (c < 128) {
                length++;
            } else {
                length += 2;
            }
            if (length > 13) break;
        }

        // Keep source only up to the char that crossed 13. Example: dest counts 12 and source is
        // "ab"; 'a' makes 13 and 'b' makes 14, so "a" is kept.
        return length > 13 ? source.subSequence(0, pos - 1) : source.subSequence(0, pos);
    }
}
