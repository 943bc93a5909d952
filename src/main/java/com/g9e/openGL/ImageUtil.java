/*
 * Loads asset bitmaps into textures and registers each as an ImageSet in the global W.ImSetMgr.
 * Sets are named by the file name without directory or extension. context must be assigned before
 * anything is loaded, since createBitmap opens assets through it.
 */
package com.g9e.openGL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

	public static Context context;
	
	public static Image loadImage(String path){
		String name = getBmpName(path);
		ImageSetManager isMgr = W.ImSetMgr;
		// An already-loaded name returns the existing image without reloading; two paths with the
		// same file name therefore share one set.
		if(!isMgr.isHave(name)){
			Bitmap bitmap = createBitmap(path);
			ImageSet imageSet = new ImageSet(name, new Texture(bitmap));
			isMgr.add(imageSet);
			// The bitmap is recycled once uploaded, because the GL texture now holds the pixels.
			if(bitmap != null && !bitmap.isRecycled()){
				bitmap.recycle();
			}
			
			WLog.v("ImageUtil loadImage Success path = "+path);
		}else{
			WLog.w("ImageUtil loadImage Failed path = "+path+" the Image is already exist");
		}
		return W.ImSetMgr.getNormalImage(name);
	}
	
	
	public static void deleteImage(Image im){
		if(null != im){
			ImageSet delSet = im.getImageSet();
			if(null != delSet){
				W.ImSetMgr.delete(delSet);
				delSet.destroy();
			}
		}
	}
	
	public static String getBmpName(String path){
		// For example "img/hero.png" becomes "hero"; a name with no dot makes lastIndexOf return
		// -1, and substring then throws.
		String name = path.substring(path.lastIndexOf("/")+1);
		return name.substring(0, name.lastIndexOf("."));
	}
	
	public static Bitmap createBitmap(String path) {
		Bitmap bitmap = null;
		try {
			InputStream is = context.getAssets().open(path);
			// decodeStream returns null for data it cannot decode, and that null is passed on to
			// Texture.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			WLog.v("ImageUtil:createBitmap Success, path = asssets\\"+path);
		} catch (IOException e) {
			WLog.w("ImageUtil:createBitmap Failed, path = "+path+" already exist !!! ");
		}
		return bitmap;
	}
}
