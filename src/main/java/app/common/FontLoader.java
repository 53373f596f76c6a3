/*
 * Turns a font request into a Typeface, or into a failure code, and caches each success by key.
 * requestFont checks the cache first, then fetches font info from the provider. It folds the fetch
 * status and the per-font result codes into one result code, and builds a typeface only when that
 * code is OK. The static executor gives font work one background thread.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;
import android.provider.FontsContract.Columns;
import android.provider.FontsContract.FontFamilyResult;
import android.provider.FontsContract.FontRequestCallback;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import compat.TypefaceFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    /**
     * Holds at most 16 typefaces, keyed by the caller's key. Only successfully built typefaces are
     * put here.
     */
    public static final LruCache typefaceCache = new LruCache(16);
    /**
     * Runs at most one thread, named "fonts-androidx" at background priority. Queued tasks wait
     * without limit and run one at a time, and the idle thread ends after 10 seconds.
     */
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object fontLock = new Object();
    public static final SimpleArrayMap pendingRequests = new SimpleArrayMap();

    static {
        FontThreadFactory fontThreadFactory = new FontThreadFactory();
        fontThreadFactory.threadName = "fonts-androidx";
        fontThreadFactory.threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0 /* corePoolSize */,
                1 /* maximumPoolSize */,
                10000 /* keepAliveTime */,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(),
                fontThreadFactory);

        // Let idle core threads time out.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
    }

    /**
     * The cache lookup uses the key alone, so callers must give different keys to requests that
     * should yield different typefaces, style included. Every exit returns a FontResult holding
     * either a typeface or a failure code.
     */
    public static FontResult requestFont(final String key, final Context context,
            final FontRequest request, int style) {
        Typeface cachedTypeface = (Typeface) typefaceCache.get(key);
        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }
        final DialogBuilder fetchResult;
        try {
            fetchResult = FontFamilyFetcher.fetchFonts(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        // Derive the result code from the fetch status and the first font with a non-zero code.
        int resultCode = FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
        // The fetch result comes in the status-and-fonts form of DialogBuilder.
        final FontInfo[] fonts = (FontInfo[]) fetchResult.builder;
        int statusCode = fetchResult.dialogTheme;
        if (statusCode == FontFamilyResult.STATUS_OK) {
            // STATUS_OK with a null or empty font array keeps FAIL_REASON_FONT_NOT_FOUND.
            if (fonts != null && fonts.length != 0) {
                resultCode = Columns.RESULT_CODE_OK;
                for (FontInfo font : fonts) {
                    int fontResultCode = font.resultCode;
                    if (fontResultCode != Columns.RESULT_CODE_OK) {
                        // The first font that is not OK decides the code. For example, codes [0,
                        // 3] give 3, and [0, -1] give FAIL_REASON_FONT_LOAD_ERROR because negative
                        // codes are mapped.
                        if (fontResultCode < 0) {
                            resultCode = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
                        } else {
                            resultCode = fontResultCode;
                        }
                        break;
                    }
                }
            }
        } else if (statusCode == FontFamilyResult.STATUS_WRONG_CERTIFICATES) {
            resultCode = FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;
        } else {
            // Any status other than OK or wrong certificates is reported as a font load error.
            resultCode = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
        }
        if (resultCode != Columns.RESULT_CODE_OK) {
            return new FontResult(resultCode);
        }
        final Typeface typeface = TypefaceFactory.createFromFonts(context, fonts, style);
        // A null typeface is reported as a load error and nothing is cached.
        if (typeface != null) {
            typefaceCache.put(key, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }

}
