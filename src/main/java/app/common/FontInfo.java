package app.common;

import android.net.Uri;

/**
 * One font file that a fonts provider answered with.
 */
public final class FontInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontInfo(Uri uri, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
