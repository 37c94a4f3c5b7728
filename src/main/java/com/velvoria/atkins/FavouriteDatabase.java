/*
 * Keeps favourite recipes in a local SQLite table through SQLiteOpenHelper, which creates the
 * table on first open. The ten names in COLUMNS drive both directions: addFavourite writes its
 * values in that order, and getFavourites reads them back by position into FavouriteRecipe's
 * constructor. isFavourite and removeFavourite work on the id primary key. Only these ten fields
 * are stored; cuisineId, ratings and the two times are not.
 */
package com.velvoria.atkins;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite recipes on the phone, one row a recipe, keyed by the recipe id.
 */
public class FavouriteDatabase extends SQLiteOpenHelper {

	static final String TABLE = "favourites";
	/**
	 * This order must match the value array in addFavourite and the argument order of the
	 * FavouriteRecipe constructor, because getFavourites reads the columns by index.
	 */
	static final String[] COLUMNS = { "id", "title", "directions", "ingredients", "description",
			"keywords", "thumbnail", "video", "tags", "category" };

	public FavouriteDatabase(Context context) {
		super(context, "favourites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, title TEXT, directions TEXT,"
				+ " ingredients TEXT, description TEXT, keywords TEXT, thumbnail TEXT, video TEXT,"
				+ " tags TEXT, category TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<FavouriteRecipe> getFavourites() {
		List<FavouriteRecipe> favourites = new ArrayList<FavouriteRecipe>();
		// Sorted by SQLite's rowid, so favourites come back in the order they were inserted.
		Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "rowid");
		while (cursor.moveToNext()) {
			favourites.add(new FavouriteRecipe(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
					cursor.getString(7), cursor.getString(8), cursor.getString(9)));
		}
		cursor.close();
		return favourites;
	}

	public void addFavourite(FavouriteRecipe recipe) {
		String[] values = { recipe.getId(), recipe.getTitle(), recipe.getDirections(), recipe.getIngredients(),
				recipe.getDescription(), recipe.getKeywords(), recipe.getThumbnail(), recipe.getVideo(),
				recipe.getTags(), recipe.getCategory() };
		ContentValues row = new ContentValues();
		for (int i = 0; i < COLUMNS.length; i++) {
			row.put(COLUMNS[i], values[i]);
		}
		// Replace on conflict makes re-adding a stored id overwrite that row instead of failing.
		// SQLite does this by deleting and re-inserting the row, so the recipe moves to the end of
		// the getFavourites order.
		getWritableDatabase().insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void removeFavourite(String id) {
		// Removing an id that is not stored changes nothing.
		getWritableDatabase().delete(TABLE, "id = ?", new String[] { id });
	}

	public boolean isFavourite(String id) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "id" }, "id = ?", new String[] { id },
				null, null, null);
		// True when a row matched; the primary key allows at most one.
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}
}
