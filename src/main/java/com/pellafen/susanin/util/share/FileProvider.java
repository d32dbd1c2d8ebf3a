/*
 * Wraps the superclass content-provider query so that the cursor it returns has a "_data" column.
 * The superclass result must be a MatrixCursor, or the cast throws ClassCastException. That result
 * is copied row by row into a new MatrixCursor, which has the original columns plus "_data" when
 * that column was absent. The original cursor is then closed and the copy is returned.
 */
package com.pellafen.susanin.util.share;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;

import unnamed.BaseFileProvider;

public class FileProvider extends BaseFileProvider {
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor query = super.query(uri, projection, selection, selectionArgs, sortOrder);
        MatrixCursor matrixCursor = (MatrixCursor) query;
        int index = 0;
        String[] columnNames = matrixCursor.getColumnNames();
        String[] resultColumns = columnNames;
        int length = columnNames.length;
        // Add a "_data" column if the cursor does not have one yet
        while (true) {
            // This is reached only when no column name matched. For example, columns
            // [_display_name, _size] are copied into a three-element array with "_data" at index
            // 2.
            if (index >= length) {
                resultColumns = Arrays.copyOf(columnNames, columnNames.length + 1);
                resultColumns[columnNames.length] = "_data";
                break;
            } else if ("_data".equals(columnNames[index])) {
                break;
            } else {
                index++;
            }
        }
        MatrixCursor resultCursor = new MatrixCursor(resultColumns, matrixCursor.getCount());
        query.moveToPosition(-1);
        while (query.moveToNext()) {
            MatrixCursor.RowBuilder newRow = resultCursor.newRow();
            // Only the original columns are filled, and each value is read as a string. An
            // appended "_data" column stays null in every row.
            for (int column = 0; column < columnNames.length; column++) {
                newRow.add(matrixCursor.getString(column));
            }
        }
        query.close();
        return resultCursor;
    }
}
