/*
 * Groups named Images cut from one Texture, keyed by name. The constructor first registers an
 * image covering the whole bitmap under the set's own name, so getImage(setName) returns the full
 * picture.
 */
package com.g9e.openGL;

import java.util.HashMap;

public class ImageSet {

	String name;
	Texture texture;
	HashMap<String, Image> hashMap;

	public ImageSet(String name,Texture texture){
		this.name = name;
		this.texture = texture;
		hashMap = new HashMap<String, Image>();
		// Uses the bitmap size rather than the power-of-two texture size, so any padding is left
		// out.
		addImage(name,0, 0, texture.bmpSize.width, texture.bmpSize.height);
	}
	
    public Image addImage(String imName, float x, float y, float width, float height){
    	Image image = null;
    	// A duplicate name keeps the first image and returns null to the caller.
    	if(!hashMap.containsKey(imName)){
        	image = new Image(imName, x, y, width, height,this);   		
        	hashMap.put(imName,image);
    	}else{
    		WLog.w("ImageSet:addImage() "+name+"'s image "+imName+" already exist");
    	}
    	return image;
    }
    
    public Image getImage(String imName){
    	Image image;
    	if(hashMap.containsKey(imName)){
    		image = hashMap.get(imName);
    	}else{
    		image = null;
    		WLog.w("ImageSet:getImage() "+name+"'s image "+imName+" is not exist");
    	}
    	return image;
    }
    
	public Texture getTexture(){
		Texture tex = null;
		if(null != texture && -1 != texture.texID){
			tex =  texture;
		}else{
			WLog.w("ImageSet: "+name+" 's texture is null");
		}
		return tex;
	}
	
	public void destroy(){
		hashMap.clear();
		// Frees the GL texture; Images still referencing it then get null from getTexture, since
		// texID becomes -1.
		texture.delete();
	}
}
