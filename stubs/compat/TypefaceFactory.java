/* Stand-in for the support library: builds a typeface from a provider's fonts. */
package compat;

import android.content.Context;
import android.graphics.Typeface;

import app.common.FontInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class TypefaceFactory {
    /** The font nearest the style, in that style; null when it can't be opened. */
    public static Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            int score = Math.abs(font.weight - weight) + (font.italic == italic ? 0 : 1000);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        File file = null;
        try (InputStream in = context.getContentResolver().openInputStream(best.uri)) {
            file = File.createTempFile("font", ".ttf", context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Typeface.create(Typeface.createFromFile(file), style);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
