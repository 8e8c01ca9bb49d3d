/*
 * Loading callbacks for one pager page: start shows the page label and a spinner, completion hides
 * the spinner, and failure shows a toast for the reason before hiding it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

final class PagerLoadListener implements FileCipher {
	final int position;
	final int count;
	final ProgressBar progressBar;
	final TextView textView;
	final ImagePrivatePagerAdapter adapter;
	
	PagerLoadListener(ImagePrivatePagerAdapter adapter,TextView textView,int position, int count,ProgressBar progressBar){
		this.adapter = adapter;
		this.textView = textView;
		this.position = position;
		this.count = count;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onLoadingComplete(String id, View view, Bitmap loadedImage) {
		this.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadingStarted() {
		// position is zero-based, so the first of five pages shows 1/5.
		this.textView.setText(position+1 + "/" + count);
		this.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingFailed(FailReason failReason) {
		String msg = null;
		switch (failReason.type) {
			case IO_ERROR:
				msg = this.adapter.activity.getString(R.string.image_open_error);
				break;
			case DECODING_ERROR:
				// Decoding errors get an empty message and UNKNOWN leaves msg null; a toast is
				// still shown in both cases.
				msg = "";
				break;
			case OUT_OF_MEMORY:
				msg = this.adapter.activity.getString(R.string.image_out_of_memory);
				break;
			case UNKNOWN:
				break;
		}
		Toast.makeText(this.adapter.activity, msg, Toast.LENGTH_SHORT).show();
		this.progressBar.setVisibility(View.GONE);		
	}
}
