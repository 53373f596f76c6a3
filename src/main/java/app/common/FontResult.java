package app.common;

import android.graphics.Typeface;

/**
 * A typeface with result code 0, or no typeface and the code of the failure.
 */
public final class FontResult {
    public final Typeface typeface;
    public final int resultCode;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public FontResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
