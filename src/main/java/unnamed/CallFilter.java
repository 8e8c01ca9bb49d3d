/*
 * Decides whether a caller or SMS sender falls into one of several filtering lists: contacts, a
 * built-in and a user whitelist, a user blacklist, a private-box list, brand names and time
 * windows. Each check fills its cache lazily on first use and then matches the number against it.
 * Most caches are static fields shared across instances, loaded from the contacts provider, the
 * app database, a raw resource or another app's content provider. The brand-name and private-box
 * caches live on the instance, so only calls on the same CallFilter reuse them. Most checks read
 * logging switches from AppPrefs and log their verdict, and several force false when filtering is
 * disabled in AppPrefs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public final class CallFilter {
        
    /**
     * Static cache of normalised, lowercased blacklist entries and call rules, filled by
     * loadBlackList2; shared by every instance and refilled whenever it is null or empty.
     */
    private static ArrayList<String> blackList;
    /**
     * Static cache of normalised, lowercased user whitelist entries, filled by loadWhiteList2 and
     * refilled by isInNhcWhiteList whenever it is null or empty.
     */
    private static ArrayList<String> whiteList;
    /**
     * Rows loaded by loadTimeRules; null when the table is empty, which makes isInTimeRange return
     * false.
     */
    public static ArrayList<BlockRule> timeRules;
    private ArrayList<String> tempList;
    /**
     * Per-instance cache of the decrypted brand list; after a read failure it holds an empty
     * string, so this instance does not read the resource again.
     */
    private String brandNames;
    /**
     * Per-instance ';'-separated list built by loadPrivateBoxList; it is loaded once, because that
     * method always leaves a non-null string.
     */
    private String privateBoxWhiteList;
    
    /**
     * Normalised contact numbers, each followed by ';' and the whole prefixed by ';', so every
     * entry sits between two separators.
     */
    private static String contactPhones;
    /**
     * Lowercased display names of contacts that have a phone number, in the same ';'-delimited
     * form; null means not loaded yet or the load failed.
     */
    private static String contactNames;
    
    public CallFilter() {
        tempList = new ArrayList<String>();
        brandNames = null;
        privateBoxWhiteList = null;
    }
    
    public static ArrayList<BlockRule> getTimeRules() {
        return timeRules;
    }
    
    /**
     * Rebuilds contactPhones from every number in the contacts provider. Each number loses spaces,
     * dashes, parentheses and commas, so "(090) 123-4567" becomes "0901234567;". A null cursor
     * leaves contactPhones as just ";" and logs error = 1.
     */
    public static void loadContactPhones(Context context) {
        boolean loadingContactNumberError = true;
        AppPrefs prefs = AppPrefs.getInstance(context);
        // Output happens only when logging is on and either the detail or the verbose switch is
        // set.
        boolean logEnabled = prefs.isLogEnabled(false);
        boolean verboseLog = prefs.isVerboseLogEnabled(false);
        boolean detailLog = prefs.isDetailLogEnabled(false);
        StringBuilder stringBuilder = new StringBuilder("") ;
        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        Cursor phones = cr.query(phoneUri, new String[] { 
                ContactsContract.CommonDataKinds.Phone.NUMBER 
                } , null, null, null);
        if(phones != null) {
        	while (phones.moveToNext()) 
            {
        		// luu so dien thoai
        		String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        		phoneNumber += ";";
        		stringBuilder.append(phoneNumber.replace(" ", "").replace("-", "")
        				.replace("(", "").replace(")", "").replace(",", ""));	
            }
        	loadingContactNumberError = false;
        	phones.close();
        }
        // The leading ';' keeps every stored number bracketed by separators, which the
        // short-number check in isInContactList relies on. It also keeps the cache non-empty when
        // there are no contacts, so it is not reloaded.
        contactPhones = ";" + stringBuilder.toString();
        if (logEnabled && (detailLog || verboseLog)) {
            BmsUtils.appendBmsLog("LOG::BkavApplication::loadContactList()::error = "  + (loadingContactNumberError ? 1 : 0));
        }
    }
    
    /**
     * Returns true when the number belongs to a contact, checked first by name lookup and then by
     * searching the cached number list; a contact named exactly "SPAM" makes it return false at
     * once.
     */
    public static boolean isInContactList(Context context, String phone) {
        // check in contact danh ba
        boolean result = false;
        AppPrefs prefs = AppPrefs.getInstance(context);
        boolean logEnabled = prefs.isLogEnabled(false);
        boolean verboseLog = prefs.isVerboseLogEnabled(false);
        boolean detailLog = prefs.isDetailLogEnabled(false);
        
        // check SPAM label
        String contactName = BmsUtils.getContactNameByNumber(context, phone);
        if (contactName != null && contactName.equals("SPAM")) {
            if (logEnabled && (detailLog || verboseLog)) {
                BmsUtils.appendBmsLog("LOG::BkavApplication::checkInContactlist()::phone = " + phone + "; kq = in SPAM contact");
            }
            return false;
        }
        
        // Any non-empty name counts as a match, so the cached list is consulted only when the
        // lookup finds nothing.
        if (contactName != null && contactName.length() > 0) {
            result = true;
        }
        if (!result) {
            try {
            	if (contactPhones == null || contactPhones.equals("")) {
                    loadContactPhones(context);
                }
                if (contactPhones != null) {
                    // short numbers must match a whole entry between ';' separators
                    if (contactPhones.contains(phone)) {
                    	// Numbers of seven or more characters match on any substring hit, so
                    	// "1234567" is found inside ";0901234567;".
                    	int len = phone.length();
                    	// neu sdt >= 7 ==> trong contact -> return true
                    	if (len >= 7) {
                    		result =  true;
                    	} else {
                    		// so tim thay trong list contact
                    		int idx = contactPhones.indexOf(phone);
                    		// idx is never 0 for a real entry because contactPhones starts with
                    		// ';'. Each occurrence is tested in turn. Example: "113" passes for
                    		// ";0113;113;" at its second hit.
                    		while (idx > 0 && !result) {
                    			int lst = idx + len;
                    			// Because each stored entry ends in ';', a whole-entry hit always
                    			// ends before the string's end; this bound only guards charAt.
                    			if (lst < contactPhones.length()) {
                    				if (contactPhones.charAt(idx - 1) == ';' 
                        					&& contactPhones.charAt(lst) == ';') {
                        				result = true;
                    				}	
                    			}
                    			// Searching again from idx + 1 moves to the next occurrence;
                    			// indexOf returns -1 when none is left, which ends the loop.
                    			idx = contactPhones.indexOf(phone, idx + 1);
                    		}
                    	}
                    }
                } else {
                    // A null cache counts as a match.
                    result = true;
                }
            } catch (Exception e) {
                if (logEnabled && (detailLog || verboseLog)) {
                    BmsUtils.appendBmsLog("LOG::BkavApplication::checkInContactlist():: Exception = " + e.getLocalizedMessage());
                }
            }
        }
        
        if (logEnabled && (detailLog || verboseLog)) {
            BmsUtils.appendBmsLog("LOG::BkavApplication::checkInContactlist()::phone = " + phone + "; kq = " + result);
        }
        return result;
    }
    
    /**
     * Returns true when the lowercased text occurs anywhere inside the cached ';'-joined contact
     * names, so part of a name, such as "an" in "anna", also matches. The name list is built on
     * the first call from contacts that have a phone number and is then kept.
     */
    public static boolean isInContactNameList(Context context, final String phone) {
        // check in contact danh ba
        boolean result = false;
        // Lowercased with the default locale to compare with the names, which are lowercased the
        // same way.
        String strCompare = phone.toLowerCase(Locale.getDefault());
        try {
        	if (contactNames == null) {
        		AppPrefs prefs = AppPrefs.getInstance(context);
        		boolean logEnabled = prefs.isLogEnabled(false);
        		boolean verboseLog = prefs.isVerboseLogEnabled(false);
        		boolean detailLog = prefs.isDetailLogEnabled(false);
        		
        		try {
        			StringBuilder sb = new StringBuilder(";");
        			ContentResolver cr = context.getContentResolver();
        			Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
        					null, null, null,	null);
        			try {
        			
        			if (cur.getCount() > 0) {
        				while (cur.moveToNext()) {
        					String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        					String hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        					// HAS_PHONE_NUMBER is read as text and parsed; contacts without a
        					// number are left out.
        					if (Integer.parseInt(hasPhone) > 0) {
        						sb.append(name.toLowerCase(Locale.getDefault()) + ";");
        					}
        				}
        			}
        			} finally {
        				if (cur != null) {
        					cur.close();
        				}
        			}
        			contactNames = sb.toString();
        		} catch (Exception e) {
        			// A failed load leaves the cache null, which makes the check below answer true
        			// and makes the next call try loading again.
        			contactNames = null;
        		}
        		
        		if (logEnabled && (detailLog || verboseLog)) {
        			BmsUtils.appendBmsLog("LOG::BkavApplication::loadContactNameList() done");
        		}
        	}
        	if (contactNames != null) {
        		if (contactNames.contains(strCompare)) {
        			result = true;
        		}
        	} else {
        		result = true;
        	}
        	
        	AppPrefs prefs = AppPrefs.getInstance(context);
        	boolean logEnabled = prefs.isLogEnabled(false);
        	boolean verboseLog = prefs.isVerboseLogEnabled(false);
        	boolean detailLog = prefs.isDetailLogEnabled(false);
        	
        	if (logEnabled && (detailLog || verboseLog)) {
        		BmsUtils.appendBmsLog("LOG::BkavApplication::checkInContactlist():: kq = " + result);
        	}
        } catch (Exception e) {
        	// Any other exception makes the answer false.
        	result = false;
        }
        
        return result;
    }
    
    /**
     * Returns true for senders on the built-in list or the user whitelist, unless filtering is
     * disabled in AppPrefs, which forces false after all matching.
     */
    public static boolean isInNhcWhiteList(Context context, String phone) {
        // check in NHC list
        boolean result = false;    
        String phone2 = phone.toLowerCase(Locale.getDefault());
        // Senders containing any of these fixed substrings are accepted without consulting either
        // list.
        if (phone2.contains("corpmail.example")
                || phone2.contains("examplegroup#")
                || phone2.contains("btalk")
                || phone2.contains("bphone")) {
            result = true;
        } else {
        	String sphone = "";
        	// The built-in list is searched with a key. A number shorter than nine characters is
        	// wrapped as ";x;". A longer one keeps its last nine characters plus ';', so
        	// "0912345678" becomes "912345678;" and matches whatever its prefix.
        	if (phone2.length() < 9) {
        		sphone = ";" + phone2 + ";";
        	} else {
        		sphone = phone2.substring(phone2.length()-9) + ";";
        	}
        	// giai ma danh sach mac dinh va so sanh
        	if (NumberPatterns.defaultWhiteList == null) {
            	// Decrypted once into a static field on NumberPatterns and reused by later calls.
            	NumberPatterns.defaultWhiteList = StringCipher.decrypt("Jg5S1lPibLkNVvBTSA6qLw5zpaZVD+/SrpSVEsstYqbkaHuv7bH3+UNo88JWgKPOOzDZHoRSGEIKLdVizaCtvOGOlTxzLUE7l5fxbpnqXB7TecxCec2cC5R2YcfeZZKfZqwcea5kXw/ytDOzijtn9y/gQfr1utRUwf1Nvx1xyErClmwkwLThay2aYHR/nyIm+q3Ih4Ns3EaSEjb6kFc7QGCAGFEYc+uV/O3/swOObHQyqOlFkCBvui/rydaFTMbswWCqxU0BRixj6QLoT3AmHYZssFvWQhgJYCXFb0bxuGfsI9bmKOho0JK05KkXybgLse0g5g4UDuGTu5yrmrxc/C4fjrxWEpMYF/dCvZckB8r1pMaTX8jx8Me3OGfKhl9FZ/ut23EOkMJgXgm6ymydZvh9/peP8u3fh496Gz7Ihp4lw+EnyeyXLQ==");
            }
        	if (NumberPatterns.defaultWhiteList != null && NumberPatterns.defaultWhiteList.contains(sphone)) {
        		result = true;
        	} else {
        		// A list that is still empty after loading triggers another load on the next call.
        		if (whiteList == null || whiteList.size() == 0) {
                    loadWhiteList2(context);
                }
                if (whiteList != null && whiteList.size() > 0) {
                    int i = 0;
                    while (i < whiteList.size()) {
                        String entry = whiteList.get(i);
                        // A plain entry matches only the whole input.
                        if (entry.equals(phone2)) {
                            result = true;
                            break;
                        }
                        // Wildcard entries become regexes tested with matches() on the whole
                        // input. A leading star turns "*123" into ".*123$", accepting any text
                        // ending in 123. A trailing star turns "090*" into "^090.*", accepting any
                        // text starting with 090. A star in the middle builds one regex from the
                        // text on each side of it. With no star, lastIndexOf gives -1 and only the
                        // equality test above can match.
                        int star = entry.lastIndexOf("*");
                        if ((star == 0 && phone2.matches("." + entry + "$")) 
                                || (star == entry.length() - 1 && phone2.matches("^" + entry.substring(0, entry.length() - 1) + ".*")) 
                                || (star > 0 && star < entry.length() - 1 && phone2.matches("^" + entry.substring(0, star) + "*.*" + entry.substring(star + 1)))) {
                            result = true;
                            break;
                        }
                        i++;
                    }
                }
        	}
        }
        // This override runs before logging, so the logged result already reflects it.
        AppPrefs prefs = AppPrefs.getInstance(context);
        if (prefs.isFilteringDisabled(Boolean.valueOf(false))) {
            result = false;
        }
        
        boolean logEnabled = prefs.isLogEnabled(false);
        if (logEnabled) {
            boolean verboseLog = prefs.isVerboseLogEnabled(false);
            boolean detailLog = prefs.isDetailLogEnabled(false);
            if (verboseLog || detailLog) {
                BmsUtils.appendBmsLog("LOG::BkavApplication::checkInNHCWhitelist():: kq = " + result);
            }
        }
        return result;
    }
    
    /**
     * Returns true when the number occurs as a substring of this instance's private-box list,
     * loading it on first use. The log records the result before a disabled-filtering setting
     * forces it to false.
     */
    public final boolean isInPrivateBoxList(Context context, String phone) {
        boolean result = false;
        AppPrefs prefs = AppPrefs.getInstance(context);
        boolean logEnabled = prefs.isLogEnabled(false);
        boolean verboseLog = prefs.isVerboseLogEnabled(false);
        boolean detailLog = prefs.isDetailLogEnabled(false);
        if (privateBoxWhiteList == null) {
            loadPrivateBoxList(context);
        }
        if (privateBoxWhiteList != null && privateBoxWhiteList.contains(phone)) {
            result = true;
        }
        
        if (logEnabled && (verboseLog || detailLog)) {
            BmsUtils.appendBmsLog("LOG::BkavApplication::checkInPrivateBoxList():: kq = " + result);
        }
        
        if (prefs.isFilteringDisabled(Boolean.valueOf(false))) {
            result = false;
        }
        return result;
    }
    
    /**
     * Returns true when an SMS sender is a known brand name. Content longer than ten characters in
     * which the decrypted marker starts within the first twelve characters is never treated as a
     * brand message. Otherwise the check runs only while the network country ISO is "vn";
     * elsewhere result stays false.
     */
    public final boolean isBrandName(Context context, String phone, String content) {
        boolean result = false;
        AppPrefs prefs = AppPrefs.getInstance(context);
        boolean logEnabled = prefs.isLogEnabled(false);
        boolean verboseLog = prefs.isVerboseLogEnabled(false);
        boolean detailLog = prefs.isDetailLogEnabled(false);
        
        String smsContent = content.toLowerCase(Locale.getDefault());
        if (NumberPatterns.contentMarker == null) {
            // Decrypted once into a static field and reused by later calls.
            NumberPatterns.contentMarker = StringCipher.decrypt("h93WbQhS/YY=");
        }
        if (smsContent.length() > 10 
                && smsContent.indexOf(NumberPatterns.contentMarker) >= 0 
                && smsContent.indexOf(NumberPatterns.contentMarker) <= 11) {
            result = false;
        } else {
            // Any exception in this block leaves result false and is only logged.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String countryISO = telephonyManager.getNetworkCountryIso();
                // in VietNam
                if (countryISO.equals("vn")) {
                    String phone2 = phone.toLowerCase(Locale.getDefault());
                    if (phone2.contains("corpmail.example") 
                            || phone2.contains("examplegroup#") 
                            || phone2.contains("btalk")) {
                        result = true;
                    } else {
                        // The raw resource is read whole, decrypted and cached on this instance;
                        // an IOException stores an empty string, so the length check below skips
                        // matching.
                        if (brandNames == null) {
                            InputStream brand_names = context.getResources().openRawResource(StringIds.brand_names);
                            try {
                                byte[] buffer = new byte[brand_names.available()];
                                brand_names.read(buffer);
                                brandNames = new String(buffer);
                                brandNames = StringCipher.decrypt(brandNames);
                            } catch (IOException e) {
                                brandNames = "";
                            } finally {
                                try {
                                    brand_names.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                        
                        if (brandNames != null && brandNames.length() != 0) {
                            // Lowercasing is applied to the cached copy on every call; once the
                            // copy is lowercase, repeating it changes nothing.
                            brandNames = brandNames.toLowerCase(Locale.getDefault());
                            // The sender counts as a brand name when its first occurrence in the
                            // list is delimited by ';' on both sides, e.g. "shop" inside
                            // ";bank;shop;".
                            int idx = brandNames.indexOf(phone2);
                            if (idx != -1 
                                    && brandNames.toCharArray()[idx - 1] == ';' 
                                    && brandNames.toCharArray()[idx + phone2.length()] == ';') {
                                result = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (logEnabled && (verboseLog || detailLog)) {
                    BmsUtils.appendBmsLog("LOG::BkavApplication::checkBrandName()::Exception = " + e.getLocalizedMessage());
                }
            }
        }
        // luu log
        if (logEnabled && (detailLog || verboseLog)) {
            BmsUtils.appendBmsLog("LOG::BkavApplication::checkBrandName()::kq = " + result);
        }
        return result;
    }
    
    /**
     * Returns true when the current local time falls inside a window given in minutes since
     * midnight. Only days whose bits are set in days count, bit 0 for Monday through bit 6 for
     * Sunday. The method proceeds only if timeRules holds at least one row; otherwise, or for a
     * timeRange outside 1 to 4, it returns false.
     */
    public static boolean isInTimeRange(Context context, int days, int minuteBegin, int minuteEnd, int timeRange) {
        boolean result = false;
        AppPrefs prefs = AppPrefs.getInstance(context);
        boolean logEnabled = prefs.isLogEnabled(false);
        boolean verboseLog = prefs.isVerboseLogEnabled(false);
        boolean detailLog = prefs.isDetailLogEnabled(false);
        
        if (timeRules != null) {
            Calendar now = Calendar.getInstance();
            int day = now.get(Calendar.DAY_OF_WEEK);
            // Calendar numbers Sunday 1 through Saturday 7. Mapping Sunday to 8 and subtracting 2
            // yields Monday 0 through Sunday 6, matching the bit order of days.
            if (day == 1) {
                day = 8;
            }
            day -= 2;
            // Types 1 and 3 describe a window within one day, inclusive at both ends. At 08:30 the
            // minute count is 510, which passes for begin 480 and end 1020.
            if (timeRange == 1 || timeRange == 3) {
                if ((days & (1 << day)) > 0) {
                    result = ((now.get(Calendar.HOUR_OF_DAY) * 60) 
                            + now.get(Calendar.MINUTE)) >= minuteBegin 
                                    && ((now.get(Calendar.HOUR_OF_DAY) * 60) 
                                            + now.get(Calendar.MINUTE)) <= minuteEnd;
                }
            } else if (timeRange == 2 || timeRange == 4) {
                // Types 2 and 4 describe a window that crosses midnight, from minuteBegin on a
                // selected day until minuteEnd on the next day. With begin 1320, end 360 and
                // Tuesday selected, 23:00 Tuesday passes here. 05:00 Wednesday fails here but
                // passes the previous-day check below.
                if ((days & (1 << day)) > 0) {
                    result = minuteBegin <= ((now.get(Calendar.HOUR_OF_DAY) * 60) 
                            + now.get(Calendar.MINUTE));
                }
                if (!result) {
                    // Steps back to yesterday, wrapping Monday (0) to Sunday (6), so the
                    // early-morning part of a window that started the day before is covered.
                    day--;
                    if (day == -1) {
                        day = 6;
                    }
                    if ((days & (1 << day)) > 0) {
                        result = minuteEnd >= ((now.get(Calendar.HOUR_OF_DAY) * 60) 
                                + now.get(Calendar.MINUTE));
                    }
                }
            }
        }
        
        if (logEnabled && (verboseLog || detailLog)) {
            BmsUtils.appendBmsLog("LOG::BkavApplication::CheckTime():: kq = " + result);
        }
        
        // The log above records the result before this override forces false.
        if (prefs.isFilteringDisabled(Boolean.valueOf(false))) {
            result = false;
        }
        return result;
    }

    
    /**
     * Looks for one specific installed package and, if present, reads the address column of its
     * contacts provider. An address longer than six characters has its last six characters
     * reversed, so "0901234567" becomes "0901765432", and is then added to the database whitelist.
     * Every address, changed or not, is appended with ';' to privateBoxWhiteList.
     */
    public final void loadPrivateBoxList(Context context) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        boolean logEnabled = prefs.isLogEnabled(false);
        boolean verboseLog = prefs.isVerboseLogEnabled(false);
        boolean detailLog = prefs.isDetailLogEnabled(false);
        
        String whitelist = "";
        String content;
        
        DatabaseAdapter adapter = new DatabaseAdapter(context);
        
        try {
            for (PackageInfo pack : context.getPackageManager().getInstalledPackages(0)){
                if (pack.packageName.equals("example.bpb.main")) {
                    ContentResolver cr = context.getContentResolver();
                    Uri UMS_URI = Uri.parse("content://" + "example.bpb.contentprovider.contact" + "/contacts");
                    Cursor cursor = cr.query(UMS_URI, null, null, null, null);
                    try {
                    
                    if (cursor != null && cursor.getCount() > 0) {
                        
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            content = cursor.getString(cursor.getColumnIndex("address"));
                            
                            // Add sdt vao danh ba
                            if (content.length() > 6) {
                                String lastChar = content.substring(content.length() - 6);
                                StringBuffer lastChar2 = new StringBuffer(lastChar);
                                
                                lastChar2 = lastChar2.reverse();
                                content = content.substring(0, content.length() - 6) + lastChar2.toString();
                                adapter.addWhitelistNumber(content, "", 0);
                            }
                            
                            whitelist += content + ";";
                            cursor.moveToNext();
                        }
                    }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Any exception stops the scan silently and keeps the addresses gathered so far. The list
        // is stored even when empty, so this instance will not load it again.
        adapter.close();
        privateBoxWhiteList = whitelist;
        
        if (logEnabled && (verboseLog || detailLog)) {
            BmsUtils.appendBmsLog("LOG::BkavApplication::loadPrivateBoxWhiteList()::privateBoxWhiteList = " + privateBoxWhiteList);
        }
    }
    
    /**
     * Returns true when the whole number matches any of the ';'-separated regexes stored under
     * SERVER_WHITE_LIST. With nothing stored, the split yields one empty pattern, which matches
     * only an empty number. An invalid pattern throws PatternSyntaxException from Pattern.compile.
     */
    public static boolean matchesServerWhiteList(Context context, String phone) {
        String whiteList = AccessibilityPrefs
        		.getInstance(context)
        		.getString("SERVER_WHITE_LIST", "");        
        String[] patternArr = whiteList.split(";");
        for (String pattern : patternArr) {
            if (Pattern.compile(pattern).matcher(phone).matches()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Replaces the static whitelist with column 0 of every whitelist row. Each value passes
     * through BmsUtils.removeSeparators and is lowercased, so it compares with the lowercased
     * input in isInNhcWhiteList. The dump is gated on isDebugEnabled rather than isLogEnabled and
     * joins entries without separators.
     */
    public static void loadWhiteList2(Context context) {
        whiteList = new ArrayList<String>();
        DatabaseAdapter adapter = new DatabaseAdapter(context);
        adapter.open2();
        Cursor cursor = adapter.getWhitelist();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                whiteList.add(BmsUtils.removeSeparators(cursor.getString(0)).toLowerCase(Locale.getDefault()));
            }
            cursor.close();
        }
        adapter.close();
        AppPrefs prefs = AppPrefs.getInstance(context);
        if (prefs.isDebugEnabled(false)
                        && (prefs.isDetailLogEnabled(false) || prefs.isVerboseLogEnabled(false))) {
            String whiteListString = "";
            for (String s : whiteList) {
                whiteListString += s;
            }
            BmsUtils.appendBmsLog("LOG::BkavApplication::loadWhiteList()::WhiteList = " + whiteListString);
        }
    }
    
    /**
     * Rebuilds timeRules from the time-block table, one BlockRule per row from a string column and
     * four int columns; an empty table sets the field to null.
     */
    public static void loadTimeRules(Context context) {
        timeRules = new ArrayList<BlockRule>();
        DatabaseAdapter adapter = new DatabaseAdapter(context);
        adapter.open2();
        Cursor cursor = adapter.getTimeBlocks();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                timeRules.add(new BlockRule(cursor.getString(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4)));
            }
            cursor.close();
        }
        if (timeRules != null && timeRules.size() == 0) {
            timeRules = null;
        }
        adapter.close();
    }
    
    /**
     * Returns true when the lowercased number equals a blacklist entry or matches its wildcard
     * form, built the same way as in isInNhcWhiteList. The cache is reloaded whenever it is null
     * or empty. A disabled-filtering setting forces false after the result is logged.
     */
    public static boolean isInNhcBlackList(Context context, String phone) {
        boolean result = false;
        if (blackList == null || blackList.size() == 0) {
            loadBlackList2(context);
        }
        if (blackList != null && blackList.size() > 0) {
            String phone2 = phone.toLowerCase(Locale.getDefault());
            for (int i = 0; i < blackList.size(); i++) {
                String entry = blackList.get(i);
                if (entry.equals(phone2)) {
                    result = true;
                    break;
                }
                int star = entry.lastIndexOf("*");
                if ((star == 0 && phone2.matches("." + entry + "$")) 
                        || (star == entry.length() - 1 && phone2.matches("^" + entry.substring(0, entry.length() - 1) + ".*")) 
                        || (star > 0 && star < entry.length() - 1 && phone2.matches("^" + entry.substring(0, star) + "*.*" + entry.substring(star + 1)))) {
                    result = true;
                    break;
                }
            }
        }
        AppPrefs prefs = AppPrefs.getInstance(context);
        boolean logEnabled = prefs.isLogEnabled(false);
        if (logEnabled) {
            boolean verboseLog = prefs.isVerboseLogEnabled(false);
            boolean detailLog = prefs.isDetailLogEnabled(false);
            if (verboseLog || detailLog) {
                BmsUtils.appendBmsLog("LOG::BkavApplication::checkInNHCBlacklist():: kq = " + result);
            }
        }
        
        if (prefs.isFilteringDisabled(Boolean.valueOf(false))) {
            result = false;
        }
        return result;
    }
    
    /**
     * Replaces the static blacklist with two sources: blacklist rows whose column 2 holds 2 or 3,
     * and every call-rule row. Both are normalised with removeSeparators and lowercased, so they
     * compare with the lowercased input.
     */
    public static void loadBlackList2(Context context) {
        blackList = new ArrayList<String>();
        DatabaseAdapter adapter = new DatabaseAdapter(context.getApplicationContext());
        adapter.open2();
        Cursor cursor = adapter.getBlacklist();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int type = cursor.getInt(2);
                if (type == 2 || type == 3) {
                    blackList.add(BmsUtils.removeSeparators(cursor.getString(0)).toLowerCase(Locale.getDefault()));
                }
            }
            cursor.close();
        }

        // Call rules are added with no type filter, so every row counts.
        Cursor cursorx = adapter.getCallRules();
        if (cursorx != null) {
			while (cursorx.moveToNext()) {
				blackList.add(BmsUtils.removeSeparators(cursorx.getString(0))
						.toLowerCase(Locale.getDefault()));
			}
			cursorx.close();
        }
        
        adapter.close();
        AppPrefs prefs = AppPrefs.getInstance(context);
        if (prefs.isLogEnabled(false)
                && (prefs.isVerboseLogEnabled(false)
                        || prefs.isDetailLogEnabled(false))) {
            String blackListString = "";
            for (String s : blackList) {
                blackListString += s;
            }
            BmsUtils.appendBmsLog("LOG::BkavApplication::loadBlackList()::BlackList = " + blackListString);
        }
    }
}
