/*
 * Tests FontLoader.requestFont against a provider installed under authority fonts.test, signed
 * with a three-byte certificate and serving two font files copied into the app's fonts folder. It
 * covers a loaded typeface, caching by key, the failure codes, and TaskRunner type 0 delivering on
 * its handler's thread.
 */
package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.*;
import android.graphics.Typeface;
import android.os.*;
import fontprovider.FontsProvider;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {
    private static final byte[] CERT = {1, 2, 3};
    private final Context context = RuntimeEnvironment.getApplication();
    private final File fonts = new File(context.getFilesDir(), "fonts");

    @Before
    public void installProvider() throws IOException {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "fonts.test";
        provider.packageName = "fonts.provider";
        provider.name = FontsProvider.class.getName();
        PackageInfo info = new PackageInfo();
        info.packageName = provider.packageName;
        info.providers = new ProviderInfo[] {provider};
        info.signatures = new Signature[] {new Signature(CERT)};
        shadowOf(context.getPackageManager()).installPackage(info);
        // Creates the FontsProvider for this provider info so that queries to fonts.test reach it.
        Robolectric.buildContentProvider(FontsProvider.class).create(provider);
        fonts.mkdirs();
        for (String name : new String[] {"DejaVuSans.ttf", "DejaVuSans-Bold.ttf"}) {
            // The fonts are copied from the host's DejaVu folder, so those files must exist on the
            // machine running the test.
            Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu", name), new File(fonts, name).toPath());
        }
    }

    private FontResult request(String key, String authority, byte[] cert, String query) {
        // Every request names package fonts.provider, passes one certificate set holding one
        // certificate, and asks for bold.
        FontRequest request = new FontRequest(authority, "fonts.provider", query, List.of(List.of(cert)));
        return FontLoader.requestFont(key, context, request, Typeface.BOLD);
    }

    @Test
    public void heldFontGivesATypefaceAndItsKeyThenComesFromTheCache() {
        FontResult first = request("sans", "fonts.test", CERT, "DejaVuSans");
        assertEquals(0, first.resultCode);
        assertNotNull(first.typeface);
        // With the files deleted, the second request for key sans can only succeed from the cache.
        for (File font : fonts.listFiles()) {
            font.delete();
        }
        assertSame(first.typeface, request("sans", "fonts.test", CERT, "DejaVuSans").typeface);
    }

    @Test
    public void failuresGiveTheirCodes() {
        // -1 is for an unknown authority, -2 for a certificate that doesn't match the provider's,
        // and 1 for the query Noto, which the provider doesn't match.
        assertEquals(-1, request("unknown", "fonts.other", CERT, "DejaVuSans").resultCode);
        assertEquals(-2, request("unsigned", "fonts.test", new byte[] {9}, "DejaVuSans").resultCode);
        assertEquals(1, request("unmatched", "fonts.test", CERT, "Noto").resultCode);
    }

    @Test
    public void fontTaskDeliversOnTheHandlerThreadAndNullWhenItThrows() throws Exception {
        List<Object> delivered = new ArrayList<>();
        // Each delivery adds two entries, the result and whether it ran on the main looper, so
        // four entries mean both tasks have reported.
        CallbackTarget target = result -> delivered.addAll(Arrays.asList(result, Looper.myLooper() == Looper.getMainLooper()));
        Handler main = new Handler(Looper.getMainLooper());
        FontLoader.fontExecutor.execute(new TaskRunner(main, (Callable<Object>) () -> "font", target, 0));
        FontLoader.fontExecutor.execute(new TaskRunner(main, (Callable<Object>) () -> {
            throw new IOException();
        }, target, 0));
        // Waits up to 250 rounds of 20 ms, about five seconds, idling the main looper so that the
        // posted deliveries run.
        for (int i = 0; i < 250 && delivered.size() < 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The task whose callable throws still delivers, with null as its result.
        assertEquals(Arrays.asList("font", true, null, true), delivered);
    }
}
