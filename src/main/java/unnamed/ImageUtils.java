/*
 * Static helpers for media-store deletion, bitmap decoding and switching files between a
 * header-encrypted form and a .bk copy. deleteVideo and deleteImages remove the MediaStore rows
 * whose DATA column matches a file path, then delete the files. Three decoders read the image
 * bounds first and then decode with a sample size: decodeSampledFile aims at about 150 px,
 * decodeRotatedFile at about 200 px plus a rotation, and decodeSampledPath at about 128 px.
 * getValidImage and backupImage move a file between the two forms through SafeBoxFiles header
 * encryption, using the AppIdStore key.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
	public static void deleteVideo(Context context,String path){
	    Context appContext = context.getApplicationContext();
	    ContentResolver cr = appContext.getContentResolver();
	    
	    Uri MediaPath = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	    String selection = MediaStore.Video.Media.DATA + "=?";
	    // The media index row whose DATA column equals path is removed before the file itself is
	    // deleted.
	    cr.delete(MediaPath, selection, new String[]{String.valueOf(path)});
	   
	    File file = new File(path);
	    if(file.exists())
	    	file.delete();
	}

	public static void deleteImages(Context context,String rawPath,String encryptedPath){
	    Context appContext = context.getApplicationContext();
	    ContentResolver cr = appContext.getContentResolver();
	    
	    Uri MediaPath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	    String selection = MediaStore.Images.Media.DATA + "=?";
	    String[] selectionArgs = new String[]{String.valueOf(rawPath)};
	    // Rows are removed from both the external and the internal image tables, first for the raw
	    // path and then for the encrypted path.
	    Uri pathDecrypt = MediaStore.Images.Media.INTERNAL_CONTENT_URI; 
	    cr.delete(MediaPath, selection, selectionArgs);
	    cr.delete(pathDecrypt, selection, selectionArgs);
	    
	    try{
	    	String[] encryptSelectionArgs = new String[]{String.valueOf(encryptedPath)};
	    	cr.delete(MediaPath, selection, encryptSelectionArgs);
	    	cr.delete(pathDecrypt, selection, encryptSelectionArgs);
	    }catch(Exception e){
	    	e.printStackTrace();
	    	// If deleting the encrypted path's rows throws, the method returns before either file
	    	// is deleted.
	    	return;
	    }
	    
	    // File deletion errors are swallowed, and a file that does not exist is skipped.
	    try{
	    	File file = new File(rawPath);
	    	if(file.exists())
	    		file.delete();
	    	
	    	File encryptFile = new File(encryptedPath);
	    	if(encryptFile.exists())
	    		encryptFile.delete();	    	
	    }catch(Exception e){}
	}

	public static Bitmap decodeSampledFile(File file){
		try{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			FileInputStream boundsIn = new FileInputStream(file);
			try{
				BitmapFactory.decodeStream(boundsIn, null, opts);
			}finally{
				boundsIn.close();
			}
			// Images no larger than 150 px on either side still decode at half size, with a sample
			// size of 2.
			int sampleSize = 2;
			int factor = 150;
		  
			if (opts.outHeight > factor || opts.outWidth > factor) {
			    // Uses the power of two 2^ceil(log2(max/150)); e.g. a 1000 px side gives
			    // log2(6.67)=2.74, rounded up to 3, so the sample size is 8 and the result is 125
			    // px.
			    sampleSize = (int)Math.pow(2d, Math.ceil(Math.log(factor / (double)Math.max(opts.outHeight, opts.outWidth)) / Math.log(0.5d)) );
			}

			opts = new BitmapFactory.Options();
			opts.inSampleSize = sampleSize;
			FileInputStream sampledIn = new FileInputStream(file);
			try{
				return BitmapFactory.decodeStream(sampledIn, null, opts);
			}finally{
				sampledIn.close();
			}
		}catch(FileNotFoundException e){
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// gc runs on every exit path, after both success and failure.
			System.gc();
		}
		// Reached only after an exception, including a missing file.
		return null;
	}
	
	public static File getValidImage(File rawFile,Context ctx){
		File result = null;
		if(null != rawFile && rawFile.exists() && rawFile.isFile()){
			// A file without the .bk suffix is returned unchanged; a .bk file is re-encrypted and
			// renamed, and null is returned if that fails or the file is missing.
			if(!rawFile.getName().endsWith(".bk")){
				return rawFile;
			}
			boolean isOk = SafeBoxFiles.encryptFileHeader(rawFile, AppIdStore.loadAppId(ctx));
			if(isOk){
				result = SafeBoxFiles.removeBkSuffix(rawFile);
			}
		}
		return result;
	}
	
	public static File backupImage(String path,Context ctx){
		File result = null;
		File rawFile = new File(path);
		
		if(rawFile.exists() && rawFile.isFile()){			
			// A file already ending in .bk is returned as it is; otherwise the header is decrypted
			// and .bk is appended, and null is returned if either step fails.
			if(rawFile.getName().endsWith(".bk")){
				return rawFile;
			}

			boolean isOk = SafeBoxFiles.decryptFileHeader(rawFile, AppIdStore.loadAppId(ctx));
			if(isOk){
				File outputFile = new File(rawFile.getAbsoluteFile() + ".bk");
				boolean renamed = rawFile.renameTo(outputFile);
				if(renamed){
					result = outputFile;
				}
			}
		}
		return result;
	}	
	
	public static Bitmap getImageThumbnail(Context context,int thumbId){
		ContentResolver cr = context.getContentResolver();
	    // MINI_KIND asks MediaStore for the small thumbnail of the given image id.
	    return MediaStore.Images.Thumbnails.getThumbnail(cr, thumbId, MediaStore.Images.Thumbnails.MINI_KIND, null);
	}
		
	public static Bitmap decodeRotatedFile(File file,int rotate) throws IOException{
		InputStream is = new FileInputStream(file);
		
		BitmapFactory.Options decodeBoundsOpts = new BitmapFactory.Options();
		decodeBoundsOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, decodeBoundsOpts);
		is.close();
		
		int decodedWidth, decodedHeight;
		// For quarter turns the stored width and height swap, so the size check uses the
		// dimensions after rotation.
		if (rotate == 90 || rotate == 270) {
		    // invert
		    decodedWidth = decodeBoundsOpts.outHeight;
		    decodedHeight = decodeBoundsOpts.outWidth;
		} else {
		    decodedWidth = decodeBoundsOpts.outWidth;
		    decodedHeight = decodeBoundsOpts.outHeight;
		}

		is = new FileInputStream(file);
		
		Bitmap bmp;
		if (decodedWidth > 200 || decodedHeight > 200) {
		    float widthRatio = ((float)decodedWidth) / ((float) 200);
		    float heightRatio = ((float)decodedHeight) / ((float) 200);
		    float maxRatio = Math.max(widthRatio, heightRatio);

		    // Create the bitmap from file
		    BitmapFactory.Options options = new BitmapFactory.Options();
		    // The truncated larger ratio becomes the sample size; e.g. 1000x600 gives ratios 5 and
		    // 3, so 5, which BitmapFactory may round down to a power of two.
		    options.inSampleSize = (int)maxRatio;
		    bmp = BitmapFactory.decodeStream(is, null, options);
		} else {
		    bmp = BitmapFactory.decodeStream(is);
		}

		is.close();		
		
		// Only positive angles rotate the bitmap; a rotation makes a new bitmap with filtering
		// turned on.
		if (rotate > 0 && bmp != null) {
		    Matrix matrix = new Matrix();
		    matrix.postRotate(rotate);
		    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
		}
		
		return bmp;
	}
	
	
    /**
     * Doubles the sample size while half of each side divided by it stays above 128; e.g. for
     * 2048x1536 the halves are 1024x768, the loop goes 1, 2, 4, 8 and stops because 768/8=96 is
     * not above 128, giving 8.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options) {
        //  Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // set minimuim with is 128*128
        final int minWidth = 128;
        final int minHeight = 128;

        if (height > minHeight || width > minWidth ) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > minHeight
                    && (halfWidth / inSampleSize) > minWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns null if the path cannot be decoded.
     */
    public static Bitmap decodeSampledPath(String imagePath) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options);
        
        // Decode bitmap with inSampleSize set 
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }
}
