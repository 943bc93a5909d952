package com.zennoza.unions.mix;

import java.util.ArrayList;
import java.util.Random;

/** Ad platforms of one ad type with their weights; getAd picks one of them by weight. */
public class JoyAdRation
{
	private static final Random random = new Random();
	private ArrayList<String> mAds = new ArrayList<String>();
	private ArrayList<Integer> mWeights = new ArrayList<Integer>();
	
	public JoyAdRation()
	{
	}
	
	public JoyAdRation(String ad, int weight)
	{
		addAd(ad, weight);
	}
	
	public void addAd(String ad, int weight)
	{
		mAds.add(ad);
		mWeights.add(weight);
	}
	
	/** one added platform picked at random by weight, null when none was added */
	public String getAd()
	{
		if (mAds.isEmpty()) {
			return null;
		}
		int total = 0;
		for (int weight : mWeights) {
			total += weight;
		}
		int rand = total > 0 ? random.nextInt(total) : 0;
		for (int i = 0; i < mAds.size(); i++) {
			rand -= mWeights.get(i);
			if (rand < 0) {
				return mAds.get(i);
			}
		}
		return mAds.get(mAds.size() - 1);
	}
	
	public void destoryAd()
	{
		mAds.clear();
		mWeights.clear();
	}
}
