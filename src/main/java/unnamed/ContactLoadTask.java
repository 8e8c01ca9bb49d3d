/*
 * Loads the private contacts off the UI thread and shows them as they arrive. The background step
 * queries the database only while the activity's row offset is 0, decrypts each name and publishes
 * records one by one; onProgressUpdate appends each to the activity's list, and onPostExecute
 * sorts it by name and sets which layouts, buttons and scroll listener are live. Row offset holds
 * the database's row total and row count how many rows have been loaded.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.Collections;

public final class ContactLoadTask extends AsyncTask {
	
	final ContactPrivateActivity	activity;
	private Cursor cursor;
	private String loadingText;
	private Resources resources;
	private Context context;
	/**
	 * Built in the constructor and not cancelable; onPostExecute dismisses it only if it is
	 * showing.
	 */
	private Dialog loadingDialog;
	/**
	 * Rows in this run's cursor, added to the activity's row count at the end and then reset to 0.
	 */
	private int cursorCount;

	private ContactLoadTask( ContactPrivateActivity activity, Context context )
	{
		super();
		cursor					= null;
		this.activity			= activity;
		resources				= context.getResources();
		this.context			= context;
		loadingText				= resources.getString( R.string.box_loading );
		View dialog_title = View.inflate( context, R.layout.dialog_progressbar, null );
    	TextView tvTitle = ( TextView ) dialog_title.findViewById( R.id.tvTitle );
		loadingDialog = new Dialog( context );
		tvTitle.setText( loadingText + " " );
		loadingDialog.getWindow().getDecorView().setBackgroundResource( android.R.color.transparent );
		loadingDialog.setContentView( dialog_title );
		loadingDialog.setCancelable( false );
	}
	
    @Override
    protected final Object doInBackground( Object[] params )
    {
        return loadContacts();
    }
    
    @Override
    protected final void onPostExecute( Object result1 )
    {
        Void result = ( Void ) result1;
        // Sorted only after every record is appended, so rows show in load order while loading and
        // in name order afterwards.
        Collections.sort( ContactPrivateActivity.getContacts( activity ), new ContactNameComparator( this ));
        ContactPrivateActivity.setAllLoaded( activity, false );
        // An empty list shows the description layout instead of the list and forces edit mode back
        // to 0, since there is nothing to select.
        if ( ContactPrivateActivity.getContactAdapter( activity ).isEmpty() )
        {
        	ContactPrivateActivity.getDescriptionLayout( activity ).setVisibility( View.VISIBLE );
        	ContactPrivateActivity.getContactList( activity ).setVisibility( View.GONE );
            if ( ContactPrivateActivity.getEditMode( activity ) == 1 )
            {
            	ContactPrivateActivity.setEditMode( activity, 0 );
                ContactPrivateActivity.getRestoreDeleteCancelLayout( activity ).setVisibility( View.GONE );
            }
            ContactPrivateActivity.getAddEditHelpLayout( activity ).setVisibility( View.VISIBLE );
        }
        else
        {
        	if ( ContactPrivateActivity.getEditMode( activity ) == 1 )
            {
        		ContactPrivateActivity.getRestoreDeleteCancelLayout( activity ).setVisibility( View.VISIBLE );
                ContactPrivateActivity.getAddEditHelpLayout( activity ).setVisibility( View.GONE );
            }
        	else
        	{
        		ContactPrivateActivity.getRestoreDeleteCancelLayout( activity ).setVisibility( View.GONE );
                ContactPrivateActivity.getAddEditHelpLayout( activity ).setVisibility( View.VISIBLE );
        	}
        	ContactPrivateActivity.getDescriptionLayout( activity ).setVisibility( View.GONE );
        	ContactPrivateActivity.getContactList( activity ).setVisibility( View.VISIBLE );
        }
        // Once every row counted in the offset is loaded, the scroll listener is removed; an
        // offset of 40 with a count of 40 removes it.
        if ( ContactPrivateActivity.getRowCount( activity ) >= ContactPrivateActivity.getRowOffset( activity ) )
        	ContactPrivateActivity.getContactList( activity ).setOnScrollListener( null );
        if ( loadingDialog != null && loadingDialog.isShowing() )
        {
        	loadingDialog.dismiss();
        }
        ContactPrivateActivity.getMainHandler( activity ).sendMessage( ContactPrivateActivity.getMainHandler( activity ).obtainMessage() );
        // When dayExpired is 0 or less, the add button stays clickable only while the database
        // holds fewer than 100 contacts: 99 keeps it clickable, 100 disables it.
        if ( activity.dayExpired <= 0 )
        {
        	ContactPrivateActivity.getContactDb( activity );
        	if ( ContactDatabase.getCount() >= 100 )
        		activity.findViewById( R.id.ll_add_edit_help_add ).setClickable( false );
        	else
        		activity.findViewById( R.id.ll_add_edit_help_add ).setClickable( true );
        }
        else
    		activity.findViewById( R.id.ll_add_edit_help_add ).setClickable( true );
        super.onPostExecute(result1);
    }
    
    @Override
    protected final void onProgressUpdate( Object values[] )
    {
        // Each publishProgress call passes a one-element CallRecord array, so only index 0 is
        // read.
        CallRecord record[] = (CallRecord[])values;
        ContactPrivateActivity.getContacts( activity ).add( record[0] );
        ContactPrivateActivity.getContactAdapter( activity ).notifyDataSetChanged();
        super.onProgressUpdate(record);
    }
    
    private Void loadContacts()
    {
		// Resets the page index and marks loading as in progress before any query.
		activity.pageIndex = 0;
        ContactPrivateActivity.setAllLoaded( activity, true );
        try
        {
            // The cursor's row total becomes the offset, so 25 rows sets it to 25; if the query
            // throws, the cursor stays null and the read below is skipped.
            if ( ContactPrivateActivity.getRowOffset( activity ) == 0 )
            {
                ContactPrivateActivity.getContactDb( activity );
	    		cursor = ContactDatabase.queryAllContacts();
    			ContactPrivateActivity.setRowOffset( activity, cursor.getCount() );
            }
        }
        catch ( Exception ex )
        {
        	// the cursor stays unset and nothing is loaded
        }
        // With offset 25 and count 0, all 25 rows are read; a later fresh task finds the offset
        // nonzero, runs no query, keeps a null cursor and adds nothing.
        if ( ContactPrivateActivity.getRowOffset( activity ) > ContactPrivateActivity.getRowCount( activity ) && cursor != null )
        {
	        try
	        {
			    int idColumnIndex = cursor.getColumnIndex( ContactDatabase.COLUMNS[0] );
			    int phoneColumnIndex = cursor.getColumnIndex( "phone_number" );
			    int nameColumnIndex = cursor.getColumnIndex( "display_name" );
			    String phone = "";
			    long id = 0;
			    String name = "";
			    cursorCount = cursor.getCount();
			    if ( cursorCount > 0 )
			    {
					while ( cursor.moveToNext() )
				    {
						id = cursor.getLong( idColumnIndex );
						phone = cursor.getString( phoneColumnIndex );
						name = cursor.getString( nameColumnIndex );
				      	try
		                {
				      		// A missing name is looked up by phone number; if that lookup throws,
				      		// the name becomes empty.
				      		if ( name == null || name.equals( "" ) )
				      		{
			                    name = BmsUtils.getContactNameByNumber( activity, phone );
				      		}
		                }
		                catch ( Exception ex )
		                {
		                    name = "";
		                }
			    		// The name, stored or looked up, is decrypted with the stored app id; if
			    		// decryption throws, the name keeps its prior value.
			    		try { name = CipherUtil.decrypt( AppIdStore.loadAppId( context ), name );} catch ( Exception ex){ex.printStackTrace();}
				    	CallRecord tempRecord = new CallRecord( id, name, phone );
				    	publishProgress( new CallRecord[]{ tempRecord });
				    }
			    }
	            cursor.close();
	        }
	        catch ( Exception ex )
	        {
	            ex.printStackTrace();
	        }
        }
        // Closes the cursor on paths where the read block did not, such as an exception partway
        // through the loop.
        if ( cursor != null && !cursor.isClosed() )
        	cursor.close();
    	// cursorCount stays 0 when no rows were read, so the row count grows only by what this
    	// run's cursor held.
    	ContactPrivateActivity.setRowCount( activity, ContactPrivateActivity.getRowCount( activity ) + cursorCount );
    	cursorCount = 0;
        return null;
    }
    
    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
    
    public ContactLoadTask( ContactPrivateActivity avtivity, Context context, byte byte0 )
    {
        this( avtivity, context );
    }
}
