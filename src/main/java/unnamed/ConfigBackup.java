/*
 * Saves and restores the app's blocking data as line-based text files in a Config folder under a
 * backup directory on external storage. Each writer calls prepareConfigFile first, which needs
 * mounted storage, creates the folders and removes any earlier copy. The writer then dumps
 * database cursor rows or a list of entries and passes the file to FileArchiver.compressFile. The
 * two newer readers decompress a .bmm archive into a temporary text file and split each non-empty
 * line on the same separator the entry writers use; the legacy reader splits on semicolons.
 * Readers build DiaryEntry objects through DiaryEntryBuilder. No state is kept between calls,
 * since every method reads the storage state and paths afresh.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Config backup manager.
 * Handles serialization and restoration of app configuration data
 * including spam diaries, blacklists, whitelists, and settings.
 */
public final class ConfigBackup {
	
	/**
	 * Reads configuration from files.
	 * 
	 * @return the diary entries
	 */
	public static ArrayList<DiaryEntry> readSpamDiary2(Context context) {
		// Read _diary
		ArrayList<DiaryEntry> lspamDiary = new ArrayList<>();
		ArrayList<String> lArgs;
		int lArgsSize = 0;
		int index;
		String line;
		File f;
			
		int type = 0;
		String number = "";
		long timestamp = 0;
		long content_id = 0;
		String mText = "";
		int reported = 0;
		
		// Nothing is touched unless external storage is mounted. Any other state makes this reader
		// return null rather than an empty list.
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";				
				
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String CONFIG_FILE_NAME = DATA_DIR_BACKUP + "Config/";
			String SPAM_DIARY_FILE = CONFIG_FILE_NAME + "SpamDiary_1.bmm";
			// A missing SpamDiary_1.bmm also yields null, which callers cannot tell apart from a
			// failed read.
			boolean isExits = (new File(SPAM_DIARY_FILE)).exists();				
			
			if (isExits) {				
				try {
					// The decompressed copy sits next to the archive. The finally block deletes it
					// whether parsing finishes or throws.
					String decompFile = CONFIG_FILE_NAME + "SpamDiary_1Decompress.txt";
					int sizeData = FileArchiver.decompressFile(context, SPAM_DIARY_FILE, decompFile);
					
					if (sizeData == -1) {
						// sizeData == -1 => decompress file fail
						return null;
					}				
					
					FileReader fr = new FileReader(decompFile);
					BufferedReader br = new BufferedReader(fr);					
					
                    try {
                    while ((line = br.readLine())!= null){ 
                    	if (line.length()> 0){                    		                    		
                    			// Fields come in writer order: type, number, timestamp, id, text,
                    			// reported. Each index check lets a short line keep defaults for
                    			// the missing fields. For example, a non-type-1 line from
                    			// writeSpamDiary has the fields 2, number and date, so index stops
                    			// at 3 and id stays 0, text stays empty and reported stays 0.
                    			lArgs = BmsUtils.splitString(line,"ấầ");                    			
                    			number = ""; timestamp = 0; content_id = 0; mText = ""; reported = 0;
                    			lArgsSize = lArgs.size();
                    			index = 0;
                    			if (index<lArgsSize) {
                    				// A non-numeric field throws NumberFormatException. The outer
                    				// catch then turns the whole read into null, and entries
                    				// parsed so far are lost.
                    				type = Integer.parseInt(lArgs.get(index));
                    				index++;
                    			}
                    			
                    			if (index<lArgsSize) {
                    				number  = lArgs.get(index);
                    				index++;
                    			}
                    			
                    			if (index<lArgsSize) {
                    				timestamp  = Long.parseLong(lArgs.get(index));
                    				index++;
                    			}
                    			
                    			if (index<lArgsSize) {
                    				content_id  = Long.parseLong(lArgs.get(index));
                    				index++;
                    			}
                    			
                    			if (index<lArgsSize) {
                    				mText = lArgs.get(index);
                    				index++;
                    			}
                    								
                    			if (index<lArgsSize) {
                    				reported = Integer.parseInt(lArgs.get(index));
                    			}
                    			
                    			// The builder takes type, number and timestamp at construction;
                    			// id, body and blockType are set as fields before build.
                    			DiaryEntryBuilder diaryBuilder = new DiaryEntryBuilder(type, number, timestamp);
                    			diaryBuilder.id = content_id;
                    			diaryBuilder.body = mText;
                    			diaryBuilder.blockType = reported;
                    		
                    		lspamDiary.add(diaryBuilder.build());
                    	}
                    }
                    
                    } finally {
    				// This runs even when parsing throws. A failed delete is only logged, so a
    				// stale decompressed file can be left for the next read.
    				f = new File(decompFile);
    				if (! f.delete())
    					BmsUtils.appendBmsLog("LOG::BackupConfig::readSpamDiary()::f.delete() failed");
    				
                    br.close();
                    }

				}catch (FileNotFoundException ex) {					
					// Every failure path returns null, never a partial list.
					return null;
				} catch (IOException ex) {
					return null;
				} catch (Exception e) {
					return null;
				}	
				
			} else {
				return null;
			}

		} else {
			return null;
		}
		
		return lspamDiary;
	}
		
	/**
	 * Reads old version of spam diary.
	 * 
	 * @return the diary entries
	 */
	@SuppressLint("NewApi") 
	public static ArrayList<DiaryEntry> readSpamDiaryOld(Context context){
		// Read _diary
		ArrayList<DiaryEntry> lspamDiary = new ArrayList<DiaryEntry>();	
		File f;
	
		String number = "";
		long timestamp = 0;
		long content_id = 0;
		String mText = "";
		int reported = 0;
				
		// Unlike readSpamDiary2, every path here returns the list gathered so far. That list is
		// empty when storage is unmounted, the archive is missing or decompression fails, and it
		// is partial after an exception.
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";				
				
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String CONFIG_FILE_NAME = DATA_DIR_BACKUP + "Config/";
			// Legacy archive name, without the _1 suffix used by the newer format.
			String SPAM_DIARY_FILE = CONFIG_FILE_NAME + "SpamDiary.bmm";
			boolean isExits = (new File(SPAM_DIARY_FILE)).exists();				
			if (isExits) {				
		        try {
					String decompFile = CONFIG_FILE_NAME + "SpamDiaryDecompress.txt";
					int sizeData = FileArchiver.decompressFile(context, SPAM_DIARY_FILE, decompFile);
					
					if (sizeData == -1) {
						// sizeData == -1 => decompress file fail
						return lspamDiary;
					}				
					
					FileReader fr = new FileReader(decompFile);
					BufferedReader br = new BufferedReader(fr);					
					String line;
					try {
                    while ((line = br.readLine())!= null) { 
                    	if (line.length()> 0) {                            
                            int index;
                            int startPos    = 0;
                            number = ""; timestamp = 0; content_id = 0; mText = ""; reported = 0;

                            // The legacy format is id;number;timestamp;text;reported, and each
                            // field is read only if the previous semicolon was found. For example,
                            // "5;123;1000" sets id 5 and number "123", but timestamp stays 0
                            // because no semicolon follows 1000.
                            index  = line.indexOf(';', startPos);    
                            if (index!=-1) {
                            	content_id  = Long.parseLong(line.substring(startPos, index));  
                                startPos = index+1;
                                
                                // Lấy number
                                index = line.indexOf(';', startPos);    
                                if (index!=-1) {
                                    number = line.substring(startPos, index);
                                    startPos = index+1;
                                    
                                    // Lấy timestamp
                                    index = line.indexOf(';', startPos);    
                                    if (index!=-1) {
                                    	timestamp  = Long.parseLong(line.substring(startPos, index));
                                        startPos = index+1;
                                        
                                        // Lấy mText
                                        index = line.indexOf(';', startPos);    
                                        if (index!=-1) {                                            
                                            mText = line.substring(startPos, index);
                                            startPos = index+1;
                                            
                                            // Lấy reported
                                            reported = Integer.parseInt(line.substring(startPos, line.length()));                            
                                            
                                        }                                                                                                                        
                                    }   
                                }                                                 
                            }                            
                        	
                        	// The legacy format has no type field, so every entry is built as type
                        	// 1.
                        	DiaryEntryBuilder diaryBuilder = new DiaryEntryBuilder(1, number, timestamp);
                            diaryBuilder.id = content_id;
                            diaryBuilder.body = mText;
                            diaryBuilder.blockType = reported;
                            
                            lspamDiary.add(diaryBuilder.build());
                                                       
                    	}
                    }
                    
    				// These deletes run only after the whole file was read. A parse exception
    				// skips them and leaves both files in place.
    				f = new File(decompFile);
    				if (! f.delete())
    					BmsUtils.appendBmsLog("LOG::BackupConfig::readSpamDiary_old()::decompFile delete() failed");
    				
    				// Removing the legacy archive means a later call finds no file and returns an
    				// empty list.
    				f = new File(SPAM_DIARY_FILE);
    				if (f.exists())
    					if (! f.delete())
    						BmsUtils.appendBmsLog("LOG::BackupConfig::readSpamDiary_old()::SpamDiary.bmm delete() failed");
    				
                    } finally {
                    br.close();
                    }

				} catch (FileNotFoundException e) {
					// Exceptions are printed or swallowed, and execution falls through to return
					// whatever was parsed before the failure.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
				}	
				
			}

		}
		
		return lspamDiary;
	}
	
	// read private list
	/**
	 * Reads configuration from files.
	 * 
	 * @return the diary entries
	 */
	public static ArrayList<DiaryEntry> readPrivateList(Context context){
		//Read _diary
		ArrayList<DiaryEntry> listPrivateList = new ArrayList<>();
		ArrayList<String> lArgs;
		int lArgsSize;
		int index = 0;
		String line;
		File f;
			
		// result holds the stored first field, which is mapped to a type below.
		int result = 0;
		int type = 0;
		String number = "";
		long timestamp = 0;
		long content_id = 0;
		String mText = "";
		int reported = 0;  // Mac dinh khong report
				
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";				
				
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String CONFIG_FILE_NAME = DATA_DIR_BACKUP + "Config/";
			String PRIVATE_LIST_FILE = CONFIG_FILE_NAME + "PrivateList.bmm";
			boolean isExits = (new File(PRIVATE_LIST_FILE)).exists();	
			
			// A missing archive gives an empty list here, not null as in readSpamDiary2.
			if (!isExits) {
				return listPrivateList;
			}
			
			try{
				String decompFile = CONFIG_FILE_NAME + "PrivateListDecompress.txt";
				int sizeData = FileArchiver.decompressFile(context, PRIVATE_LIST_FILE, decompFile);
				
				if (sizeData == -1) {
					// sizeData == -1 => decompress file fail
					return listPrivateList;				
				}				
				
				FileReader fr = new FileReader(decompFile);
				BufferedReader br = new BufferedReader(fr);					
				
                try {
                while((line = br.readLine())!= null) {            
                	if (line.length()> 0) {
                		lArgs = BmsUtils.splitString(line,"ấầ");
                		number = ""; timestamp = 0; content_id = 0; mText = ""; reported = 0;
                		lArgsSize = lArgs.size();
                		index = 0;
                		if (index<lArgsSize) {
                			// Mapping of the stored first field: 1 becomes type 3 and any other
                			// value becomes type 4. A type-1 entry saved by writePrivateList
                			// starts with "1" and is read back as type 3, while a line starting
                			// with "2" becomes type 4.
                			result = Integer.parseInt(lArgs.get(index));
                			index++;
                			
                			if (result==1) {
                				type = 3;
                			} else {
                				type = 4;
                			}
                		}
                		                				
                		if (index<lArgsSize) {
            				number  = lArgs.get(index);
            				index++;
            			}
            			
            			if (index<lArgsSize) {
            				timestamp  = Long.parseLong(lArgs.get(index));
            				index++;
            			}
            			
            			if (index<lArgsSize) {
            				content_id  = Long.parseLong(lArgs.get(index));
            				index++;
            			}
            			
            			if (index<lArgsSize) {
            				mText = lArgs.get(index);
            				index++;
            			}
            			
            			if (index<lArgsSize) {
            				reported = Integer.parseInt(lArgs.get(index));
            			}
            			
            			DiaryEntryBuilder diaryBuilder = new DiaryEntryBuilder(type, number, timestamp);
            			diaryBuilder.id = content_id;
            			diaryBuilder.body = mText;
            			diaryBuilder.blockType = reported;
            		
            			listPrivateList.add(diaryBuilder.build());
                	}
                	
                }
                
				// The temporary file is deleted only after a complete read, because this step sits
				// inside the try and not in the finally.
				f = new File(decompFile);
				if (! f.delete())
					BmsUtils.appendBmsLog("LOG::BackupConfig::prRDiary()::f.delete() failed");
				
                } finally {
                br.close();
                }
            }catch(Exception ex) {
            	// Any failure, including a bad number, returns the entries parsed so far. The
            	// return skips the delete below, so PrivateList.bmm stays on disk.
            	BmsUtils.appendBmsLog("LOG::BackupConfig::readPrivateList()::" + ex);
            	return listPrivateList;
            }
			
			// Delete private list file after reading
			new File(CONFIG_FILE_NAME + "PrivateList.bmm").delete();
		}
		
		// After a full read the archive has been deleted, so a second call returns an empty list.
		return listPrivateList;
	}
	
	/**
	 * Writes configuration to files.
	 */
	public static void writePrivateList(Context context){
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
		
		DiaryEntry entry;
		PrintWriter output = null;

		
		// prepareConfigFile deletes the old PrivateList.bmm first. An empty database therefore
		// leaves no file behind instead of a stale one.
		if (prepareConfigFile(state, DATA_DIR_BACKUP, "PrivateList.bmm")) {
			try {
				// appContext is assigned before getInstance().openDatabase(), and getAllEntries is
				// read only after the open.
				PrivateDiaryDatabase.appContext = context;
				PrivateDiaryDatabase.getInstance().openDatabase();
				
				ArrayList<DiaryEntry> listEntry = PrivateDiaryDatabase.getAllEntries();
				if (listEntry!=null && listEntry.size()>0) {
					output = new PrintWriter(new FileWriter(DATA_DIR_BACKUP + "Config/" + "PrivateList.bmm"), true);
		            for (int i = 0; i < listEntry.size(); i++) { // type, number, datetime, id, text, reported
		            	entry = listEntry.get(i);
		            	// Type-1 entries write all six fields, and line breaks in the body become
		            	// spaces so each record stays on one line for readLine. Other types write
		            	// only type, number and date. String.valueOf writes "null" for a null
		            	// body.
		            	if (entry.itemType == 1) {
		            		output.println("1" + "ấầ" + entry.address + "ấầ" + entry.date + "ấầ" + entry.id
			            			+ "ấầ" + String.valueOf(entry.body).replaceAll("\r\n|\r|\n", " ") + "ấầ" + entry.blockType);
		            	} else {
		            		output.println("2" + "ấầ" + entry.address + "ấầ" + entry.date);
		            	}		            	
		            }
		            output.close();
				}
				
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				// compressFile is called from finally, so it runs whether or not anything was
				// written.
				FileArchiver.compressFile(context, DATA_DIR_BACKUP + "Config/" + "PrivateList.bmm");
			}
		}
	}
	
	/**
	 * Writes configuration to files.
	 */
	public static void writeWolFile(Context context) {
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
		
		PrintWriter output = null;
		DatabaseAdapter db = null;
		Cursor c = null;

		if (prepareConfigFile(state, DATA_DIR_BACKUP, "wol.bmm")) {
			try {
				db = new DatabaseAdapter(context);
				db.open2();
				// Each row's first column becomes one line of the word list.
				c = db.getWords();
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
				output = new PrintWriter(new FileWriter(DATA_DIR_BACKUP + "Config/" + "wol.bmm"));
				if (c != null) {
					while (c.moveToNext()) {
						output.println(c.getString(0));
					}
				}
				// The last line holds the MAXRULEUPDATED preference, defaulting to 0, after all
				// rows.
				output.println("maxid:" + settings.getInt("MAXRULEUPDATED",0));
				// The flush is needed because the writer stays open until finally. Without it,
				// compressFile could read a file whose buffered lines have not reached disk yet.
				output.flush();				
				// compressed only when writing succeeded
				FileArchiver.compressFile(context, DATA_DIR_BACKUP + "Config/" + "wol.bmm");
				
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {				
				// Each resource is closed only if it was created, so a failure partway through the
				// try still releases what was opened.
				if (db != null) {
					db.close();
				}
				if (output != null) {
					output.close();
				}
				if (c != null) {
					c.close();
				}
			}
		}
	}
	

	/**
	 * Writes configuration to files.
	 */
	public static void writeBlockListFile(Context context){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
		
		PrintWriter output = null;
		DatabaseAdapter db = null;
		Cursor c = null;

		if (prepareConfigFile(state, DATA_DIR_BACKUP, "bl.bmm")) {
			try {
				db = new DatabaseAdapter(context);				
				db.open2();
				c = db.getBlacklist();
				output = new PrintWriter(new FileWriter(DATA_DIR_BACKUP + "Config/" + "bl.bmm"));
				// A first line records the wap_push preference, which defaults to true, as a
				// marker word ahead of the rows.
				if (settings.getBoolean("wap_push", true)) {
					output.println("wappushset");
				} else {
					output.println("wappushnotset");
				}
				
	            // Each blacklist row takes three lines: columns 0 and 1 as text and column 2 as an
	            // integer. n rows therefore give 1 + 3n lines including the marker.
	            while (c.moveToNext()) {
	                output.println(c.getString(0));
	                output.println(c.getString(1));
	                output.println(Integer.toString(c.getInt(2)));
	            }
	            output.flush();
				
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {				
				if (db != null) {
					db.close();
				}
				if (output != null) {
					output.close();
				}
				if (c != null) {
					c.close();
				}
				// Compression runs after the writer has been closed above, so the finished file is
				// what gets compressed.
				FileArchiver.compressFile(context, DATA_DIR_BACKUP + "Config/" + "bl.bmm");
			}
		}
	}
	
	/**
	 * Writes configuration to files.
	 */
	public static void writeSpamDiary(Context context){
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
		
		DiaryEntry entry;
		PrintWriter output = null;

		// This writes SpamDiary_1.bmm, the name readSpamDiary2 looks for.
		if (prepareConfigFile(state, DATA_DIR_BACKUP, "SpamDiary_1.bmm")) {
			try {
				SpamDiaryDbHelper.getInstance(context).open();
				ArrayList<DiaryEntry> picList = SpamDiaryDbHelper.getAllEntries();
				if (picList!=null && picList.size()>0) {
					output = new PrintWriter(new FileWriter(DATA_DIR_BACKUP + "Config/" + "SpamDiary_1.bmm"), true);
		            for (int i = 0; i < picList.size(); i++) {
		            	entry = picList.get(i);
		            	// The line layout matches writePrivateList, so readSpamDiary2's positional
		            	// parsing applies to it. Non-type-1 lines carry only three fields and read
		            	// back with default id, text and reported.
		            	if (entry.itemType == 1) { // type, number, datetime, id, text, reported
		            		output.println("1" + "ấầ" + entry.address + "ấầ" + entry.date + "ấầ" + entry.id
			            			+ "ấầ" + String.valueOf(entry.body).replaceAll("\r\n|\r|\n", " ") + "ấầ" + entry.blockType);		            		
		            	} else {
		            		output.println("2" + "ấầ" + entry.address + "ấầ" + entry.date);		            		
		            	}		            	
		            }
		            output.close();
				}
				
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {				
				// Called whether or not the list was empty or writing failed.
				FileArchiver.compressFile(context, DATA_DIR_BACKUP + "Config/" + "SpamDiary_1.bmm");
			}
		}
	}
	
	/**
	 * Writes configuration to files.
	 */
	public static void writeWhiteListFile(Context context){
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
		PrintWriter output = null;
		DatabaseAdapter db = null;
		Cursor c = null;
		
		if (prepareConfigFile(state, DATA_DIR_BACKUP, "wl.bmm")) {
			try {
				db = new DatabaseAdapter(context);					
				db.open2();
				c = db.getWhitelist();
				output = new PrintWriter(new FileWriter(DATA_DIR_BACKUP + "Config/" + "wl.bmm"));
	            // Same three-lines-per-row layout as the blacklist but with no leading marker, so
	            // n rows give exactly 3n lines.
	            while (c.moveToNext()) {
	                output.println(c.getString(0));
	                output.println(c.getString(1));
	                output.println(Integer.toString(c.getInt(2)));
	            }
	            output.flush();
	            
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {	
				if (db!=null) {
					db.close();
				}
				if (c!=null) {
					c.close();
				}
				if (output!=null) {
					output.close();
				}
				// The writer is closed just above, so the compressed file holds every flushed
				// line.
				FileArchiver.compressFile(context, DATA_DIR_BACKUP + "Config/" + "wl.bmm");
			}
		}
	}
	
	/**
	 * Writes configuration to files.
	 */
	public static void writeReportSpamFile(Context context){
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
		PrintWriter output = null;
		DatabaseAdapter db = null;
		Cursor c = null;

		if (prepareConfigFile(state, DATA_DIR_BACKUP, "ReportSpam.bmm")) {
			try {
				db = new DatabaseAdapter(context);
				db.open2();
				c = db.getReports();
				output = new PrintWriter(new FileWriter(DATA_DIR_BACKUP + "Config/" + "ReportSpam.bmm"));
				
				// getCount is checked before iterating. Each row writes columns 1 to 4 joined by
				// semicolons, and column 0 is not written.
				if (c != null && c.getCount() > 0) {	            
		            while(c.moveToNext()) {
	                    output.println(c.getInt(1) + ";" + c.getInt(2) + ";" + c.getLong(3) + ";" + c.getString(4));
	                }
	            }

				// The trailing line stores BmsUtils.widgetPosition behind the NumberNotPrevent
				// label, and it is written even when there are no report rows.
				output.println("NumberNotPrevent:" + BmsUtils.widgetPosition);
	            output.flush();
	            // The file is closed before compressing so its contents are complete. Closing
	            // again in finally has no effect on an already closed PrintWriter.
	            output.close();
	            // compressed only when writing succeeded
	            FileArchiver.compressFile(context, DATA_DIR_BACKUP + "Config/" + "ReportSpam.bmm");
	            
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {	
				if (db!=null) {
					db.close();
				}
				if (output!=null) {
					output.close();
				}
				if (c!=null) {
					c.close();						
				}
			}
		}
	}
	
	//Write trust list
	/**
	 * Writes configuration to files.
	 */
	public static void writeTrustListFile(Context context){
		String state = Environment.getExternalStorageState();
		String DATA_DIR_BACKUP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
		PrintWriter output = null;
		DatabaseAdapter db = null;
		Cursor c = null;

		if (prepareConfigFile(state, DATA_DIR_BACKUP, "tl.bmm")) {
			try {
				db = new DatabaseAdapter(context);
				db.open2();
				// Rows come from getTimeBlocks, even though the file is named tl.bmm.
				c = db.getTimeBlocks();
				output = new PrintWriter(new FileWriter(DATA_DIR_BACKUP + "Config/" + "tl.bmm"));
	            // Five lines per row: column 0 as text and columns 1 to 4 as integers, so n rows
	            // give 5n lines.
	            while (c.moveToNext()) {
	            	//File la dang .txt
	                output.println(c.getString(0));
	                output.println(Integer.toString(c.getInt(1)));
	                output.println(Integer.toString(c.getInt(2)));
	                output.println(Integer.toString(c.getInt(3)));
	                output.println(Integer.toString(c.getInt(4)));
	            }
	            output.flush();
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (db!=null) {						
					db.close();
				}
				if (c!=null) {						
					c.close();
				}
				if (output!=null) {
					output.close();
				}
				FileArchiver.compressFile(context, DATA_DIR_BACKUP + "Config/" + "tl.bmm");
			}
		}
	}
	
	// make sure the backup and config directories exist and the old config file is removed
	static boolean prepareConfigFile(String state, String DATA_DIR_BACKUP, String configFileName)
	{
		// Returns false when storage is not mounted, a directory cannot be created or the old file
		// cannot be deleted. Every writer then skips its work entirely.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File dir = new File(DATA_DIR_BACKUP);
			// mkdirs also creates any missing parent directories.
			if (!dir.exists())
				if (!dir.mkdirs())
					return false;
			
			dir = new File(DATA_DIR_BACKUP + "Config/");
			if (!dir.exists())
				if (!dir.mkdirs())
					return false;

			// Deleting the old file first means a writer that ends up writing nothing leaves no
			// file at all, rather than an outdated one.
			File f = new File(DATA_DIR_BACKUP + "Config/" + configFileName);			
			if (f.exists())
				if (!f.delete())
					return false;			

			return true;

		} else {
			return false;
		}
	}
}
