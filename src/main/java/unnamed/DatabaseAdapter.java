package unnamed;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Locale;
import java.util.zip.CRC32;

/**
 * DatabaseAdapter handles all database operations.
 */
public class DatabaseAdapter {
    private Base642 encoder;
    private DatabaseHelper2 dbHelper;
    public SQLiteDatabase db;
    private final Context context;
    private boolean opened = false;
    AppPrefs settings;    
    
    public DatabaseAdapter(Context context) {
    	this.context = context;
    	settings = AppPrefs.getInstance(context);
    }
    /** Opens the main BAIS database. */
    public final DatabaseAdapter open2() {
        try {    		
    		dbHelper = new DatabaseHelper2(context, "BAIS");
    		db = dbHelper.getWritableDatabase();
            return this;

        } catch (Exception e) {
        	// This needs settings, which the constructor sets.
        	if (settings.isLogEnabled(false))
                BmsUtils.log("LOG::DatabaseAdapter::open()::Exception = "
                        + e.getLocalizedMessage());
            // null means the BAIS database could not be opened. It is logged only when logging is
            // enabled.
            return null;
        }
    }	
    
    /** Opens the bmbsvrdb database in the files directory of the given context. */
    public final DatabaseAdapter openInFilesDir(Context context) {
    	try {
        	// The database path is built under the files directory of the context passed in here.
        	// The helper is still created with the constructor's context.
        	String db_path = context.getFilesDir().getPath() + "/bmbsvrdb";
        	dbHelper = new DatabaseHelper2(this.context, db_path);
        	// This opens the file directly in read-write mode. A failure leaves db as it was and
        	// still returns this.
        	db = SQLiteDatabase.openDatabase(db_path, null, SQLiteDatabase.OPEN_READWRITE);
            return this;
    	} catch (Exception e) {
    		return this;
    	}
    }

    /**
     * Closes the helper and the database.
     */
    public final void close() {

        try {
    		dbHelper.close();
            // The database is closed only if still open, and any error is ignored so close can be
            // called more than once.
            if (db.isOpen())
				db.close();
        } catch (Exception e) {
        }
    }
    
    /**
     * Counts the entries of the virus and ApkSignature tables.
     */
    public final long countVirusSignatures() {
    	if (db == null)
    		return 0;
        long num = 0;
        Cursor cursor = null;
        try {
            
            // Rows are counted by fetching the column, not with COUNT. The first cursor is
            // closed before its variable is reused.
            cursor = db.query("virus", new String[] { "name" },
                    null, null, null, null,
                    null);
            if (cursor != null) {
                num = cursor.getCount();
                cursor.close();
            }
            cursor = db.query("ApkSignature", new String[] { "apksignature" },
                    null, null, null, null,
                    null);
            if (cursor == null)
                return num;
            num += cursor.getCount();
            cursor.close();
            return num;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        	return num;
        }
    }
    
    
    /**
     * Checks whether we have apk's signature in the database. Two signatures are
     * hardcoded as always matching.
     */
  public final boolean hasApkSignature(String signature) {
	  if (db == null || signature == null)
		  return false;
	  // These two SHA-1-length strings are accepted before any database lookup, so they match even
	  // when the ApkSignature table is empty.
	  if (signature.equals("cad905d93234334f4a29f8b2924e1000983a45de") || 
			  signature.equals("c9eb1009b88f437098aff542611c96a4009655e4"))
		  return true;
	    Cursor cursor = null;
	    try {	  					  
			String[] args = {signature};
	    	cursor = db.query("ApkSignature", new String[] { "apksignature" },
		                "apksignature = ?", args, null, null,
		                null);
	    	if (cursor == null)
	    		return false;
	        // A match closes the cursor before returning.
	        if (cursor.getCount() > 0) {
	        		cursor.close();
					return true;
	        }
	    	cursor.close();
	    } catch (RuntimeException e) {
		     if (cursor != null && !cursor.isClosed()) {
		        cursor.close();
		     }
	    }
		return false;
  }
  
  /**
   * Checks whether we have apk's signature in the whitelist database table. 
   */
public final boolean isApkWhitelisted(String signature) {
	  if (db == null || signature == null)
		  return false;

	    Cursor cursor = null;
	    try {	  					  
			String[] args = {signature};
	    	cursor = db.query("ApkWhiteList", new String[] { "apksignature" },
		                "apksignature = ?", args, null, null,
		                null);
	    	if (cursor != null && cursor.getCount() > 0) {
					cursor.close();
					return true;
	    	}
	    	if (cursor != null)
	    		cursor.close();
	    } catch (RuntimeException e) {
	    } finally {
	        // Always close the result set!
		     if (cursor != null && !cursor.isClosed()) {
		        cursor.close();
		     }
	    }
		return false;
}

    /**
     * Counts time blocks in phone numbers database.
     */    
    public final int countTimeBlocks() {

        Cursor cursor = null;
        try {
            // COUNT(1) always returns one row. The 0 fallback covers a null or empty cursor.
            cursor = db.rawQuery("SELECT COUNT(1) FROM nhcTimesBlock", null);
            if ( (cursor != null) && (cursor.moveToFirst()) ) {
                return cursor.getInt(0);
            }
        } finally {
                if(cursor != null)
                        cursor.close();
        }
        return 0;
}    
    
 /**
  * Adds a time block to the database.
  */ 
  public final long addTimeBlock(String name, int timeDay, int startTime, int endTime, 
	  int type) {
	  try {
      // make sure we don't want to insert same data (compare names).
      String[] args = {name};
	    Cursor cursor = db.query("nhcTimesBlock",
	        new String[] { "name", "timeDay", "startTime", "endTime", "type" },
	        "name = ?", args, null, null,
	        null);
		    // Duplicates are found by name only. A second block with the same name but different
		    // times is refused with -1.
		    if (cursor.getCount() > 0) {
		        // we got something in database, and real inserting should not be
		        // allowed. Close cursor and exit.
		        cursor.close();
		        return -1;
		    }
		    ContentValues values = new ContentValues();
		    values.clear();
		    values.put("name", name);
		    values.put("timeDay", timeDay);
		    values.put("startTime", startTime);
		    values.put("endTime", endTime);
		    values.put("type", type);
		       // insert data
		    cursor.close();
		    return db.insert("nhcTimesBlock", null, values);
        } catch (Exception e) {
            return -1;
        }
    }  
  
    /**
     * Returns time blocks database cursor.
     */
    public final Cursor getTimeBlocks() {
        try {
            Cursor cursorx = db.query("nhcTimesBlock", new String[] { "name", "timeDay",
                    "startTime", "endTime", "type" },
                    null, null, null, null, null);
            // The caller must close the returned cursor. null means the query threw.
            return cursorx;
        } catch (Exception e) {
            return null;
        }
    }  
    
    /**
     * Adds rule word to bad words.
     */
    public final long addWord(String words) {
        long rowId = 0;
        ContentValues values = new ContentValues();
        Cursor cursor = null;
        try {
        	String[] args = {words};
        	cursor = db.query("nhcWords", new String[] {"words"},
	                "words = ?", args, null, null,
	                null);
        	if (cursor == null)
        		return 0;
	        values.clear();
	        values.put("words", words);
	        if (cursor.getCount() == 0) {
	        	// Insert words only when they're not already there.
	            rowId = db.insert("nhcWords", null, values);
	            // The row ID is thrown away, so callers see 99 for a new word and 0 for a
	            // duplicate, whatever insert returned.
	            rowId = 99;	        	
	        }
	        cursor.close();
        } catch (RuntimeException e) {
        	throw e;
        } catch (Exception e) {
        }

        return rowId;
    }
    
    /**
     * Returns bad words database cursor.
     */
    public final Cursor getWords() {
        try {
            Cursor cursorx = db.query("nhcWords", new String[] { "words" },
                    null, null, null,
                    null, null);
            return cursorx;
        } catch (Exception e) {
            return null;
        }
    } 
    
    /**
     * Adds bad word matching filter to database.
     */
    public final long addSmsRule(String words) {
    	if (words == null || words.length() <= 0)
    		return 0;
    	long rowId = 0;
    	Cursor cursor = null;
        try {
        	String[] args = {words};
        	cursor = db.query("SMSRule", new String[] {"words"},
	                "words = ?", args, null, null,
	                null);
        	if (cursor == null)
        		return 0;
	        // Insert words only when they're not already there.
	        if (cursor.getCount() == 0) {
	            ContentValues values = new ContentValues();
	        	values.clear();
	        	values.put("words", words);
	            rowId = db.insert("SMSRule", null, values);
	            // This returns 99 when a rule is inserted, and 0 when it already exists or the
	            // query fails.
	            rowId = 99;
	        }
        } catch (RuntimeException e) {
        } catch (Exception e) {
        } finally {
			// Always close the result set!
        	if (cursor != null) {
        		cursor.close();
        	}
        }   
        return rowId;
    }  
    
    /**
     * Cursor of SMS rule filter.
     */
    public final Cursor getSmsRules() {
        try {
                Cursor cursorx = db.query("SMSRule", new String[] { "words" },
                                null, null, null,
                                null, null);
                return cursorx;
        } catch (Exception e) {
                return null;
        }
    }
    
    /**
     * Checks whether the SMS rule filter having words in database.
     * @return true if bad words is in db.
     */
	public final boolean hasSmsRule(String words) {
        try {
        	String[] args = {words};
        	Cursor cursor = db.query("SMSRule", new String[] {"words"},
	                "words = ?", args, null, null,
	                null);
        	if (cursor == null)
        		return false;
	        
	        if (cursor.getCount() > 0) {
	        		cursor.close();
	        		return true;
	        }
	        cursor.close();
	        return false;
        } catch (Exception e) {
        	return false;
        }
    }
    
    
	/**
	 * Removes SMS rule from database.
	 * @return true if a row is deleted successfully. 
	 */
    public final boolean removeSmsRule(String words) {
        try {
        	String[] args = {words};
        	if (db.delete("SMSRule", "words = ?",
	                args) > 0) 
	        {
	                return true;
	        }
        } catch (Exception e) {
        }
        return false;
    }    
    
    /**
     * Adds phone number to CallRule database table.
     * 
     * @see #addBlacklistNumber(String, String, int)
     * @see #addWhitelistNumber(String, String, int)
     */
    public final long addCallRule(String phoneNo) {
        long rowId = 0;
        ContentValues values = new ContentValues();
        Cursor cursor = null;
        try {
        	String[] args = {phoneNo};
        	cursor = db.query("CallRule", new String[] {"phoneNo"},
	                "phoneNo = ?", args, null, null,
	                null);
        	if (cursor == null)
        		return 0;
	        values.clear();
	        values.put("phoneNo", phoneNo);
	        if (cursor.getCount() == 0) {
	        	// Insert phoneNo only when they're not already there.
	            rowId = db.insert("CallRule", null, values);
	            // As with the word and rule tables, 99 signals an insert and 0 a duplicate or
	            // failure.
	            rowId = 99;	        	
	        }
	        cursor.close();
        } catch (Exception e) {
        }
        return rowId;
    }
    
    /**
     * Returns CallRule database cursor.
     */
    public final Cursor getCallRules() {
        try {
                Cursor cursorx = db.query("CallRule", new String[] { "phoneNo" },
        				null, null, null, null, null);
                return cursorx;
        } catch (Exception e) {
                return null;
        }
    }   
    
    /**
     * Removes call rule record matching phone number.
     */
    public final boolean removeCallRule(String phoneNo) {
        try {            
        	String[] args = {phoneNo};
        	if (db.delete("CallRule", "phoneNo = ?",
	                args) > 0) 
	        {
	                return true;
	        }
  
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * Removes bad word.
     */
    public final boolean removeWord(String words) {
        try {
        	String[] args = {words};
        	if (db.delete("nhcWords", "words = ?",
	                args) > 0) 
	        {
	                return true;
	        }
  
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * Adds phone number to whitelist database table.
     * 
     * @param phoneNo
     *            Phone number.
     * @param name
     *            Name of the user.
     * @param typeBlock
     *            Block type.
     * @return ID of the inserted row, or -1 if the number is already listed or an error occurred.
     */
    public final long addWhitelistNumber(String phoneNo, String name,
                    int typeBlock) {
        ContentValues values = new ContentValues();
        Cursor cursor = null;
        long result = -1;
        try {           
        	  // Both the duplicate check and the stored formattednumber use BmsUtils.normalizePhoneNumber,
        	  // so numbers that differ only in formatting count as one entry.
        	  String[] args = {BmsUtils.normalizePhoneNumber(context, phoneNo)};	           
        	  cursor = db.query("nhcWhitelist",
	                    new String[] { "phoneNo", "name", "typeBlock" },
	                    "formattednumber = ?", args, null, null,
	                    null);
        	  if (cursor == null)
        		  return -1;
	          // An existing entry closes the cursor and returns -1.
	          if (cursor != null && cursor.getCount() > 0) {
	            	cursor.close();
	            	return -1; 
	          }
	                    values.clear();
	                    values.put("phoneNo", phoneNo);
	                    values.put("name", name);
	                    values.put("typeBlock", typeBlock);
	                    values.put("formattednumber", BmsUtils.normalizePhoneNumber(context, phoneNo));
	                    result = db.insert("nhcWhitelist", null, values);
	                    cursor.close();
        } catch (RuntimeException e) {
        	throw e;
        } catch (Exception e) {
        }
        return result;
    }
    
    /**
     * Returns trusted callers database cursor.
     * 
     * @see #getBlacklist()
     */
    public final Cursor getWhitelist() {
        try {
                Cursor cursorx = db.query("nhcWhitelist", new String[] {
                                "phoneNo", "name", "typeBlock" }, null, null, null,
                                null, null);
                return cursorx;
        } catch (Exception e) {
                return null;
        }
    }  
       
    /**
     * Checks whether the phone number matches a whitelist entry.
     * 
     * @return true if the phone number is whitelisted, otherwise false.
     */

    public final boolean isNumberInWhitelist(String phoneNo) {
        	// The number is logged only when logging is on and either verbose or debug mode is
        	// enabled.
        	if (settings.isLogEnabled(false)) {
        		if (settings.isVerboseLogEnabled(false) || settings.isDebugModeEnabled(false))
        			BmsUtils.log("LOG::DatabaseAdapter::checkInNHCWhitelist()::phoneNo= " + phoneNo);
        	}
        Cursor cursor = null;
                try {
                	cursor = db.query("nhcWhitelist", new String[] { "formattednumber", "name", "typeBlock" },
	                                null, null, null, null, null);
	                        if (cursor == null)
                        		return false;
                            int	rols = cursor.getCount();
                            if (rols <= 0) {
                            	cursor.close();
                            	return false;
                            }
                            cursor.moveToFirst();
                            for (int i=0;i<rols;i++) {
                                    String phone1 = cursor.getString(0);
                                    // Both sides go through BmsUtils.normalizePhoneNumber, so entries are
                                    // compared in the same form as the stored formattednumber.
                                    String phone = BmsUtils.normalizePhoneNumber(context, phoneNo);  
                                    phone1 = phone1.toLowerCase(Locale.getDefault());
                                    phone1 = BmsUtils.normalizePhoneNumber(context, phone1);
                                  
                                    phone = phone.toLowerCase(Locale.getDefault());
                                    // match on prefix, or on the last 9 digits
                                    if ( phone1 != null && phone.startsWith(phone1) ) {
                                    	cursor.close();
                                    	return true;
                                    } else if (phone1 != null && phone.length() > 8) {
                                    	String f = phone.substring(phone.length() - 9, phone.length());
                                    	if (phone1.endsWith(f)) {
                                    		cursor.close();
                                    		return true;
                                    	}
                                    }
                                    cursor.moveToNext();
                            }
                         cursor.close();           
        } catch (RuntimeException e) {
        	throw e;
        } catch (Exception e) {
        }
        return false;
	}
    
    /**
	 * Checks whether the message content contains a whitelist entry.
	 * @return true if content contains a whitelist entry, false otherwise.
	 */    
  public final boolean isContentInWhitelist(String content) {
	  if (content == null || content.length() <= 0)
		  return false;
      if (settings.isLogEnabled(false)) {
        	if (settings.isVerboseLogEnabled(false) || settings.isDebugModeEnabled(false))
        		BmsUtils.log("LOG::DatabaseAdapter::checkWhitelistContent()::content= " + content);
      }
      Cursor cursor = null;
	      try {
	    	  cursor = db.query("nhcWhitelist", new String[] { "formattednumber", "name", "typeBlock" },
                      null, null, null, null, null);
	          if (cursor == null || cursor.getCount() <= 0)
	        	  return false;
              String number = null;
              content = content.toLowerCase(Locale.getDefault());
              // An entry matches if its formatted number appears anywhere in the lowercased
              // message text.
              while (cursor.moveToNext()) {
            	  number = cursor.getString(0).toLowerCase(Locale.getDefault());
              	  if (number != null && content.contains(number))
              		  return true;
              }
              return false;
	      } catch (RuntimeException e) {
	      } catch (Exception e) {
	      } finally {
	    	// Always close the result set!
	        if(cursor != null)
	        	cursor.close();
	      }
	      return false;
	    }  
    
    /**
     * Adds number into the blacklist of in the database, or updates the existing record.
     * 
     * @return Number of updated rows, 99 if the number was added, or -1 on failure.
     * 
     * @see #addWhitelistNumber(String, String, int)
     */
    public final long addBlacklistNumber(String phoneNo, final String name,
                    int typeBlock) {
    	if (settings.isLogEnabled(false)) {
    		if (settings.isVerboseLogEnabled(false) || settings.isDebugModeEnabled(false))
    			BmsUtils.log("LOG::DatabaseAdapter::addNHCBlacklst()::phoneNo= " + phoneNo +
    				"; name= " + name);
    	}
        long result = -1;
        ContentValues values = new ContentValues();
       
        Cursor cursor = null;
        try {
        	   String[] args = {BmsUtils.normalizePhoneNumber(context, phoneNo)};
	                cursor = db.query("nhcBlacklist",
	                                new String[] { "phoneNo", "name", "typeBlock" },
	                                "formattednumber = ?", args, null,
	                                null, null);              	                              	      
	                if (cursor == null) {
	                        // something went wrong.
	                        return -1;
	                }
                        
                        values.clear();
                        values.put("phoneNo", phoneNo);
                        values.put("name", name);
                        values.put("typeBlock", typeBlock);
                        values.put("formattednumber", BmsUtils.normalizePhoneNumber(context, phoneNo));
               // no matter what, lets update existing record even if nothing is changed.
                        if (cursor.getCount() > 0) {
                        	// Move to first cursor record.
                        	cursor.moveToFirst();
                        	// set arguments for updating row
                        	String[] args1 = {cursor.getString(0)};
                                // Here result is the number of rows updated, not a row ID.
                                result = db.update("nhcBlacklist", // table
                                		values, // values to store
                                        "phoneNo = ?", args1);
                        } else{
                        	result = db.insert("nhcBlacklist", null, values);
                	                // The insert's row ID is discarded. 99 is returned even if the
                	                // insert failed with -1.
                	                result = 99;
                        }
                        cursor.close();                                           

        } catch (RuntimeException e) {
        	throw e;
        } catch (Exception e) {
        }
        return result;
    }
    /**
     * Returns bad callers list from the database.
     * 
     * @see #getWhitelist()
     */
    public final Cursor getBlacklist() {
        try {
                Cursor cursorx = db.query("nhcBlacklist",
                                new String[] { "phoneNo", "name", "typeBlock" }, null, null,
                                null, null, null);
                return cursorx;
        } catch (Exception e) {
                return null;
        }
    }
    
    /**
     * Checks whether the phone number is in the blacklist.
     * 
     * @param phoneNo
     *            the phone number to check
     * @return true if phone number matches a blacklist entry of block type 1 or 3, otherwise false.
     */
    public final boolean isNumberInBlacklist(String phoneNo) {
		// When call filtering is disabled, nothing is reported as blacklisted, whatever the table
		// holds.
		if (settings.isCallFilterDisabled(false))
			return false;
    	
    	String number = BmsUtils.normalizePhoneNumber(context, phoneNo);
        String number2 = BmsUtils.toLocalNumber(phoneNo);
        
        // The raw number is lowercased only after number and number2 have been derived from it, so
        // those two use the original casing.
        phoneNo = phoneNo.toLowerCase(Locale.getDefault());
        Cursor cursor = null;
        try {
        	cursor = db.query("nhcBlacklist",
                    new String[] { "formattednumber", "phoneNo", "typeBlock" }, null, null, null,
                    null, null);

	        if (cursor == null || cursor.getCount() <= 0)
	        	return false;
	        int typeBlock = 0;
	        String blockedNumber = null;
	        String blockedNo2 = null;
	        while (cursor.moveToNext()) {
	
	            blockedNumber = cursor.getString(0);	            
	            blockedNo2 = cursor.getString(1);	      
	            blockedNo2 = blockedNo2.toLowerCase(Locale.getDefault());
	            blockedNumber = blockedNumber.toLowerCase(Locale.getDefault());
	            // Check shorter blacklist phone numbers.
	            if ((blockedNumber != null && number.endsWith(blockedNumber)) || 
	            (blockedNo2 != null && blockedNo2.length() < 9 && phoneNo.startsWith(blockedNo2)) ||	            
	        	// Check shorter blacklist prefixes with prefix filtering.
	            (blockedNumber != null && blockedNumber.length() < 9 && number.startsWith(blockedNumber)) || 
	                (blockedNumber != null && blockedNumber.length() < 9 && number2.startsWith(blockedNumber))	            
	                ) {
	                typeBlock = cursor.getInt(2);
	                // Only block types 1 and 3 count as a blacklist hit. A matching row of any
	                // other type is skipped and the scan goes on.
	                if (typeBlock == 3 || typeBlock == 1)
	                {	   
	            		return true;
	                }
	            } 
	        }	        
        } catch (RuntimeException e) {
            throw e;           
        } catch (Exception e) {
        } finally {
                if(cursor != null)
                  cursor.close();
        }
        return false;
    }
    
    /**
     * Checks whether the phone number starts with a call rule.
     *
     * @param phoneNo
     *            the phone number to check
     * @return true if phone number matches a call rule, otherwise false.
     */
    public final boolean isNumberInCallRules(String phoneNo) {
    	Cursor cursor = null;
    	try {
	    	    cursor = db.query("CallRule", new String[] {"phoneNo"},
		                null, null, null, null,
		                null);
	    	    if (cursor == null)
	    	    	return false;
		        // strip plus sign, and prefix "0"'s.
		        int i = 0;
		        // This skips leading '+' and '0' characters. A number made only of those runs past
		        // the end and throws, and the catch below turns that into false.
		        while ( phoneNo.charAt(i) == '+' ||  phoneNo.charAt(i) == '0') {
		    	      i++;
		        }
		        phoneNo = phoneNo.substring(i);
		        // get phoneNumber from the cursor, then compare the beginning of
		        // incoming call phone number
		        int	rols = cursor.getCount();
		        if(rols > 0) {
		        	cursor.moveToFirst();
		          for (int w = 0; w < rols; w++) {
		            String Rule = cursor.getString(0);
		            // Rules are compared as plain prefixes of the stripped number. An empty rule
		            // string matches every number.
		            if (phoneNo.startsWith(Rule)) {
		                // given number starts with a call rule
		            	cursor.close();
		            	return true;
		            } else {
		            	cursor.moveToNext();
		            }
		          }
		        }
		        cursor.close();
    	} catch (Exception e) {
    		if (cursor != null)
    			cursor.close();
    	}
    	return false;
    }
    
    
    /**
     * Adds new number into check list.
     * 
     * @param phoneNo
     *            Number to be checked.
     * @return 99 if the number was added, otherwise 0.
     */
    public final int addNewNumber(String phoneNo) {
    	    if (TextUtils.isEmpty(phoneNo))
    	    	return 0;
    	    
    	    // --- Lookup spam list ---
    	    
    	    if (BmsUtils.getContactNameByNumber(context, phoneNo).equals("SPAM"))
    	    	BlockNotifier.addToSpamContacts(context, phoneNo);
	        // Check if we have it in our list
	        int ret = 0;
	        Cursor cursor = null;
        try {
	            // make sure we don't want to insert same data (compare numbers).
	            String[] args = {phoneNo};	
	            cursor = db.query("nhcNewNumbers",
	                    new String[] { "number" },
	                    "number = ?", args, null,
	                    null, null);
	    	    if (cursor != null && cursor.getCount() == 0) {
		            ContentValues values = new ContentValues();
		            values.put("number", phoneNo);
		            // The row keeps both the raw number, used for duplicate checks, and
		            // BmsUtils.normalizePhoneNumber of it, which isNewNumber searches on.
		            values.put("formattednumber", BmsUtils.normalizePhoneNumber(phoneNo));
		            db.insert("nhcNewNumbers", null, values);
		            ret = 99;   	
	        	} else {
	        		ret = 0;
	        	}
        } catch (RuntimeException e) {
    		if (settings.isLogEnabled(false))
    			if (settings.isVerboseLogEnabled(false) || settings.isDebugModeEnabled(false))
    	            BmsUtils.log("LOG::DatabaseAdapter::addNHCNewNumber()::Exception = "
        			+ e.getLocalizedMessage());
        } catch (Exception e) {
    		if (settings.isLogEnabled(false))
    			if (settings.isVerboseLogEnabled(false) || settings.isDebugModeEnabled(false))
    	            BmsUtils.log("LOG::DatabaseAdapter::addNHCNewNumber()::Exception = "
        			+ e.getLocalizedMessage());
        } finally {
                // Always close the result set!
                if(cursor != null)
                       cursor.close();                
        }
        if (settings.isLogEnabled(false))
        	if (settings.isVerboseLogEnabled(false) || settings.isDebugModeEnabled(false))
        		BmsUtils.log("LOG::DatabaseAdapter::addNHCNewNumber()::phoneNo = " + phoneNo + "; ret = " + ret);
        return ret;
    }
    
    /**
     * Checks whether the phone number is in the NHCNewNumber list.
     * 
     * @param phoneNo
     *            The phone number to check.
     * @return true if phone number exists in db, otherwise false.
     */
    public final boolean isNewNumber(String phoneNo) {
    	// When call filtering is disabled, this always reports the number as unknown.
    	if (settings.isCallFilterDisabled(false))
    		return false;
    	boolean kq = true;
		Cursor cursor = null;
		int count = 0;
        try {
		        // The lookup uses the normalized form, matching the formattednumber column written
		        // by addNewNumber. Any exception makes the result false.
		        String[] args = {BmsUtils.normalizePhoneNumber(phoneNo)};	
			    cursor = db.query("nhcNewNumbers", new String[] { "formattednumber"},
			                        "formattednumber = ?", args, null, null,
			                        null);
			    if (cursor != null)
			    	count = cursor.getCount();
			    if (count <= 0) 
					kq = false;
        } catch (Exception e) {
    		if (settings.isLogEnabled(false))
    			if (settings.isVerboseLogEnabled(false) || settings.isDebugModeEnabled(false))
    	            BmsUtils.log("LOG::DatabaseAdapter::checkInNewNumber()::Exception = "
        				+ e.getLocalizedMessage());
    		kq = false;
        } finally {
                // Always close the result set!
                if(cursor != null)
                        cursor.close();                
        }
        if (settings.isLogEnabled(false))
        	if (settings.isVerboseLogEnabled(false) || settings.isDebugModeEnabled(false))
        		BmsUtils.log("LOG::DatabaseAdapter::checkInNewNumber()::phoneNo = " 
        			+ phoneNo + "; kq = " + kq);
        return kq;
    }
 
    /**
     * Adds a new item into reports database.
	 * type and detail identify the report type and details.
	 * date is a timestamp value.
	 * phoneNumCrypted is stored with its last 4 bytes replaced by a checksum, except for some report types.
     * @return the ID of the inserted row, or 0 if the report already exists or the query failed.
     */    
  public final long addReport(int type, int detail, long date, String phoneNumCrypted) {
    	// This reopens only through open2, which replaces db and dbHelper with the BAIS database
    	// even if the adapter was opened with openInFilesDir.
    	if (!db.isOpen())
    		open2();
    	long r = 0;
        Cursor cursor = null;
        boolean enCrypt = true;
        try {
	        cursor = db.query("report", 
	        		new String[] {"_id", "type", "detail", "date", "phoneNumCrypted"},
	        		 "type = ? and detail = ? and date = ? and phoneNumCrypted = ?",
	        			new String[] {String.valueOf(type), String.valueOf(detail), String.valueOf(date), 
	        			phoneNumCrypted}, null, null, null);	
        } catch (RuntimeException e) {
        	throw e;
        } catch (Exception e) {
        	
        }
	        // Duplicate detection matches all four fields, including the phoneNumCrypted value as
	        // passed in. The value that gets stored may differ after masking, so a later call with
	        // the same input is still found only by the unmasked value.
	        if (cursor == null || cursor.getCount() > 0) {
	                if (cursor != null)
	                	cursor.close();
	                return 0;
	        }
		    
	        // Types 3 and 9, and type 1 with detail 10 or 711, keep phoneNumCrypted exactly as
	        // passed in; only the other reports have their tail replaced or are masked.
	        if (type == 3 || (type == 1 && (detail == 10 || detail == 711)) || type == 9) {
	        	enCrypt = false;
	        }
	        // keep all bytes except the last 4, which are replaced by the start of their CRC32.
	        if (phoneNumCrypted != null && phoneNumCrypted.length() > 4 && enCrypt) {
	        	encoder = new Base642();
	        	// getBytes uses the platform default charset, so lengths and the cut point are
	        	// counted in bytes, not characters.
	        	byte[] bufsIn = phoneNumCrypted.getBytes();
	        	int len = bufsIn.length;
	        	byte bufsOut[] = new byte[4];
	        	byte bufsOut2[] = new byte[len-4];
	        	// get 4 last bytes.
	        		
	        		int k = 4;
		        	// This walks back from the end of the array, filling bufsOut from index 3 down
		        	// to 0 and keeping the byte order. len ends at the original length minus 4,
		        	// which is where the next loop starts.
		        	for (int i = len-1; k > 0; i--) {
		        		bufsOut[k-1] = bufsIn[i]; // 4 last bytes
		        		k--;
		        		len--;
		        	}
		        	// copy all bytes except last 4 bytes to buffer
		        	while (len > 0) {		        		
		        		bufsOut2[len-1] = bufsIn[len-1];	        		
		        		len--;
		        	}
		        	String Num = new String(bufsOut2);
	        	CRC32 crc = new CRC32();
	        	crc.update(bufsOut);
	        	String c = Long.toHexString(crc.getValue());
	        	phoneNumCrypted = Num + c.substring(0, 4);
	        } else if (enCrypt) {
	        	// A value of 4 bytes or fewer, or null, is stored as the literal "xxxx" when the
	        	// report is masked, so no part of it is kept.
	        	phoneNumCrypted = "xxxx";
	        }
	        	
	            // insert the new row        	 
	        	ContentValues newReport = new ContentValues();
	        	newReport.put("type", type);
	        	newReport.put("detail", detail);
	        	newReport.put("date", date);
	        	newReport.put("phoneNumCrypted", 
	        			phoneNumCrypted);
	        	r = db.insert("report", null,
	                    newReport); 

	            // The cursor is closed here on this path. The early return above closes it itself
	            // when a duplicate was found.
	            cursor.close();	            
				
	    return r;
    }
    
    /**
     * Removes a report from db.
     * @return true if a row is deleted successfully. 
     */
    @TargetApi(8)
	public final boolean removeReport(int item) {
        try {
        	String[] args = {String.valueOf(item)};
        	if (db.delete("report", "_id = ?",
	                args) > 0) 
	        {
	                return true;
	        }

        } catch (Exception e) {
        }
        return false;
    } 
    
    /**
     * Removes all reports from db.
     * @return true if any row is deleted. 
     */
	public final boolean clearReports() {
        try {
        		// Passing a null where clause deletes every report row.
        		if (db.delete("report", 
        				null,
	                null) > 0) 
	        {
	                return true;
	        }

        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * Extracts reported NHC data from database, newest first.
     * 
     * @return Cursor for the queried rows.
     */
    public final Cursor getReports() {
        try {

            Cursor cursorx = db.query("report", new String[] {"_id", "type", "detail", "date", "phoneNumCrypted"}, null, null,
                                         null,null,"_id DESC");
            return cursorx;
        } catch (Exception e) {
           return null;
        }    
    }


	/**
	 * Returns null instead of throwing when the helper or db cannot be opened, so callers
	 * must check the result.
	 */
	public final DatabaseAdapter open()
	{
		try
		{
			dbHelper = new DatabaseHelper2(context, "BAIS");
			db = dbHelper.getWritableDatabase();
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
	 * True only when at least one row was deleted; errors also give false.
	 */
	public final boolean removeTimeBlock(String name)
	{
		boolean removed = false;
		try
		{
			String[] selectionArgs = new String[1];
			selectionArgs[0] = name;
			int deleted = db.delete("nhcTimesBlock", "name = ?", selectionArgs);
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
		db.update("nhcTimesBlock", values, "name = ?", selectionArgs);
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
			selectionArgs[0] = BmsUtils.normalizePhoneNumber(context, phoneNo);
			Cursor cursor = db.query("nhcWhitelist", new String[]{"phoneNo", "name", "typeBlock"}, "formattednumber = ?", selectionArgs, null, null, null);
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
			values.put("formattednumber", BmsUtils.normalizePhoneNumber(context, phoneNo));
			result = db.insert("nhcWhitelist", null, values);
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
			int deleted = db.delete("nhcWhitelist", "phoneNo = ?", selectionArgs);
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
	 * Scans every blacklist row in memory instead of filtering in SQL, because matching depends on
	 * length and suffix rules.
	 */
	public final boolean isBlacklisted(String phoneNo)
	{
		String formattedNumber = BmsUtils.normalizePhoneNumber(context, phoneNo);
		try
		{
			Cursor cursor = db.query("nhcBlacklist", new String[]{"formattednumber", "phoneNo", "typeBlock"}, null, null, null, null, null);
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
			int deleted = db.delete("nhcBlacklist", "phoneNo = ?", selectionArgs);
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
			int deleted = db.delete("nhcNewNumbers", null, null);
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
			Cursor cursor = db.query("nhcWhitelist", new String[]{"formattednumber", "name", "typeBlock"}, null, null, null, null, null);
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
					String formattedNumber = BmsUtils.normalizePhoneNumber(context, phoneNo);
					String storedLower = storedFormatted.toLowerCase(Locale.getDefault());
					String storedNormalized = BmsUtils.normalizePhoneNumber(context, storedLower);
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
}
