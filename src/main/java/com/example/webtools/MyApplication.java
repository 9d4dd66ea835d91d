/*
 * Sets up app-wide services when the process starts and keeps string settings for other screens to
 * share. onCreate initialises preferences, the artwork cache, the artist image cache and audio
 * effects, in that order. Each string field is read and written only through its own plain getter
 * and setter, with no checks, so it is null until something sets it and is lost when the process
 * ends; AboutUsActivity reads the banner and interstitial unit ids from here. Three static methods
 * build a string from a fixed literal by letter substitution, and the many private hooks have
 * empty bodies.
 */
package com.example.webtools;

import android.app.Application;
import android.content.res.Configuration;
import android.widget.TextView;

import com.example.webtools.audiofx.AudioEffects;
import com.example.webtools.images.ArtistImageCache;
import com.example.webtools.images.ArtworkCache;
import com.beltara.gdqjr087.utils.PrefUtils;

public class MyApplication extends Application {

	/**
	 * These TextView fields are package-private and nothing in this class assigns or reads them,
	 * so each stays null unless other code sets it.
	 */
	TextView labelView01,labelView02,labelView03,labelView04,labelView05,labelView06,
			labelView07,labelView08,labelView09,labelView10,labelView11,labelView12,labelView13,labelView14,labelView15,labelView16,labelView17,labelView18,labelView19,labelView20,
			labelView21,labelView22,labelView23,labelView24,labelView25,labelView26,labelView27,labelView28,labelView29,labelView30,
			labelView31,labelView32,labelView33,labelView34,labelView35,labelView36,labelView37,labelView38,labelView39,labelView40,
			labelView41,labelView42,labelView43,labelView44,labelView45,labelView46,labelView47;

	/**
	 * Accessor names do not always match their fields: the getters and setters drop the X, so
	 * gete117 returns eX117 and getiurediFullyalia returns iuXrediFullyalia.
	 */
	private String welcomeText, eX117, eX118, eX119, eX120,
			eX121, eX122, lockWithAd;
	/**
	 * AboutUsActivity calls toString on the banner and interstitial values, so those two must be
	 * set before that screen opens or its ad setup throws.
	 */
	private String nomXed, adMobAppId, nomXdilaed, publisherId, rewardedAdUnitId,
			interstitialAdUnitId, bannerAdUnitId;
	/**
	 * No field is volatile and no accessor is synchronized, so a value set on one thread is not
	 * guaranteed to be visible on another.
	 */
	private String daXed, daXlru, daXegak;
	private String iuXrfor, iuXrnor, iuXrother, iuXrotherkcap;
	private String iuXrediguialia;
	private String isXg;
	private String iuXrediFullyalia, iuXredi39alia, iuXdamlth, iuXapcde, iuXapc,
	iuXrediLaActalia;
	private String iuXredikcol;
	/**
	 * All alert values, the flag included, are stored as Strings rather than booleans or URIs.
	 */
	private String alertFlag, alertTitle;

	private String alertMessage, alertButtonText, alertButtonLink;
	private String iuXredigg,iuXredigglmth;
	/**
	 * onConfigurationChanged, onLowMemory and onTerminate only delegate to the superclass.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// PrefUtils is initialised first, then the two caches and audio effects, each given this
		// Application as its context.
		PrefUtils.init(this);
		ArtworkCache.init(this);
		ArtistImageCache.init(this);
		AudioEffects.init(this);
	}

	/**
	 * Returns whatever setWelcomeText last stored, or null before the first call.
	 */
	public String getWelcomeText() {
		return welcomeText;
	}

	public void setWelcomeText(String welcomeText) {
		this.welcomeText = welcomeText;
	}

	public String gete117() {
		return eX117;
	}

	public void sete117(String eX117) {
		this.eX117 = eX117;
	}

	public String gete118() {
		return eX118;
	}

	public void sete118(String eX118) {
		this.eX118 = eX118;
	}

	public String gete119() {
		return eX119;
	}

	public void sete119(String eX119) {
		this.eX119 = eX119;
	}

	public String gete120() {
		return eX120;
	}

	public void sete120(String eX120) {
		this.eX120 = eX120;
	}

	public String gete121() {
		return eX121;
	}

	public void sete121(String eX121) {
		this.eX121 = eX121;
	}

	public String gete122() {
		return eX122;
	}

	public void sete122(String eX122) {
		this.eX122 = eX122;
	}

	public String getLockWithAd() {
		return lockWithAd;
	}

	public void setLockWithAd(String lockWithAd) {
		this.lockWithAd = lockWithAd;
	}

	/**
	 * getnomed and setnomed work on nomXed; like every accessor here they store and return the
	 * reference exactly as given.
	 */
	public String getnomed() {
		return nomXed;
	}

	public void setnomed(String nomXed) {
		this.nomXed = nomXed;
	}

	public String getAdMobAppId() {
		return adMobAppId;
	}

	public void setAdMobAppId(String adMobAppId) {
		this.adMobAppId = adMobAppId;
	}

	public String getnomdilaed() {
		return nomXdilaed;
	}

	public void setnomdilaed(String nomXdilaed) {
		this.nomXdilaed = nomXdilaed;
	}

	public String getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public String getRewardedAdUnitId() {
		return rewardedAdUnitId;
	}

	public void setRewardedAdUnitId(String rewardedAdUnitId) {
		this.rewardedAdUnitId = rewardedAdUnitId;
	}

	/**
	 * Read by AboutUsActivity.callAds, which passes it through toString before setAdUnitId.
	 */
	public String getInterstitialAdUnitId() {
		return interstitialAdUnitId;
	}

	public void setInterstitialAdUnitId(String interstitialAdUnitId) {
		this.interstitialAdUnitId = interstitialAdUnitId;
	}

	/**
	 * Read by AboutUsActivity.callAds and passed through configChanger.loger before use as the
	 * banner unit id.
	 */
	public String getBannerAdUnitId() {
		return bannerAdUnitId;
	}

	/**
	 * Nothing is trimmed or validated, so an empty string is stored as is.
	 */
	public void setBannerAdUnitId(String bannerAdUnitId) {
		this.bannerAdUnitId = bannerAdUnitId;
	}

	public String getdaed() {
		return daXed;
	}

	public void setdaed(String daXed) {
		this.daXed = daXed;
	}

	public String getdalru() {
		return daXlru;
	}

	public void setdalru(String daXlru) {
		this.daXlru = daXlru;
	}

	public String getdaegak() {
		return daXegak;
	}

	public void setdaegak(String daXegak) {
		this.daXegak = daXegak;
	}

	public String getiurfor() {
		return iuXrfor;
	}

	public void setiurfor(String iuXrfor) {
		this.iuXrfor = iuXrfor;
	}

	public String getiurnor() {
		return iuXrnor;
	}

	public void setiurnor(String iuXrnor) {
		this.iuXrnor = iuXrnor;
	}

	public String getiurother() {
		return iuXrother;
	}

	public void setiurother(String iuXrother) {
		this.iuXrother = iuXrother;
	}

	public String getiurotherkcap() {
		return iuXrotherkcap;
	}

	public void setiurotherkcap(String iuXrotherkcap) {
		this.iuXrotherkcap = iuXrotherkcap;
	}

	public String getiurediguialia() {
		return iuXrediguialia;
	}

	public void setiurediguialia(String iuXrediguialia) {
		this.iuXrediguialia = iuXrediguialia;
	}

	public String getisg() {
		return isXg;
	}

	public void setisg(String isXg) {
		this.isXg = isXg;
	}

	public String getiurediFullyalia() {
		return iuXrediFullyalia;
	}

	public void setiurediFullyalia(String iuXrediFullyalia) {
		this.iuXrediFullyalia = iuXrediFullyalia;
	}

	public String getiuredi39alia() {
		return iuXredi39alia;
	}

	public void setiuredi39alia(String iuXredi39alia) {
		this.iuXredi39alia = iuXredi39alia;
	}

	public String getiudamlth() {
		return iuXdamlth;
	}

	public void setiudamlth(String iuXdamlth) {
		this.iuXdamlth = iuXdamlth;
	}

	public String getiuapcde() {
		return iuXapcde;
	}

	public void setiuapcde(String iuXapcde) {
		this.iuXapcde = iuXapcde;
	}

	public String getiuapc() {
		return iuXapc;
	}

	public void setiuapc(String iuXapc) {
		this.iuXapc = iuXapc;
	}

	public String getiurediLaActalia() {
		return iuXrediLaActalia;
	}

	public void setiurediLaActalia(String iuXrediLaActalia) {
		this.iuXrediLaActalia = iuXrediLaActalia;
	}

	public String getiuredikcol() {
		return iuXredikcol;
	}

	public void setiuredikcol(String iuXredikcol) {
		this.iuXredikcol = iuXredikcol;
	}

	/**
	 * Returns the raw String; no default is applied when the flag was never set.
	 */
	public String getAlertFlag() {
		return alertFlag;
	}

	public void setAlertFlag(String alertFlag) {
		this.alertFlag = alertFlag;
	}

	public String getAlertTitle() {
		return alertTitle;
	}

	public void setAlertTitle(String alertTitle) {
		this.alertTitle = alertTitle;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public String getAlertButtonText() {
		return alertButtonText;
	}

	public void setAlertButtonText(String alertButtonText) {
		this.alertButtonText = alertButtonText;
	}

	public String getAlertButtonLink() {
		return alertButtonLink;
	}

	public void setAlertButtonLink(String alertButtonLink) {
		this.alertButtonLink = alertButtonLink;
	}

	public String getiuredigg() {
		return iuXredigg;
	}

	public void setiuredigg(String iuXredigg) {
		this.iuXredigg = iuXredigg;
	}

	public String getiuredigglmth() {
		return iuXredigglmth;
	}

	public void setiuredigglmth(String iuXredigglmth) {
		this.iuXredigglmth = iuXredigglmth;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	// Replaces marker letters in the encoded string with their real characters.
	public static String deMaxiumsbiger() {
		// 38 is the literal's length, so the loop reads each character exactly once; if the
		// literal changes, this count must change too, or charAt throws
		// StringIndexOutOfBoundsException on a shorter literal and trailing characters are dropped
		// on a longer one.
		int higing = 38;
		// The result grows by concatenation, one new String per character, starting from empty.
		String dowsnow = "";
		for (int i = 0; i < higing; i++) {
		// Each character is tested against the markers in order and matches at most one branch: g
		// becomes c, b becomes a, t becomes -, r becomes p, z becomes u, w becomes b, f becomes /.
		// A produced letter is never read again, so an input of gw gives cb, not ca.
		if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'g') {
			dowsnow = dowsnow + "c";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'b') {
			dowsnow = dowsnow + "a";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 't') {
			dowsnow = dowsnow + "-";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'r') {
			dowsnow = dowsnow + "p";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'z') {
			dowsnow = dowsnow + "u";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'w') {
			dowsnow = dowsnow + "b";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'f') {
			dowsnow = dowsnow + "/";
		} else {
			// Digits and any unlisted character are copied unchanged.
			dowsnow = dowsnow + "gbtbrrtrzwt3940256099942544f6300978111".charAt(i);
		}
		}
		return dowsnow;
	}
	
	/**
	 * Same literal, length and substitution table as deMaxiumsbiger, so both return equal strings.
	 */
	public static String deMaxiumspiger() {
		int higing = 38;
		String dowsnow = "";
		for (int i = 0; i < higing; i++) {
		if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'g') {
			dowsnow = dowsnow + "c";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'b') {
			dowsnow = dowsnow + "a";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 't') {
			dowsnow = dowsnow + "-";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'r') {
			dowsnow = dowsnow + "p";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'z') {
			dowsnow = dowsnow + "u";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'w') {
			dowsnow = dowsnow + "b";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'f') {
			dowsnow = dowsnow + "/";
		} else {
			dowsnow = dowsnow + "gbtbrrtrzwt3940256099942544f6300978111".charAt(i);
		}
		}
		return dowsnow;
	}
	
	/**
	 * The same as deMaxiumsbiger except that f becomes ~ instead of /, so its result differs from
	 * the other two only at positions holding f.
	 */
	public static String deMaxiumslliger() {
		int higing = 38;
		String dowsnow = "";
		for (int i = 0; i < higing; i++) {
		if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'g') {
			dowsnow = dowsnow + "c";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'b') {
			dowsnow = dowsnow + "a";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 't') {
			dowsnow = dowsnow + "-";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'r') {
			dowsnow = dowsnow + "p";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'z') {
			dowsnow = dowsnow + "u";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'w') {
			dowsnow = dowsnow + "b";
		} else if ("gbtbrrtrzwt3940256099942544f6300978111".charAt(i) == 'f') {
			dowsnow = dowsnow + "~";
		} else {
			dowsnow = dowsnow + "gbtbrrtrzwt3940256099942544f6300978111".charAt(i);
		}
		}
		return dowsnow;
	}
	
	/**
	 * emptyHook01 through emptyHook68 are private with empty bodies, so each call returns at once
	 * with no effect, and only this class can make such a call.
	 */
	private void emptyHook01(){
	
	}
	
	private void emptyHook02(){
		
	}
	
	private void emptyHook03(){
		
	}
	
	private void emptyHook04(){
		
	}
	
	private void emptyHook05(){
		
	}
	
	private void emptyHook06(){
		
	}
	
	private void emptyHook07(){
		
	}
	
	private void emptyHook08(){
		
	}
	
	private void emptyHook09(){
		
	}
	
	private void emptyHook10(){
		
	}
	
	private void emptyHook11(){
		
	}
	
	private void emptyHook12(){
		
	}
	
	private void emptyHook13(){
		
	}
	
	private void emptyHook14(){
		
	}
	
	private void emptyHook15(){
		
	}
	
	private void emptyHook16(){
		
	}
	
	private void emptyHook17(){
		
	}
	
	private void emptyHook18(){
		
	}
	
	private void emptyHook19(){
		
	}
	
	private void emptyHook20(){
		
	}
	
	private void emptyHook21(){
		
	}
	
	private void emptyHook22(){
		
	}
	
	private void emptyHook23(){
		
	}
	
	private void emptyHook24(){
		
	}
	
	private void emptyHook25(){
		
	}
	
	private void emptyHook26(){
		
	}
	
	private void emptyHook27(){
		
	}
	
	private void emptyHook28(){
		
	}
	
	private void emptyHook29(){
		
	}
	
	private void emptyHook30(){
		
	}
	
	private void emptyHook31(){
		
	}
	
	private void emptyHook32(){
		
	}
	
	private void emptyHook33(){
		
	}
	
	private void emptyHook34(){
		
	}
	
	private void emptyHook35(){
		
	}
	
	private void emptyHook36(){
		
	}
	
	private void emptyHook37(){
		
	}
	
	private void emptyHook38(){
		
	}
	
	private void emptyHook39(){
		
	}
	
	private void emptyHook40(){
		
	}
	
	private void emptyHook41(){
		
	}
	
	private void emptyHook42(){
		
	}
	
	private void emptyHook43(){
		
	}
	
	private void emptyHook44(){
		
	}
	
	private void emptyHook45(){
		
	}
	
	private void emptyHook46(){
		
	}
	
	private void emptyHook47(){
		
	}
	
	private void emptyHook48(){
		
	}
	
	private void emptyHook49(){
		
	}
	
	private void emptyHook50(){
		
	}
	
	private void emptyHook51(){
		
	}
	
	private void emptyHook52(){
		
	}
	
	private void emptyHook53(){
		
	}
	
	private void emptyHook54(){
		
	}
	
	private void emptyHook55(){
		
	}
	
	private void emptyHook56(){
		
	}
	
	private void emptyHook57(){
		
	}
	
	private void emptyHook58(){
		
	}
	
	private void emptyHook59(){
		
	}
	
	private void emptyHook60(){
		
	}
	
	private void emptyHook61(){
		
	}
	
	private void emptyHook62(){
		
	}
	
	private void emptyHook63(){
		
	}
	
	private void emptyHook64(){
		
	}
	
	private void emptyHook65(){
		
	}
	
	private void emptyHook66(){
		
	}
	
	private void emptyHook67(){
		
	}
	
	/**
	 * No hook takes arguments or returns a value, so removing one affects nothing beyond calls to
	 * it inside this class.
	 */
	private void emptyHook68(){
		
		
	}
	
}
