package com.zennoza.unions;

class JoyAd4Unity$2 implements Runnable {
    public void run() {
        if(JoyAd4Unity.access$1() == null || JoyAd4Unity.access$2()){
            JoyAd4Unity.access$3(new JoyBannerAd());
            JoyAd4Unity.access$1().initBannerAd(JoyAd4Unity.access$0(), JoyAd4Unity.access$4());
            JoyAd4Unity.access$5(false);
        }
        JoyAd4Unity.access$1().showBannerAd();
    }
}
