/*
 * Keeps user name and password pairs in one SQLite table keyed by user name. saveUser writes a
 * pair and getUsers reads every pair back, sorted by name, as AutoCorrectItem objects.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import welratec.trakzee.adapter.AutoCorrectItem

/** The sign-ins that "remember me" keeps on the device, one row a user name. */
class UserDatabase(context: Context) : SQLiteOpenHelper(context, "users.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE users (user_name TEXT PRIMARY KEY, password TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun saveUser(userName: String, password: String) {
        val values = ContentValues().apply {
            put("user_name", userName)
            put("password", password)
        }
        // CONFLICT_REPLACE makes a second save for the same user name replace the row, so a name
        // saved twice keeps only its latest password.
        writableDatabase.insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * generateSequence stops at the first null, that is when the cursor has no next row, and use
     * closes the cursor after toList. An empty table gives an empty list.
     */
    fun getUsers(): List<AutoCorrectItem> =
        readableDatabase.query("users", arrayOf("user_name", "password"), null, null, null, null, "user_name")
            .use { cursor ->
                generateSequence { if (cursor.moveToNext()) AutoCorrectItem(cursor.getString(0), cursor.getString(1)) else null }
                    .toList()
            }
}
