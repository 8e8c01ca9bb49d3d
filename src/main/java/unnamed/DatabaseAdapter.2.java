package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

public final class DatabaseAdapter
{
	private final Context context;
	private DatabaseHelper dbHelper;
	public SQLiteDatabase database;
	private boolean opened = false;

	public DatabaseAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * Returns null instead of throwing when the helper or database cannot be opened, so callers
	 * must check the result.
	 */
	public final DatabaseAdapter open()
	{
		try
		{
			dbHelper = new DatabaseHelper(context, "BAIS");
			database = dbHelper.getWritableDatabase();
			return this;
		}
		catch (Exception e)
		{
			if (AppPrefs.getInstance(context).isLogEnabled(false))
				BmsUtils.log("LOG::DatabaseAdapter::open()::Exception = " + e.getLocalizedMessage());
			return null;
		}
	}

	/**
	 * Any exception, including an unopened adapter, is swallowed.
	 */
	public final void close()
	{
		try
		{
			dbHelper.close();
			if (database.isOpen())
				database.close();
			return;
		}
		catch (Exception e)
		{
			return;
		}
	}

	/**
	 * Returns -1 when a row with this name already exists or on any error, otherwise the new row
	 * id.
	 */
	public final long addTimeBlock(String name, int timeDay, int startTime, int endTime, int type)
	{
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = name;
			Cursor cursor = database.query("nhcTimesBlock", new String[] { "name", "timeDay", "startTime", "endTime", "type" }, "name = ?", selectionArgs, null, null, null);
			if (cursor.getCount() > 0)
			{
				cursor.close();
				return -1;
			}
			ContentValues values = new ContentValues();
			values.clear();
			values.put("name", name);
			values.put("timeDay", Integer.valueOf(timeDay));
			values.put("startTime", Integer.valueOf(startTime));
			values.put("endTime", Integer.valueOf(endTime));
			values.put("type", Integer.valueOf(type));
			cursor.close();
			return database.insert("nhcTimesBlock", null, values);
		}
		catch (Exception e)
		{
		}
		return -1;
	}

	public final Cursor getTimeBlocks()
	{
		try
		{
			Cursor cursor = database.query("nhcTimesBlock", new String[]{"name", "timeDay", "startTime", "endTime", "type"}, null, null, null, null, null);
			return cursor;
		}
		catch (Exception e)
		{
		}
		return null;
	}

	/**
	 * True only when at least one row was deleted; errors also give false.
	 */
	public final boolean removeTimeBlock(String name)
	{
		boolean removed = false;
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = name;
			int deleted = database.delete("nhcTimesBlock", "name = ?", selectionArgs);
			if (deleted > 0)
				removed = true;
			return removed;
		}
		catch (Exception e)
		{
		}
		return false;
	}

	public final void updateTimeBlockType(String name, int type)
	{
		ContentValues values = new ContentValues();
		values.clear();
		values.put("type", Integer.valueOf(type));
		String[] selectionArgs = new String[1];
		selectionArgs[0] = name;
		database.update("nhcTimesBlock", values, "name = ?", selectionArgs);
	}

	/**
	 * Returns 99 when the word was inserted, 0 when it already existed.
	 */
	public final long addWord(String word)
	{
		ContentValues values = new ContentValues();
		long result = 0L;
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = word;
			Cursor cursor = database.query("nhcWords", new String[]{"words"}, "words = ?", selectionArgs, null, null, null);
			// A null cursor gives 0, the same as a duplicate word.
			if (cursor == null)
				return result;
			values.clear();
			values.put("words", word);
			if (cursor.getCount() == 0)
			{
				result = 99L;
				database.insert("nhcWords", null, values);
			}
			cursor.close();
			return result;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
		}
		return result;
	}

	public final Cursor getWords()
	{
		try
		{
			Cursor cursor = database.query("nhcWords", new String[]{"words"}, null, null, null, null, null);
			return cursor;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public final boolean removeWord(String word)
	{
		boolean removed = false;
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = word;
			int deleted = database.delete("nhcWords", "words = ?", selectionArgs);
			if (deleted > 0)
				removed = true;
			return removed;
		}
		catch (Exception e)
		{
		}
		return false;
	}

	/**
	 * Duplicates are detected by the formatted number, so differently written forms of the same
	 * number count as one entry; -1 means duplicate or failure.
	 */
	public final long addWhitelistNumber(String phoneNo, String name)
	{
		ContentValues values = new ContentValues();
		long result = -1L;
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = BmsUtils.formatNumber(context, phoneNo);
			Cursor cursor = database.query("nhcWhitelist", new String[]{"phoneNo", "name", "typeBlock"}, "formattednumber = ?", selectionArgs, null, null, null);
			if (cursor == null)
				return result;
			if (cursor != null && cursor.getCount() > 0)
			{
				cursor.close();
				return -1L;
			}
			values.clear();
			values.put("phoneNo", phoneNo);
			values.put("name", name);
			// New whitelist entries always start with typeBlock 0.
			values.put("typeBlock", Integer.valueOf(0));
			values.put("formattednumber", BmsUtils.formatNumber(context, phoneNo));
			result = database.insert("nhcWhitelist", null, values);
			cursor.close();
			return result;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
		}
		return -1L;
	}

	public final Cursor getWhitelist()
	{
		try
		{
			Cursor cursor = database.query("nhcWhitelist", new String[]{"phoneNo", "name", "typeBlock"}, null, null, null, null, null);
			return cursor;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Deletes by the raw phoneNo as stored, not the formatted form, so the caller must pass the
	 * exact stored string.
	 */
	public final boolean removeWhitelistNumber(String phoneNo)
	{
		boolean removed = false;
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = phoneNo;
			int deleted = database.delete("nhcWhitelist", "phoneNo = ?", selectionArgs);
			if (deleted > 0)
				removed = true;
			return removed;
		}
		catch (Exception e)
		{
		}
		return false;
	}

	public final Cursor getBlacklist()
	{
		try
		{
			Cursor cursor = database.query("nhcBlacklist", new String[]{"phoneNo", "name", "typeBlock"}, null, null, null, null, null);
			return cursor;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Scans every blacklist row in memory instead of filtering in SQL, because matching depends on
	 * length and suffix rules.
	 */
	public final boolean isBlacklisted(String phoneNo)
	{
		String formattedNumber = BmsUtils.formatNumber(context, phoneNo);
		try
		{
			Cursor cursor = database.query("nhcBlacklist", new String[]{"formattednumber", "phoneNo", "typeBlock"}, null, null, null, null, null);
			if (cursor == null)
				return false;
			int count = cursor.getCount();
			if (count > 0)
			{
				cursor.moveToFirst();
				String lowerNumber = phoneNo;
				for (int row = 0; row < count; row++)
				{
					String storedFormatted = cursor.getString(0);
					String storedPhone = cursor.getString(1).toLowerCase(Locale.getDefault());
					String storedFormattedLower = storedFormatted.toLowerCase(Locale.getDefault());
					// Lowercasing an already lowercased string is harmless, so repeating it each
					// row does not change the result.
					lowerNumber = lowerNumber.toLowerCase(Locale.getDefault());
					// Long numbers match by suffix, short ones must match exactly
					if (((storedFormattedLower != null) && (storedFormattedLower.length() > 8) && (formattedNumber.endsWith(storedFormattedLower))) || ((storedPhone != null) && (storedPhone.length() < 9) && (lowerNumber.equals(storedPhone))) || ((storedFormattedLower != null) && (storedFormattedLower.length() < 9) && (formattedNumber.equals(storedFormattedLower))))
					{
						// Only typeBlock values 1 and 3 count as blocked; a matching row with
						// another type is skipped and the scan continues.
						int typeBlock = cursor.getInt(2);
						if ((typeBlock == 1) || (typeBlock == 3))
						{
							cursor.close();
							return true;
						}
					}
					// A match without a blocking type falls through here to the next row.
					cursor.moveToNext();
				}
			}
			cursor.close();
			return false;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
		}
		return false;
	}

	public final boolean removeBlacklistNumber(String phoneNo)
	{
		boolean removed = false;
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = phoneNo;
			int deleted = database.delete("nhcBlacklist", "phoneNo = ?", selectionArgs);
			if (deleted > 0)
				removed = true;
			return removed;
		}
		catch (Exception e)
		{
		}
		return false;
	}

	/**
	 * Returns false both when the table was already empty and on error.
	 */
	public final boolean clearNewNumbers()
	{
		boolean removed = false;
		try
		{
			int deleted = database.delete("nhcNewNumbers", null, null);
			if (deleted > 0)
				removed = true;
			return removed;
		}
		catch (Exception e)
		{
		}
		return false;
	}

	/**
	 * A stored entry matches if the formatted number starts with it, or if its last nine
	 * characters match; e.g. "0612345678" matches a stored "+31612345678" on "612345678".
	 */
	public final boolean isWhitelisted(String phoneNo)
	{
		try
		{
			Cursor cursor = database.query("nhcWhitelist", new String[]{"formattednumber", "name", "typeBlock"}, null, null, null, null, null);
			if (cursor == null)
				return false;
			int count = cursor.getCount();
			if (count > 0)
			{
				cursor.moveToFirst();
				for (int row = 0; row < count; row++)
				{
					String storedFormatted = cursor.getString(0);
					// Formatting the input is repeated per row although it does not depend on the
					// row.
					String formattedNumber = BmsUtils.formatNumber(context, phoneNo);
					String storedLower = storedFormatted.toLowerCase(Locale.getDefault());
					String storedNormalized = BmsUtils.formatNumber(context, storedLower);
					String numberLower = formattedNumber.toLowerCase(Locale.getDefault());
					// Stored values are formatted again before comparing, so they are compared in
					// the same form as the input.
					if (storedNormalized != null)
					{
						if (numberLower.startsWith(storedNormalized))
						{
							cursor.close();
							return true;
						}
						// Compare the last nine digits
						if ((numberLower.length() > 8) && (storedNormalized.endsWith(numberLower.substring(-9 + numberLower.length(), numberLower.length()))))
						{
							cursor.close();
							return true;
						}
					}
					cursor.moveToNext();
				}
			}
			cursor.close();
			return false;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
		}
		return false;
	}

	/**
	 * Updates an existing entry (returns the updated row count) or inserts a new one (returns 99).
	 */
	public final long addBlacklistNumber(String phoneNo, String name, int typeBlock)
	{
		ContentValues values = new ContentValues();
		long result = -1L;
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = BmsUtils.formatNumber(context, phoneNo);
			Cursor cursor = database.query("nhcBlacklist", new String[]{"phoneNo", "name", "typeBlock"}, "formattednumber = ?", selectionArgs, null, null, null);
			if (cursor == null)
				return -1L;
			values.clear();
			values.put("phoneNo", phoneNo);
			values.put("name", name);
			values.put("typeBlock", Integer.valueOf(typeBlock));
			values.put("formattednumber", BmsUtils.formatNumber(context, phoneNo));
			if (cursor.getCount() > 0)
			{
				cursor.moveToFirst();
				String[] updateArgs = new String[1];
				// Column 0 of this query is phoneNo, so the update targets the stored raw number
				// of the first match; other rows sharing that raw number are updated too.
				updateArgs[0] = cursor.getString(0);
				result = database.update("nhcBlacklist", values, "phoneNo = ?", updateArgs);
			}
			else
			{
				// 99 marks an insert, which a caller can tell from an update count; the insert's
				// own row id is discarded.
				result = 99L;
				database.insert("nhcBlacklist", null, values);
			}
			cursor.close();
			return result;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
		}
		return -1L;
	}
}
