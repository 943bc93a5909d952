/*
 * A lazily created singleton map from set name to ImageSet. add refuses names already present,
 * lookups log and return null for unknown names, and delete removes the set and then destroys it.
 */
package com.g9e.openGL;

import java.util.HashMap;

public class ImageSetManager {

	private static ImageSetManager single = null;
	HashMap<String, ImageSet> hashMap ;
	
    public static ImageSetManager getSingle() {
        // Created on the first call.
        if (single == null) {
            single = new ImageSetManager();
        }
        return single;
    }
	
	private ImageSetManager(){
		hashMap = new HashMap<String, ImageSet>();
	}
	
	public boolean add(ImageSet imSet){
		boolean ret = false;
		if(!hashMap.containsKey(imSet.name)){
			hashMap.put(imSet.name,imSet);
			ret = true;
		}else{
			WLog.w("ImageSetManager:add() Failed the Imagset:name "+imSet.name +" already exist");
		}
		return ret;
	}
	
	public boolean isHave(String name){
		return hashMap.containsKey(name);
	}
	
	public ImageSet getImageSet(String name){
		ImageSet imSet;
		if(hashMap.containsKey(name)){
			imSet = hashMap.get(name);
		}else{
			imSet = null;
	        WLog.w("ImageSet: "+name+" is not exist");
		}
		return imSet;
	}
	
	public Image getImage(String name,String imName){
		// An unknown set name makes getImageSet return null, so this call then throws
		// NullPointerException.
		return getImageSet(name).getImage(imName);
	}
	
	public Image getNormalImage(String name){
		// The image keyed by the set's own name is the whole-bitmap one that ImageSet's
		// constructor adds.
		return getImageSet(name).getImage(name);
	}
	
	public void delete(ImageSet imSet){
		delete(imSet.name);
	}
	
	public void delete(String name){
		if(hashMap.containsKey(name)){
			// Removed from the map before destroy, so the map never holds a set whose texture is
			// gone.
			ImageSet imSet = hashMap.remove(name);
			imSet.destroy();
		}else{
	        WLog.w("ImageSet: "+name+" is not exist");
		}
	}
}
