/*
 * Opens trayek.db at schema version 1. SQLiteOpenHelper calls onCreate only when the file does not
 * exist yet, and onCreate fills the database by running the trayek.sql asset one statement at a
 * time.
 */
package com.dalvavio.bandarlampung;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the routes database; on a new install it is made from the SQL file in the assets.
 */
public class SQLHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "trayek.db";
	private static final String DB_SQL = "trayek.sql";
	private final Context context;

	public SQLHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	/** Makes the database when it does not exist yet. */
	public void createDataBase() {
		// Opening runs onCreate on first use; closing straight away just leaves the built file.
		getReadableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			InputStream in = context.getAssets().open(DB_SQL);
			// Splits on a semicolon followed by optional whitespace and a newline, so a semicolon
			// in the middle of a line never ends a statement.
			Scanner sql = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n");
			while (sql.hasNext()) {
				String statement = sql.next().trim();
				if (statement.length() > 0) {
					db.execSQL(statement);
				}
			}
			in.close();
		} catch (IOException e) {
			// An unreadable asset makes the database open fail with an unchecked exception.
			throw new RuntimeException("Cannot read " + DB_SQL, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
