/*
 * Holds app-wide strings and one shared Activity reference that other code reads and replaces
 * through static accessors.
 */
package com.mellalin.bikestuntgame;

import android.app.Activity;

public class ApplicationConstant 
{

	/**
	 * The three store links below are built from packageName once, when the class is initialized,
	 * so reassigning packageName later leaves them unchanged.
	 */
	public static String packageName = "com.mellalin.bikestuntgame";
	public static String gameImageName = "Bike.png";
	public static String MoreGameLink="https://play.google.com/store/apps/details?id="+packageName;
	public static String GooglePlayLink="https://play.google.com/store/apps/details?id="+packageName;
	public static String RateThisAppLink="https://play.google.com/store/apps/details?id="+packageName;
	public static String FeedBackSubject="Feedback for City Rider Game";
	public static String ShareBody="lets check out friends !! Challenge me and clear more level to beat me.";
	public static String ShareSubject="Wow !! This Sporty Bike is great fun";
	/**
	 * Like the links above, this URL concatenates gameImageName only at class initialization.
	 */
	public static String FBImage="http://studio.example/ourforum/images/"+gameImageName;

	public static String ERROR_STRING="Some error has occured";
	public static String NetworkError="Network Not Available";

	public static final String AdMobId="YOUR_ADMOB_AD_UNIT_ID";
	public static final String BugSenseId="YOUR_BUGSENSE_API_KEY";
	public static final String FlurryId = "YOUR_FLURRY_API_KEY";
	public static final String FB_ID = "";
	public static final String inAppKey="admob_ads";
	
	
	/**
	 * This static slot is null until setActivity runs, and getActivity returns null before then.
	 */
	public static	Activity activity=null;

	public static  Activity getActivity(){

		return activity;

	}

	/**
	 * Each call overwrites the previous reference, and the static field keeps that Activity
	 * reachable until it is replaced.
	 */
	public static  void setActivity( Activity act){

		activity=act;

	}


}
