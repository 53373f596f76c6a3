/*
 * Resolves the request's authority to a content provider and checks that it belongs to the named
 * package. It then checks that the provider's signing certificates equal one of the request's
 * certificate sets, and only then queries the provider's content URI for the family, turning each
 * row into a FontInfo. A package mismatch throws before any check or query.
 */
package app.common;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract.FontFamilyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Asks a fonts provider for the fonts of a request. The result is a DialogBuilder in its fetch
 * result role: status 0 with the fonts, or status 1 when the provider's certificates don't match.
 */
public final class FontFamilyFetcher {
    private FontFamilyFetcher() {
    }

    public static DialogBuilder fetchFonts(Context context, FontRequest request)
            throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo provider = packageManager.resolveContentProvider(request.providerAuthority, 0);
        if (provider == null || !provider.packageName.equals(request.providerPackage)) {
            throw new PackageManager.NameNotFoundException(
                    "No package found for authority: " + request.providerAuthority);
        }
        // Each signature becomes the text of its bytes so that sets compare by content; byte
        // arrays themselves compare by identity.
        Set<String> signatures = Arrays.stream(packageManager.getPackageInfo(
                provider.packageName, PackageManager.GET_SIGNATURES).signatures)
                .map(signature -> Arrays.toString(signature.toByteArray())).collect(Collectors.toSet());
        boolean signed = false;
        for (List<byte[]> certificates : request.certificates) {
            // A set matches only if it equals the provider's whole signature set, not a subset.
            // Any one match is enough, and an empty certificates list leaves signed false.
            signed |= certificates.stream().map(Arrays::toString).collect(Collectors.toSet()).equals(signatures);
        }
        if (!signed) {
            return new DialogBuilder(FontFamilyResult.STATUS_WRONG_CERTIFICATES, null);
        }
        Uri uri = new Uri.Builder().scheme("content").authority(provider.authority).build();
        List<FontInfo> fonts = new ArrayList<>();
        // Try-with-resources closes the cursor, and a null cursor gives status OK with an empty
        // font array.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {"_id", "font_weight", "font_italic", "result_code"},
                "query = ?", new String[] {request.query}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Each font URI is the provider URI with the row's _id appended, and italic is
                // true only when font_italic is exactly 1.
                fonts.add(new FontInfo(ContentUris.withAppendedId(uri, cursor.getLong(0)),
                        cursor.getInt(1), cursor.getInt(2) == 1, cursor.getInt(3)));
            }
        }
        return new DialogBuilder(FontFamilyResult.STATUS_OK, fonts.toArray(new FontInfo[0]));
    }
}
