/*
 * Holds process-wide app state in one static instance: login identity, connectivity and GPS
 * switches, map position, photo URIs and small UI strings. Most methods pass straight through to a
 * shared DataBaseHelper, so initInstance must run first and initDB second; until then getInstance
 * returns null and the helper is unset. Network checks ask ConnectivityManager about Wi-Fi first,
 * then mobile, then the active network. The user id used by the count queries is looked up in the
 * database from the email each time the email is set. Helper methods read a stream into text, hash
 * a string with MD5 and work out a file name from a URI.
 */
package com.caltator.app;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class MySingl {

	public static final int PUNKT_USTAWIONY = 992;
	/**
	 * Stays null until initInstance. Each later call to initInstance replaces it with a fresh
	 * object, which drops every field set on the old one.
	 */
	private static MySingl instance = null;
	/**
	 * Stored statically so that every system-service lookup and content query in this class can
	 * reach it without a Context argument.
	 */
	private static Context appContext = null;
	private static Boolean serviceStarted = false;

	/**
	 * Static and created only in initDB, so every database method here fails until initDB has run.
	 */
	private static DataBaseHelper myDbHelper;


	private Boolean anonim = false;
	/**
	 * While false, isConnected reports no connection whatever the real network state is. It starts
	 * true and toogleInternetStatus flips it.
	 */
	private Boolean internetStatus = true;
	/**
	 * When false, sprawdzLokalizacje returns false without asking the LocationManager.
	 */
	private Boolean gpsStatus = true;
	private Intent gpsIntant = null;
	/**
	 * Rebuilt from lat and lng by setPozycja. It stays null until setPozycja or setLatLng is first
	 * called.
	 */
	private LatLng pozycja = null;
	private Double lat = 0.0;
	private Double lng = 0.0;
	private Uri zdjecieAnkiety = null;
	private Uri imageTake = null;
	private String userEmail = "";
	/**
	 * Empty until ustawUserEmail triggers the database lookup in ustawId.
	 */
	private String userID = "";
	private String ostatniaTresc = "";
	private Boolean aktualizacjMiastaWykonana = false;

	private SupportMapFragment mapFragment;
	private String geoStuff = "";
	private String tytul = "";

	private MySingl() {
	}

	/**
	 * Both statics are set here, and initDB then reads appContext, so this call must come before
	 * initDB.
	 */
	public static void initInstance(Context pContext) {
		appContext = pContext;
		instance = new MySingl();
	}

	public static MySingl getInstance() {
		return instance;
	}

	public void initDB() {
		myDbHelper = new DataBaseHelper(appContext);
		// An IOException is only printed. The helper object is still kept, so later calls reach it
		// even if the database was not created.
		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();  
		}
	}

	public int zapiszUstawienie(String nazwa, String wartosc) {

		return myDbHelper.zapiszUstawienia(nazwa, wartosc);

	}

	public String pobierzUstawienie(String nazwa) {

		return myDbHelper.pobierzUstawienie(nazwa);

	}

	public void setAnonim(Boolean anon) {
		this.anonim = anon;
	}

	public Boolean getAnonim() {
		return this.anonim;
	}

	/**
	 * Returns true if Wi-Fi, mobile or any active network is connected or connecting. Each later
	 * type is checked only when the one before it is down.
	 */
	public boolean isConnected() {

		boolean temp = false;
		if (this.internetStatus) {
			ConnectivityManager cm = (ConnectivityManager) appContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo wifiNetwork = cm
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
				temp = true;
			} else {
				NetworkInfo mobileNetwork = cm
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (mobileNetwork != null
						&& mobileNetwork.isConnectedOrConnecting()) {
					temp = true;
				} else {
					NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
					if (activeNetwork != null
							&& activeNetwork.isConnectedOrConnecting()) {
						temp = true;
					}
				}
			}

		}

		return temp;

	}

	/**
	 * Codes the link as 1 for Wi-Fi, 2 for mobile, 3 for another active network and 0 for none.
	 * Unlike isConnected it ignores internetStatus. For example, with Wi-Fi down and mobile
	 * connecting it returns 2, and with both up it returns 1.
	 */
	public int isConnectedInt() {

		int temp = 1;

		ConnectivityManager cm = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifiNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
			temp = 1;
		} else {
			NetworkInfo mobileNetwork = cm
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			if (mobileNetwork != null
					&& mobileNetwork.isConnectedOrConnecting()) {
				temp = 2;
			} else {
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				if (activeNetwork != null
						&& activeNetwork.isConnectedOrConnecting()) {
					temp = 3;
				} else {
					temp = 0;
				}
			}
		}

		return temp;

	}
	
	/**
	 * Reports only whether the GPS provider is enabled. It ignores gpsStatus, unlike
	 * sprawdzLokalizacje.
	 */
	public Boolean sprawdzGPS(){
		
		LocationManager lm = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
		
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public Boolean sprawdzLokalizacje() {
		
		if(!this.gpsStatus){
			return false;
		} else {
			LocationManager lm = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
			return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
		
	}

	public void toogleInternetStatus() {

		this.internetStatus = !this.internetStatus;

	}

	public Boolean getInternetStatus() {
		return this.internetStatus;
	}

	public void showSS(String ll) {

		Toast.makeText(appContext, "GPS dzia\u0142a " + ll + " llkk",
				Toast.LENGTH_SHORT).show();

	}

	public void setPozycja() {
		// Uses the current lat and lng, so calling it before setLatLng gives a position of (0.0,
		// 0.0).
		this.pozycja = new LatLng(this.lat, this.lng);
	}

	public LatLng getPozycja() {
		return this.pozycja;
	}

	public void setLatLng(Double newLat, Double newLng) {
		this.lat = newLat;
		this.lng = newLng;
		// Keeps pozycja in step with the coordinates just stored.
		this.setPozycja();
	}

	public void ustawZdjecieAnkiety(Uri uri) {
		this.zdjecieAnkiety = uri;
	}

	public Uri pobierzZdjecieAnkiety() {
		return this.zdjecieAnkiety;
	}

	public void setImageTaken(Uri image) {
		this.imageTake = image;
	}

	public Uri getImageTaken() {
		return this.imageTake;
	}

	public String pobierzOstatniaTresc() {
		return this.ostatniaTresc;
	}

	public void ustawOstatniaTresc(String tresc) {
		this.ostatniaTresc = tresc;
	}

	/**
	 * Reads line by line and appends each line with no separator, so two lines "a" and "b" come
	 * out as "ab". InputStreamReader decodes with the platform default charset.
	 */
	private StringBuilder inputStreamToString(InputStream is) throws IOException {
		String line = "";
		StringBuilder total = new StringBuilder();

		BufferedReader rd = new BufferedReader(new InputStreamReader(is));

		while ((line = rd.readLine()) != null) {
			total.append(line);
		}

		return total;
	}


	/**
	 * Any exception from reading is swallowed. The result is then null, because total is assigned
	 * only after the whole stream has been read.
	 */
	public StringBuilder przygotujOdpowiedz(InputStream is) {
		StringBuilder total = null;

		try {

			total = this.inputStreamToString(is);

		} catch (Exception e) {

		}

		return total;
	}

	public void ustawUserEmail(String email) {
		this.userEmail = email;
		// Needs initDB to have run, because the id lookup goes through the database helper.
		this.ustawId();
	}
	
	public String pobierzUserId() {
		
		return this.userID;
	}
	
	public String pobierzUserEmail() {
		return this.userEmail;
	}

	  
	/**
	 * Returns 32 lowercase hex characters, or null only when the MD5 algorithm is unavailable.
	 */
	public String	MD5(String tekst) {
		
		 try {
			   java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
			   // getBytes uses the platform default charset, so the hash of non-ASCII text depends
			   // on that charset.
			   byte[] array = md.digest(tekst.getBytes());
			   StringBuffer sb = new StringBuffer();
			   for (int i = 0; i < array.length; ++i) {
			     // Masking with 0xFF turns a negative byte into 0 to 255, and OR-ing 0x100 forces
			     // three hex digits whose first one is then dropped. For example, byte 0x0A
			     // becomes 0x10A, which is "10a", and substring gives "0a".
			     sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
			  }
			   return sb.toString();
			  } catch (java.security.NoSuchAlgorithmException e) {
			  }
			   return null;
		
	}
	
	
	public void ustawAktualizacjaMiastaWykonana(Boolean wykonana) {
		this.aktualizacjMiastaWykonana = wykonana;
	}
	
	public Boolean pobierzAktualizacjaMiastaWykonana() {
		return this.aktualizacjMiastaWykonana;
	}
	
	
	/**
	 * A content URI is resolved through the MediaStore DATA column and a file URI is used
	 * directly. Any other scheme gives "unknown_" plus the last path segment, so an http URI
	 * ending in b.jpg yields "unknown_b.jpg".
	 */
	public String getFileNameByUri(Uri uri){
	    String filepath = "unknown";
	    Uri filePathUri = uri;
	    if (uri.getScheme().toString().compareTo("content")==0)      
	    {
	        // Queries all columns, then reads only the DATA column from the first row.
	        Cursor cursor = appContext.getContentResolver().query(uri, null, null, null, null);
	        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
	        // A picker's row may have no file path; the name then stays "unknown".
	        if (cursor.moveToFirst() && column_index != -1 && cursor.getString(column_index) != null) 
	        {   
	            filePathUri = Uri.parse(cursor.getString(column_index));
	            // As a side effect, this stores the resolved path as both the survey photo and the
	            // taken image, replacing earlier values.
	            this.ustawZdjecieAnkiety(filePathUri);
	            this.setImageTaken(filePathUri);
	            filepath = filePathUri.getLastPathSegment().toString();
	        }   
	        cursor.close();
	    }
	    else if (uri.getScheme().compareTo("file")==0)
	    {               
	        filepath = filePathUri.getLastPathSegment().toString();
	    }
	    else
	    {

	        filepath = filepath+"_"+filePathUri.getLastPathSegment();
	    }
	    return filepath;
	}
	
	
	private void ustawId(){
		
		// Runs on every email change, so userID always follows the latest email stored.
		this.userID = myDbHelper.SprawdzUserId(this.userEmail);
		
	}
	
	public int userDane(String id,String imie,String email,String haslo,String tel,String grupa){
		
		return myDbHelper.UserDane(id, imie, email, haslo, tel, grupa);
		
	}
	
	public String[] pobierzTytuly() {
		
		return myDbHelper.PobierzTytuly();
	}
	
	public String[] pobierzIkony() {
		
		return myDbHelper.PobierzIkony();
	}
	
	public String[] pobierzFoto(String id_news) {
		
		return myDbHelper.PobierzFoto(id_news);
	}
	
	public HashMap<String, String> pobierzNews(String newsId){
		
		return myDbHelper.PobierzNews(newsId);
	}
	
	public String[] pobierzGeoWszystkie(){
		return myDbHelper.PobierzGeoWszystkie();
	}
	
	/**
	 * Scoped to the stored userID, which is empty until ustawUserEmail has run.
	 */
	public String sprawdzIloscOdpowiedzi(){
		
		return myDbHelper.SprawdzIlosciOdpowiedzi(this.userID);
	}
	
	public String sprawdzIloscPunktow(){
		
		return myDbHelper.SprawdzIlosciPunktow(this.userID);
	}
	
	public int zaloguj(String login,String haslo) {
		
		return myDbHelper.Zaloguj(login, haslo);
	}
	
	public HashMap<String, String> pobierzUser(String userId){
		
		return myDbHelper.PobierzUser(userId);
	}
	
	public int zgloszenia(String id_user,String tresc, String id_kategorii, String fotografia, String geo_lokacja, String geo_lokacja_user){
		return myDbHelper.Zgloszenia(id_user, tresc, id_kategorii, fotografia, geo_lokacja, geo_lokacja_user);
	}
	
	public int updateZgloszenie(String id,String wyslane,String id_katalogu, String id_systemprzyjete){
		return myDbHelper.UpdateZgloszenie(id, wyslane, id_katalogu, id_systemprzyjete);
	}
	
	public HashMap<String, String> pobierzZgloszenie(String id){
		return myDbHelper.PobierzZgloszenie(id);
	}
	
	public int usunZgloszenie(String id,String wyslane){
		return myDbHelper.UsunZgloszenie(id, wyslane);
	}
	
	public int kategorie(String id, String nazwa){
		return myDbHelper.Kategorie(id, nazwa);
	}
	
	public ArrayList<HashMap<String, String>> pobierzKategorie(){
		return myDbHelper.PobierzKategorie();
	}
	
	public HashMap<String, String> pobierzGrupy(){
		return myDbHelper.PobierzGrupy();
	}
	
	public int grupy(String id, String nazwa){
		return myDbHelper.Grupy(id, nazwa);
	}
	
	public int punkty(String id_systemprzyjete,String id_user,String punkty, String data_przyznania){
		return myDbHelper.Punkty(id_systemprzyjete, id_user, punkty, data_przyznania);
	}
	
	public int status(String id_systemprzyjete,String status, String data){
		return myDbHelper.Status(id_systemprzyjete, status, data);
	}
	
	public int odpowiedzi(String id_systemprzyjete,String tresc, String data){
		
		return myDbHelper.Odpowiedzi(id_systemprzyjete, tresc, data);
	}
	
	/**
	 * Takes the user id as a parameter rather than using the stored userID field.
	 */
	public ArrayList<HashMap<String, String>> pobierzListeZgloszen(String userID){
		return myDbHelper.PobierzListeZgloszen(userID);
	}
	
	public ArrayList<HashMap<String, String>> pobierzListeZgloszenNadawcza(String userID){
		return myDbHelper.PobierzListeZgloszenNadawcza(userID);
	}
	
	public ArrayList<HashMap<String, String>> pobierzListeZgloszenWyslanych(String userID){
		return myDbHelper.PobierzListeZgloszenWyslanych(userID);
	}
	
	public ArrayList<HashMap<String, String>> pobierzListeZgloszenZOdpowiedziami(String userID){
		return myDbHelper.PobierzListeZgloszenZOdpowiedziami(userID);
	}
	
	public void setMapFragment(SupportMapFragment sm) {
		this.mapFragment = sm;
	}
	
	public SupportMapFragment getMapFragment() {
		return this.mapFragment;
	}
	
	public String getGeoStuff() {
		return this.geoStuff;
	}
	
	public void setGeoStuff(String geo) {
		this.geoStuff = geo;
	}
	
	
	public String pobierzTytul() {
		return this.tytul;
	}
	
	public void setTytul(String title) {
		this.tytul = title;
	}

}
