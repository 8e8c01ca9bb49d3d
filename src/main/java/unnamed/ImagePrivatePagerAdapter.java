/*
 * Pager adapter that shows one image per page from a list of stored file paths. For each page it
 * decrypts the original source file to a temporary file with the key from AppIdStore, or falls
 * back to the source path if decryption fails. It then passes the resulting file URI to the
 * activity's image loader together with a PagerLoadListener, which drives the page counter and the
 * progress bar. paths holds what each page last displayed, while sourcePaths keeps the untouched
 * originals; restoreState and saveState keep no state.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateViewPagerActivity;

import java.io.File;

public final class ImagePrivatePagerAdapter extends PagerAdapter {
	private String[] paths;
	private final String[] sourcePaths;
	private Context context;
	
	private LayoutInflater inflater;
	
	final ImagePrivateViewPagerActivity activity;

	public ImagePrivatePagerAdapter(ImagePrivateViewPagerActivity act,String[] paths, Context context) {
		super();
		this.activity = act;
		this.paths = paths;
		// The clone keeps the originals apart from paths, which instantiateItem overwrites; since
		// paths is the caller's array, those writes also change the array passed in.
		this.sourcePaths = paths.clone();
		this.context = context;
		this.inflater = this.activity.getLayoutInflater();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are identified by the inflated layout view, which instantiateItem returns as the
		// page key.
		return view.equals(object);
	}

	@Override
	public int getCount() {
		return this.paths.length;
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
	
		View imageLayout = inflater.inflate(R.layout.gallery_image_pager_item, container, false);
		final ProgressBar pb = (ProgressBar) imageLayout.findViewById(R.id.gallery_image_pager_item_loading);
		final TextView textView = (TextView) imageLayout.findViewById(R.id.gallery_image_paper_count_image);
		ImageView imgView = (ImageView) imageLayout.findViewById(R.id.gallery_image_item_loading);
		
		File fileDecrypt = null;
		File source = null;
		try{	
			source = new File(this.sourcePaths[position]);
			
			try {
				String strKey = new String(AppIdStore.loadAppId(this.context));	
				fileDecrypt = SafeBoxFiles.decryptToTempFile(this.context, source,strKey);
			} 
			catch (Exception exception) {
				exception.printStackTrace();
			
			}
						
			// A failed decryption leaves fileDecrypt null, so the page falls back to showing the
			// encrypted source file.
			if(null != fileDecrypt){
				// Overwrites the entry; a later rebuild of this page still decrypts the original
				// source kept in sourcePaths.
				this.paths[position] = fileDecrypt.getAbsolutePath();
			}
			else {
				this.paths[position] = source.getAbsolutePath();
			}
			// The total is passed to the listener for the "n/total" label.
			final int len = this.paths.length;
			
			ImagePrivateViewPagerActivity.getImageLoader(this.activity).displayImage("file://" + this.paths[position], imgView,this.activity.displayOptions, 
					new PagerLoadListener(this, textView, position, len, pb));
		}catch(Exception e){
			// Any failure, e.g. a position outside sourcePaths, returns null without adding a view
			// to the pager.
			return null;
		}
		
		((ViewPager) container).addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader loader) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}
	
}
