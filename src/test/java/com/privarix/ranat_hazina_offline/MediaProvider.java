/*
 * Keeps inserted rows in memory and maps the row with URI id n to a cache file named media(n-1),
 * which is named on first open. Ids are 1-based row counts, so getType and openFile index the
 * lists with id - 1. query returns null, and delete and update report zero rows.
 */
package com.privarix.ranat_hazina_offline;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store for the tests: each inserted row is a file; fail makes opening it throw. */
public class MediaProvider extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();
    public final List<File> files = new ArrayList<>();
    public boolean fail;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The id is the new row count: the first insert gets id 1, the second id 2.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (fail) {
            throw new FileNotFoundException("no storage");
        }
        // Names a file for every id up to the requested one, so opening id 3 first also names
        // media0 and media1; a file exists on disk only once opened for writing.
        while (files.size() < ContentUris.parseId(uri)) {
            files.add(new File(getContext().getCacheDir(), "media" + files.size()));
        }
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1),
                ParcelFileDescriptor.parseMode(mode.startsWith("w") ? "rwt" : mode));
    }

    @Override
    public String getType(Uri uri) {
        // The mime_type saved at insert is returned; an id that was never inserted throws
        // IndexOutOfBoundsException.
        return rows.get((int) ContentUris.parseId(uri) - 1).getAsString("mime_type");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
