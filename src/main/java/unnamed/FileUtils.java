/*
 * Maps a file name's extension to a MIME type for viewing or to a drawable for an icon. openFile
 * makes a content URI through FileProvider with the authority "<package>.fileprovider", picks a
 * type from the extension and starts an ACTION_VIEW activity with read permission. It shows a
 * toast when any of that fails. getFileIcon applies the same matching to choose an icon resource.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class FileUtils {

	/**
	 * Every exception inside the try block is caught and turned into the file_cannot_open toast,
	 * so callers see no failure from that part.
	 */
	public static void openFile(final Context context, final File file) throws IOException {

		// Build.VERSION_CODES.N
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				final Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
				m.invoke(null);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// getUriForFile throws IllegalArgumentException for a file outside the provider's
			// configured paths; the RuntimeException branch below catches it and shows the toast.
			final Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
			String extension = file.getName();
			// Keeps the text from the last dot to the end, in lower case, so "Report.V2.PDF" gives
			// ".pdf". A name without a dot stays whole and keeps its case.
			if (extension.contains(".")) {
				extension = extension.substring(extension.lastIndexOf("."), extension.length()).toLowerCase(Locale.ROOT);
			}
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			// Matching uses contains and the first match wins, so ".docx" is caught by ".doc",
			// ".pptx" by ".ppt" and ".xlsx" by ".xls".
			if (extension.toString().contains(".doc") || extension.toString().contains(".docx")) {
				intent.setDataAndType(path, "application/msword");
			} else if (extension.toString().contains(".pdf")) {
				intent.setDataAndType(path, "application/pdf");
			} else if (extension.toString().contains(".ppt") || extension.toString().contains(".pptx")) {
				intent.setDataAndType(path, "application/vnd.ms-powerpoint");
			} else if (extension.toString().contains(".xls") || extension.toString().contains(".xlsx")) {
				intent.setDataAndType(path, "application/vnd.ms-excel");
			} else if (extension.toString().contains(".zip") || extension.toString().contains(".rar")) {
				intent.setDataAndType(path, "application/zip");
			} else if (extension.toString().contains(".rtf")) {
				intent.setDataAndType(path, "application/rtf");
			} else if (extension.toString().contains(".wav")) {
				intent.setDataAndType(path, "audio/x-wav");
			} else if (extension.toString().contains(".mp3")) {
				intent.setDataAndType(path, "audio/mpeg");
			} else if (extension.toString().contains(".gif")) {
				intent.setDataAndType(path, "image/gif");
			} else if (extension.toString().contains(".jpg") || extension.toString().contains(".jpeg")) {
				intent.setDataAndType(path, "image/jpeg");
			} else if (extension.toString().contains(".png")) {
				intent.setDataAndType(path, "image/png");
			} else if (extension.toString().contains(".txt")) {
				intent.setDataAndType(path, "text/plain");
			} else if (extension.toString().contains(".3gp") || extension.toString().contains(".mpg")
					|| extension.toString().contains(".mpeg") || extension.toString().contains(".mpe")
					|| extension.toString().contains(".mp4") || extension.toString().contains(".avi")) {
				intent.setDataAndType(path, "video/*");
			} else if (extension.toString().contains(".apk")) {
				intent.setDataAndType(path, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(path, "*/*");
			}
			// NEW_TASK allows starting from a context that is not an Activity. The read grant lets
			// the receiving app open the content URI.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(intent);
		} catch (final RuntimeException e) {
			Toast.makeText(context, context.getString(R.string.file_cannot_open),
					Toast.LENGTH_LONG).show();
		} catch (final Exception e) {
			Toast.makeText(context, context.getString(R.string.file_cannot_open),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Takes a name or path string and returns a drawable resource id, using the same last-dot
	 * extension and contains matching as openFile. Anything unmatched gets R.drawable.file.
	 */
	public static int getFileIcon(final String file) throws IOException {

		String extension = file;
		if (extension.contains(".")) {
			extension = extension.substring(extension.lastIndexOf("."), extension.length()).toLowerCase(Locale.ROOT);
		}
		if (extension.toString().contains(".doc") || extension.toString().contains(".docx")) {
			return R.drawable.f_wordfile_icon;
		} else if (extension.toString().contains(".pdf")) {
			return R.drawable.f_pdf_icon;
		} else if (extension.toString().contains(".ppt") || extension.toString().contains(".pptx")) {
			return R.drawable.f_pptfile_icon;
		} else if (extension.toString().contains(".xls") || extension.toString().contains(".xlsx")) {
			return R.drawable.f_excelfile_icon;
		} else if (extension.toString().contains(".zip") || extension.toString().contains(".rar")) {
			return R.drawable.f_zipfile_icon;
		} else if (extension.toString().contains(".rtf")) {
			// RTF files share the generic icon used by the fallback branch.
			return R.drawable.file;
		} else if (extension.toString().contains(".wav") || extension.toString().contains(".mp3")) {
			return R.drawable.f_musicfile_icon;
		} else if (extension.toString().contains(".gif")) {
			return R.drawable.f_imagefile_icon;
		} else if (extension.toString().contains(".jpg") || extension.toString().contains(".jpeg")
				|| extension.toString().contains(".png")) {
			return R.drawable.f_imagefile_icon;
		} else if (extension.toString().contains(".txt")) {
			return R.drawable.f_textfile_icon;
		} else if (extension.toString().contains(".3gp") || extension.toString().contains(".mpg")
				|| extension.toString().contains(".mpeg") || extension.toString().contains(".mpe")
				|| extension.toString().contains(".mp4") || extension.toString().contains(".avi")) {
			return R.drawable.f_videofile_icon;
		} else if (extension.toString().contains(".apk")) {
			return R.drawable.f_apkfile_icon;
		} else {
			return R.drawable.file;
		}
	}
}
