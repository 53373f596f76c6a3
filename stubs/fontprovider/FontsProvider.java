/* Stand-in for a fonts provider app: serves the font files in its files folder fonts/. */
package fontprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class FontsProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    private File[] fonts() {
        File[] files = new File(getContext().getFilesDir(), "fonts").listFiles();
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }

    /** One row for each font whose name starts with the query, or one row of result code 1. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(
                new String[] {"_id", "font_weight", "font_italic", "result_code"});
        File[] files = fonts();
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            if (name.startsWith(selectionArgs[0])) {
                boolean italic = name.contains("Italic") || name.contains("Oblique");
                cursor.addRow(new Object[] {i, name.contains("Bold") ? 700 : 400, italic ? 1 : 0, 0});
            }
        }
        if (cursor.getCount() == 0) {
            cursor.addRow(new Object[] {-1, 400, 0, 1});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fonts()[(int) ContentUris.parseId(uri)], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
