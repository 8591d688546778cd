/*
 * Wraps the packaged terms table behind one shared instance: callers get it with getInstance, call
 * open to obtain the connection, run list, id or term lookups, then call close. The list methods
 * read one column of every row, while the lookup methods bind a term or an id to a ? placeholder
 * and read the first matching row. Every query goes through the database field that open sets.
 */
package databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Created on the first getInstance call and reused afterwards; the context passed on later
     * calls is ignored.
     */
    private static DatabaseAccess instance;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    // Open the database connection.
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    // Close the database connection.
    public void close() {
        // The null check makes close before any open do nothing.
        if (database != null) {
            this.database.close();
        }
    }

    public List<String> getListFrancais() {
        List<String> list = new ArrayList<>();
        // No ORDER BY is given, so rows come in the order SQLite returns them; on an empty table
        // moveToFirst leaves the cursor after the last row and the list comes back empty.
        Cursor cursor = database.rawQuery("SELECT francais FROM terms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public List<String> getListAnglais() {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT anglais FROM terms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public List<String> getListArabe() {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT arabe FROM terms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public List<Long> getID() {
        List<Long> list = new ArrayList<>();
        // Same loop as the term lists, reading the _ID column as a long.
        Cursor cursor = database.rawQuery("SELECT _ID FROM terms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getLong(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public Long getIDfrancais(String[] terme) {
        Long der;
        // The term is passed as a bound argument, not spliced into the SQL; when several rows
        // match only the first id is returned, and with no match getLong has no row to read and
        // throws, while finally still closes the cursor.
        Cursor cursor = database.rawQuery("SELECT _ID FROM terms WHERE francais=?", terme);
        try {
            cursor.moveToFirst();
            der = cursor.getLong(0);
            cursor.moveToNext();
        } finally {
            cursor.close();
        }
        return der;

    }

    public Long getIDanglais(String[] terme) {
        Long der;
        Cursor cursor = database.rawQuery("SELECT _ID FROM terms WHERE anglais=?", terme);
        try {
            cursor.moveToFirst();
            der = cursor.getLong(0);
            cursor.moveToNext();
        } finally {
            cursor.close();
        }
        return der;
    }

    public Long getIDarabe(String[] terme) {
        Long der;
        Cursor cursor = database.rawQuery("SELECT _ID FROM terms WHERE arabe=?", terme);
        try {
            cursor.moveToFirst();
            der = cursor.getLong(0);
            cursor.moveToNext();
        } finally {
            cursor.close();
        }
        return der;
    }

    public String getTermeAnglais(String[] Id) {
        // Reads the row whose _ID equals Id[0]; an id with no row makes getString throw, and the
        // cursor is closed either way.
        Cursor cursor = database.rawQuery("SELECT anglais FROM terms WHERE _ID=?", Id);
        String terme;
        try {
            cursor.moveToFirst();
            terme = cursor.getString(0);
        } finally {
            cursor.close();
        }
        return terme;
    }

    public String getTermeFrancais(String[] Id) {
        Cursor cursor = database.rawQuery("SELECT francais FROM terms WHERE _ID=?", Id);
        String terme;
        try {
            cursor.moveToFirst();
            terme = cursor.getString(0);
        } finally {
            cursor.close();
        }
        return terme;
    }

    public String getTermeArabe(String[] Id) {
        Cursor cursor = database.rawQuery("SELECT arabe FROM terms WHERE _ID=?", Id);
        String terme;
        try {
            cursor.moveToFirst();
            terme = cursor.getString(0);
        } finally {
            cursor.close();
        }
        return terme;
    }

}
