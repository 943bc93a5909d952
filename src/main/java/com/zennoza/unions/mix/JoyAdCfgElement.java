package com.zennoza.unions.mix;

/** Keys of one ad platform, read from the settings file. */
public class JoyAdCfgElement
{
	public String appId;
	public String appToken;
	public String appSecret;
	public String placement;
	
	public void destoryAd()
	{
		appId = null;
		appToken = null;
		appSecret = null;
		placement = null;
	}
}
