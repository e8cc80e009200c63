/*
 * Keeps a local SQLite database that ships as an app asset, and reads and writes its tables of
 * news, pictures, users, settings, reports, report statuses, replies, points, categories and
 * groups. createDataBase must run before the other methods: it copies the asset into the app's
 * databases directory, or replaces the file when DB_VERSION rises, which goes through onUpgrade.
 * After that, each public method opens a connection through the helper and stores it in the shared
 * db field. It then runs one query and maps the cursor rows into arrays, maps or lists, or writes
 * rows with an update-then-insert step keyed on one column. Readers return null, or a default
 * string, when no row matches.
 */
package com.caltator.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wraps one SQLiteOpenHelper, so every method of an instance shares the helper's connection and
 * the db field.
 */
public class DataBaseHelper extends SQLiteOpenHelper
{
	private static final String TAG = "DataBaseHelper"; // Tag just for the LogCat window
	// destination path (location) of our database on device 
	private static String DB_PATH = "/data/data/com.caltator.tajemnicepomorza/databases/";
	private static String DB_NAME = "baza";// Database name 
	/**
	 * Raising this number makes the helper call onUpgrade on the next open of an older file.
	 * onUpgrade then replaces the file with the asset, so all local data is lost.
	 */
	private static final int DB_VERSION = 2;
	/**
	 * Set only by onUpgrade, so that createDataBase knows the connection it just opened still
	 * points at the deleted file and must be closed.
	 */
	private Boolean forceUpdate = false;
	/**
	 * Reassigned by openDataBase and by every query method, so it holds whichever connection was
	 * opened last.
	 */
	private SQLiteDatabase db;
	private final Context myContext;
	private static final String DB_TABLE = "news";

	/** 
	 * Constructor 
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources. 
	 * @param context 
	 */
	public DataBaseHelper(Context context) 
	{
		// The helper compares the version stored in the file named DB_NAME with DB_VERSION
		// whenever a connection is first opened.
		super(context, DB_NAME, null, DB_VERSION);
		this.myContext = context;
	} 

	/** 
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
	public void createDataBase() throws IOException
	{
		try
		{
			// Only a missing file triggers the first copy; an existing file is opened below so
			// that a version change can run onUpgrade.
			boolean dbExist = checkDataBase();
			if(!dbExist)
			{
				// By calling this method and empty database will be created into the default system path
				// of your application so we are going to be able to overwrite that database with our database.
				this.getReadableDatabase();
				// The empty file created just above is overwritten byte for byte. The bundled
				// database then carries its own tables, and onCreate adds none.
				copyDataBase();
			}
			else if(dbExist && forceUpdate == false)
			{
				// Opening a writable connection is what lets the helper compare versions and call
				// onUpgrade. If the stored version is current, nothing else happens.
				this.getWritableDatabase();
				// onUpgrade copied the bundled database over the file this connection had open, so
				// the next call opens the copy.
				if(forceUpdate)
					close();
			}
		} 
		catch (IOException e) 
		{
			// Any IOException from the copy becomes an unchecked Error, so callers never receive
			// the declared IOException.
			throw new Error("Error copying database");
		}
	}


	/** 
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase()
	{
		boolean checkdb = false;
		try
		{
			// Derives the databases directory from the files directory, e.g.
			// /data/user/0/pkg/files becomes /data/user/0/pkg/databases/baza. String.replace
			// changes every occurrence of "files" in the path, not only the last segment.
			String myPath = myContext.getFilesDir().getAbsolutePath().replace("files", "databases") + File.separator + DB_NAME;
			File dbfile = new File(myPath);
			// Only existence is tested; the file's content and version are not read here.
			checkdb = dbfile.exists();
		}
		catch(SQLiteException e)
		{
			System.out.println("Database doesn't exist");
		}
		return checkdb;
	}

	/** 
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transfering bytestream. 
	 * */
	private void copyDataBase() throws IOException
	{
		//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		// Path to the just created empty db
		String outFileName = myContext.getFilesDir().getAbsolutePath().replace("files", "databases") + File.separator + DB_NAME;
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, so > 0 ends the loop. Each chunk is written with its
		// real length, so a 2500-byte asset is written as 1024, 1024 and 452 bytes, with no stray
		// bytes from the last fill.
		while ( (length = myInput.read(buffer)) > 0){
			myOutput.write(buffer, 0, length);
		}
		//Close the streams
		myOutput.flush();
		// The flush pushes the buffered bytes to the file before it is closed.
		myOutput.close();
		myInput.close();
	}

	/**
	 * Opens a read-only connection into db. Any later query method replaces db with the helper's
	 * own connection.
	 */
	public void openDataBase() throws SQLException{

		//Open the database
		String myPath = myContext.getFilesDir().getAbsolutePath().replace("files", "databases") + File.separator + DB_NAME;
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	}
	/**
	 * Closes the connection held in db, which may come from openDataBase, and then the helper's
	 * own connection.
	 */
	public synchronized void close() {
		if(db != null)
			db.close();
		super.close();
	}

	/**
	 * Left empty because the schema comes from the copied asset. createDataBase only needs the
	 * helper to create the file so that the copy has a target.
	 */
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Called by the helper inside getReadableDatabase or getWritableDatabase when the stored
	 * version is lower than DB_VERSION, e.g. a file at 1 with DB_VERSION 2.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		Log.e(TAG, "Upgrading DB from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		if ( newVersion > oldVersion )
		{
			// Removing the file first makes checkDataBase report false, so the asset copy below
			// runs on a fresh path.
			myContext.deleteDatabase(DB_NAME);
			boolean dbExist = checkDataBase();
			if(!dbExist)
			{
				try
				{
					copyDataBase();
				} catch (IOException e1)
				{
					// A failed copy is only printed here; forceUpdate is still set below.
					e1.printStackTrace();
				}	
			}
			dbExist = checkDataBase();
			// Tells createDataBase to close the connection that was open on the deleted file, so
			// the next call opens the copy.
			forceUpdate = true;
		}
  
    }
	/**
	 * Upserts a setting into ustawienia keyed on nazwa. The return value is the number of rows
	 * updated, or, when none matched, the new row id from the insert. So an existing key returns
	 * 1, and a new key returns its rowid, e.g. 7.
	 */
	public int zapiszUstawienia(String nazwa, String wartosc )
	{	int result = 0;
	
    	ContentValues con = new ContentValues();
    	con.put("wartosc", wartosc);
    	con.put("nazwa", nazwa);
    
    	this.db = this.getWritableDatabase();
    	try
    	{
    		// The update runs first, so a key that is already stored is overwritten rather than
    		// duplicated.
    		result = db.update("ustawienia", con, "nazwa = ?", new String[] { String.valueOf(nazwa) });
    		if(result == 0)
    			result = (int) db.insertOrThrow("ustawienia", null, con);
    	
    	}
    	catch (SQLiteConstraintException ex)
    	{
    		result = (int) db.insertOrThrow("ustawienia", null, con);
    	}

		return result;
	}
	/**
	 * Returns the wartosc of the last matching row. It returns the empty string when no row
	 * matches or when any exception occurs, because the catch discards it.
	 */
	public String pobierzUstawienie(String nazwa)
	{	String ret="";

		try 
		{
		
			String selectQuery = "SELECT wartosc FROM ustawienia WHERE nazwa = ?";
	
			this.db = this.getReadableDatabase();
			Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(nazwa) });
	
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					ret = cursor.getString(0);
				} while (cursor.moveToNext());
	
			}
			if(cursor != null && !cursor.isClosed())
			{
			   cursor.close();
			}
		}
		catch(Exception e)
		{
			
		}
		return ret;
	}
	
	/**
	 * Upserts a user keyed on email: an existing email has all its fields overwritten, and
	 * otherwise a new row is inserted. The return value is the count of updated rows or the new
	 * row id.
	 */
	public int UserDane(String id, String imie,String email, String haslo, String tel, String grupa)
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("id", id);
		con.put("email", email);
		con.put("nazwa", imie);
		con.put("haslo", haslo);
		con.put("telefon", tel);
		con.put("grupa", grupa);
		
		this.db = this.getWritableDatabase();
		try
		{
			// The lookup is by email, so a changed email is treated as a new user and reaches the
			// insert.
			result = db.update("user", con, "email = ?", new String[] { String.valueOf(email) });
			if (result == 0)
				result = (int) db.insertOrThrow("user", null, con);
		} catch (SQLiteConstraintException e)
		{
			// The id is taken under another email: that row gets the new email.
			result = db.update("user", con, "id = ?", new String[] { String.valueOf(id) });
		}
		
		return result;
	}

	/**
	 * Sizes the array from getCount before the loop, so index i ends at count-1. Returns null, not
	 * an empty array, when the news table has no rows.
	 */
	public String[] PobierzTytuly()
	{
		String[] tytuly = null;
		String selectQuery = "SELECT tytul FROM news ";
		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst())
		{
			tytuly = new String[cursor.getCount()];
			int i = 0;
			do
			{
				tytuly[i] = cursor.getString(0);
				i++;
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return tytuly;
	}

	public String[] PobierzIkony()
	{
		String[] ikony = null;
		// Only pictures flagged with ikona = 1 are returned. The result is null when none are
		// flagged.
		String selectQuery = "SELECT nazwa FROM pictures WHERE ikona = 1";
		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst())
		{
			ikony = new String[cursor.getCount()];
			int i = 0;
			do
			{
				ikony[i] = cursor.getString(0);
				i++;
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return ikony;
	}
	/**
	 * Returns the picture names linked to one news id, or null when it has none.
	 */
	public String[] PobierzFoto(String id_news)
	{
		String[] zdjecia = null;
		String selectQuery = "SELECT nazwa FROM pictures WHERE id_news = ?";
		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(id_news) });

		if (cursor.moveToFirst())
		{
			zdjecia = new String[cursor.getCount()];
			int i = 0;
			do
			{
				zdjecia[i] = cursor.getString(0);
				i++;
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return zdjecia;
	}
	public String[] PobierzGeoWszystkie()
	{
		String[] geo = null;
		// WHERE 1 is always true, so the query reads geo from every news row.
		String selectQuery = "SELECT geo FROM news WHERE 1";
		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst())
		{
			geo = new String[cursor.getCount()];
			int i = 0;
			do
			{
				geo[i] = cursor.getString(0);
				i++;
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return geo;
	}
	/**
	 * Fills the map by column position 0 to 5, so the news table's column order must stay id,
	 * tytul, wstep, text, dojazd, geo. When several rows match, the last one read wins; when none
	 * match, null is returned.
	 */
	public HashMap<String, String> PobierzNews(String newsId)
	{	
		HashMap<String, String> map = null;

		String selectQuery = "SELECT * FROM news WHERE id= ?";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(newsId) });

		if (cursor.moveToFirst())
		{
			
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(0));
				map.put("tytul", cursor.getString(1));
				map.put("wstep", cursor.getString(2));
				map.put("text", cursor.getString(3));
				map.put("dojazd", cursor.getString(4));
				map.put("geo", cursor.getString(5));
				
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return map;
	}
	public String SprawdzIlosciOdpowiedzi(String user_id)
	{
		String ilosc_odpowiedzi="0";

		// Counts replies that belong to reports of the given user. The WHERE clause tests a column
		// of the joined report, so replies without a matching report are not counted. COUNT always
		// yields one row, so the result is a number string such as "0" or "3".
		String selectQueryodpowiedzi = "SELECT count(miasto_odpowiedzi.id) FROM miasto_odpowiedzi LEFT JOIN zgloszenie ON zgloszenie.id_systemprzyjete = miasto_odpowiedzi.id_systemprzyjete WHERE zgloszenie.id_user = ?";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQueryodpowiedzi, new String[] { String.valueOf(user_id) });

		if (cursor.moveToFirst())
		{
			
			do
			{
				ilosc_odpowiedzi = cursor.getString(0);
				
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return ilosc_odpowiedzi;
	}
	public String SprawdzIlosciPunktow(String user_id)
	{
		String ilosc_punktow="0";

		// SUM also yields one row when nothing matches, but its value is then NULL. In that case
		// the method returns null rather than the "0" default.
		String selectQuery = "SELECT SUM(punkty) FROM punkty WHERE id_user = ?";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(user_id) });

		if (cursor.moveToFirst())
		{
			
			do
			{
				ilosc_punktow = cursor.getString(0);
				
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return ilosc_punktow;
	}
	/**
	 * Returns the id as text, or "0" when no user has this email.
	 */
	public String SprawdzUserId(String user_email)
	{
		String user_id="0";

		String selectQuery = "SELECT id FROM user WHERE email = ?";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(user_email) });

		if (cursor.moveToFirst())
		{
			
			do
			{
				user_id = cursor.getString(0);
				
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return user_id;
	}
	/**
	 * Returns the matching user's id as an int, or 0 when the email and password pair is not
	 * found. The string "0" doubles as the no-match marker, so a stored id of 0 also gives 0.
	 */
	public int Zaloguj(String login, String haslo)
	{
		int i = 0;
		String user_id="0";

		String selectQuery = "SELECT id FROM user WHERE email = ? AND haslo = ?";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(login), String.valueOf(haslo) });

		if (cursor.moveToFirst())
		{
			
			do
			{
				user_id = cursor.getString(0);
				
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		if (user_id != null && !user_id.equals("0"))
		{
			// Integer.valueOf throws NumberFormatException if the stored id is not a decimal
			// integer.
			i = Integer.valueOf(user_id);
		}
		
		return i;
	}
	/**
	 * Maps the user row by position 0 to 5 (id, nazwa, email, haslo, telefon, grupa). The result
	 * is null when the id is not found.
	 */
	public HashMap<String, String> PobierzUser(String userId)
	{	
		HashMap<String, String> map = null;

		String selectQuery = "SELECT * FROM user WHERE id= ?";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(userId) });

		if (cursor.moveToFirst())
		{
			
			do
			{
				map = new HashMap<String, String>();

				map.put("id", cursor.getString(0));
				map.put("nazwa", cursor.getString(1));
				map.put("email", cursor.getString(2));
				map.put("haslo", cursor.getString(3));
				map.put("telefon", cursor.getString(4));
				map.put("grupa", cursor.getString(5));
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return map;
	}
	/**
	 * Stores a new report in zgloszenie with wyslane 0, id_katalogu "0" and id_systemprzyjete 0.
	 * It returns the new row id.
	 */
	public int Zgloszenia(String id_user,String tresc,String id_kategorii,String fotografia, String geo_lokacja, String geo_lokacja_user)
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("id_user", id_user);
		con.put("tresc", tresc);
		con.put("id_kategorii", id_kategorii);
		con.put("fotografia", fotografia);
		con.put("geo_lokacja", geo_lokacja);
		con.put("geo_lokacja_user", geo_lokacja_user);
		con.put("wyslane", 0);
		con.put("id_katalogu","0");
		con.put("id_systemprzyjete",0);
		// The timestamp is local time in the yyyy/MM/dd HH:mm:ss format. java.sql.Date extends
		// java.util.Date, so the formatter also prints the time of day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String currentDateandTime = sdf.format(new Date(System.currentTimeMillis()));
        con.put("data_zgloszenia",currentDateandTime);

		this.db = this.getWritableDatabase();
		try
		{
			result = (int) db.insertOrThrow("zgloszenie", null, con);
			// Runs only after a successful insert, and saves the same timestamp under the setting
			// key data_ostatni_alert.
			MySingl.getInstance().zapiszUstawienie("data_ostatni_alert",currentDateandTime);
		} catch (SQLiteConstraintException e)
		{
			result = (int) db.insertOrThrow("zgloszenie", null, con);
		}
		return result;
	}
	/**
	 * Updates the three tracking columns of one report by its id. It returns the number of rows
	 * changed, which is 0 when the id is unknown or when the update hits a constraint.
	 */
	public int UpdateZgloszenie(String id,String wyslane, String id_katalogu, String id_systemprzyjete)
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("wyslane", wyslane);
		con.put("id_katalogu",id_katalogu);
		con.put("id_systemprzyjete",id_systemprzyjete);

		this.db = this.getWritableDatabase();
		try
		{

			result = db.update("zgloszenie", con, "id = ?", new String[] { String.valueOf(id) });
		
		} catch (SQLiteConstraintException e)
		{

		}
		return result;
	}
	/**
	 * Changes only the wyslane value of the report and leaves the row in the table. The chosen
	 * value decides which report lists show the report.
	 */
	public int UsunZgloszenie(String id,String wyslane)
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("wyslane", wyslane);
		
		this.db = this.getWritableDatabase();
		try
		{

			result = db.update("zgloszenie", con, "id = ?", new String[] { String.valueOf(id) });
		
		} catch (SQLiteConstraintException e)
		{

		}
		return result;
	}
	/**
	 * Maps by position; index 10 holds the report timestamp and is returned under the key data.
	 * The result is null when the id is not found.
	 */
	public HashMap<String, String> PobierzZgloszenie(String id)
	{	
		HashMap<String, String> map = null;

		String selectQuery = "SELECT * FROM zgloszenie WHERE id= ?";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

		if (cursor.moveToFirst())
		{
			
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(0));
				map.put("id_user", cursor.getString(1));
				map.put("tresc", cursor.getString(2));
				map.put("id_kategorii", cursor.getString(3));
				map.put("fotografia", cursor.getString(4));
				map.put("geo_lokacja", cursor.getString(5));
				map.put("geo_lokacja_user", cursor.getString(6));
				map.put("data", cursor.getString(10));
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return map;
	}
	/**
	 * Upserts the status of one accepted report keyed on id_systemprzyjete, so there is at most
	 * one status row per key when each write goes through here.
	 */
	public int Status(String id_systemprzyjete,String status, String data )
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("id_systemprzyjete", id_systemprzyjete);
		con.put("status", status);
		con.put("data", data);
		
		this.db = this.getWritableDatabase();
		try
		{
			result = db.update("zgloszenie_status", con, "id_systemprzyjete = ?", new String[] { String.valueOf(id_systemprzyjete) });
			if (result == 0)
				result = (int) db.insertOrThrow("zgloszenie_status", null, con);
		} catch (SQLiteConstraintException e)
		{
			result = (int) db.insertOrThrow("zgloszenie_status", null, con);
		}
		return result;
	}
	/**
	 * Always inserts, so calling it twice with the same values stores two reply rows. It returns
	 * the new row id.
	 */
	public int Odpowiedzi(String id_systemprzyjete,String tresc,String data)
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("id_systemprzyjete", id_systemprzyjete);
		con.put("tresc", tresc);
		con.put("data", data);
		
		this.db = this.getWritableDatabase();
		try
		{
			result = (int) db.insertOrThrow("miasto_odpowiedzi", null, con);
		} catch (SQLiteConstraintException e)
		{
			result = (int) db.insertOrThrow("miasto_odpowiedzi", null, con);
		}
		return result;
	}
	/**
	 * Upserts points keyed on id_systemprzyjete. A second award for the same report overwrites the
	 * first, including its id_user and date.
	 */
	public int Punkty(String id_systemprzyjete,String id_user,String punkty,String data_przyznania)
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("id_systemprzyjete", id_systemprzyjete);
		con.put("id_user", id_user);
		con.put("punkty", punkty);
		con.put("data_przyznania", data_przyznania);
		
		this.db = this.getWritableDatabase();
		try
		{
			result = db.update("punkty", con,"id_systemprzyjete = ?", new String[] { String.valueOf(id_systemprzyjete) });
			if (result == 0)
				result = (int) db.insertOrThrow("punkty", null, con);
		} catch (SQLiteConstraintException e)
		{
			result = (int) db.insertOrThrow("punkty", null, con);
		}
		return result;
	}
	/**
	 * Upserts a category by id and returns the updated row count or the new row id.
	 */
	public int Kategorie(String id,String nazwa)
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("id", id);
		con.put("nazwa", nazwa);
		
		this.db = this.getWritableDatabase();
		try
		{
			result = db.update("miasto_kategorie", con, "id = ?", new String[] { String.valueOf(id) });
			if (result == 0)
				result = (int) db.insertOrThrow("miasto_kategorie", null, con);
		} catch (SQLiteConstraintException e)
		{
			result = (int) db.insertOrThrow("miasto_kategorie", null, con);
		}
		return result;
	}
	/**
	 * Upserts a group by id, in the same way as Kategorie.
	 */
	public int Grupy(String id,String nazwa)
	{
		int result = 0;

		ContentValues con = new ContentValues();
		con.put("id", id);
		con.put("nazwa", nazwa);
		
		this.db = this.getWritableDatabase();
		try
		{
			result = db.update("miasto_grupy", con, "id = ?", new String[] { String.valueOf(id) });
			if (result == 0)
				result = (int) db.insertOrThrow("miasto_grupy", null, con);
		} catch (SQLiteConstraintException e)
		{
			result = (int) db.insertOrThrow("miasto_grupy", null, con);
		}
		return result;
	}
	/**
	 * Each row replaces the map, so the result holds the id and name of the last row read, or null
	 * when the table is empty.
	 */
	public HashMap<String, String> PobierzGrupy()
	{	
		HashMap<String, String> map = null;
		

		String selectQuery = "SELECT * FROM miasto_grupy WHERE 1";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst())
		{
			
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(0));
				map.put("nazwa", cursor.getString(1));
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return map;
	}

	/**
	 * Builds one map per category row, in the order the query returns them. The list is null
	 * rather than empty when there are no categories.
	 */
	public ArrayList<HashMap<String, String>> PobierzKategorie()
	{	
		ArrayList<HashMap<String, String>> kategorie = null;
		HashMap<String, String> map;

		String selectQuery = "SELECT * FROM miasto_kategorie WHERE 1";

		this.db = this.getReadableDatabase();
		Cursor cursor = this.db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst())
		{
			kategorie = new ArrayList<HashMap<String, String>>();
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(0));
				map.put("nazwa", cursor.getString(1));
				kategorie.add(map);
				
			} while (cursor.moveToNext());

		}
		if(cursor != null && !cursor.isClosed())
		{
		   cursor.close();
		}
		return kategorie;
	}
	
	/**
	 * Returns every report of the user whatever its wyslane value. Column 7 is wyslane.
	 */
	public ArrayList<HashMap<String, String>> PobierzListeZgloszen(String userID)
	   {
		   ArrayList<HashMap<String, String>> zgloszenia = null;
		   HashMap<String, String> map;
		   String selectQuery = "SELECT * FROM zgloszenie AS z WHERE id_user = ?";

		   this.db = this.getReadableDatabase();
		   Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(userID) });

		   if (cursor.moveToFirst())
		   {	
			   zgloszenia = new ArrayList<HashMap<String, String>>();
			   do
			   {
				   map = new HashMap<String, String>();
				   map.put("id", cursor.getString(0));
				   map.put("id_user", cursor.getString(1));
				   map.put("tresc", cursor.getString(2));
				   map.put("id_kategorii", cursor.getString(3));
				   map.put("fotografia", cursor.getString(4));
			
				   map.put("wyslane", cursor.getString(7));
				   zgloszenia.add(map);
				
			   } while (cursor.moveToNext());

		   }
		   if(cursor != null && !cursor.isClosed())
		   {
			   cursor.close();
		   }
		   return zgloszenia;
	   }
	
	public ArrayList<HashMap<String, String>> PobierzListeZgloszenWyslanych(String userID)
	   {
		   ArrayList<HashMap<String, String>> zgloszenia = null;
		   HashMap<String, String> map;
		   // z.* fills indexes 0 to 10, so the status added by the join lands at index 11. The
		   // LEFT JOIN keeps sent reports that have no status row, and their status is null.
		   String selectQuery = "SELECT z.*, z_stat.status FROM zgloszenie AS z LEFT JOIN zgloszenie_status AS z_stat ON z_stat.id_systemprzyjete = z.id_systemprzyjete WHERE id_user = ? AND wyslane = 1 ORDER BY id DESC";

		   this.db = this.getReadableDatabase();
		   Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(userID) });

		   if (cursor.moveToFirst())
		   {	
			   zgloszenia = new ArrayList<HashMap<String, String>>();
			   do
			   {
				   map = new HashMap<String, String>();
				   map.put("id", cursor.getString(0));
				   map.put("id_user", cursor.getString(1));
				   map.put("tresc", cursor.getString(2));
				   map.put("id_kategorii", cursor.getString(3));
				   map.put("fotografia", cursor.getString(4));			
				   map.put("wyslane", cursor.getString(7));
				   map.put("id_systemprzyjete", cursor.getString(9));
				   map.put("data_zgloszenia", cursor.getString(10));
				   map.put("status", cursor.getString(11));
				   zgloszenia.add(map);
				
			   } while (cursor.moveToNext());

		   }
		   if(cursor != null && !cursor.isClosed())
		   {
			   cursor.close();
		   }
		   return zgloszenia;
	   }
	
	public ArrayList<HashMap<String, String>> PobierzListeZgloszenNadawcza(String userID)
	   {
		   ArrayList<HashMap<String, String>> zgloszenia = null;
		   HashMap<String, String> map;
		   // Lists only reports with wyslane between -99 and 0. A value of 1 or more (sent), or of
		   // -100 or less, keeps a report out of this list.
		   String selectQuery = "SELECT * FROM zgloszenie AS z WHERE id_user = ? AND wyslane < 1 AND wyslane > -100 ORDER BY id DESC";

		   this.db = this.getReadableDatabase();
		   Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(userID) });

		   if (cursor.moveToFirst())
		   {	
			   zgloszenia = new ArrayList<HashMap<String, String>>();
			   do
			   {
				   map = new HashMap<String, String>();
				   map.put("id", cursor.getString(0));
				   map.put("id_user", cursor.getString(1));
				   map.put("tresc", cursor.getString(2));
				   map.put("id_kategorii", cursor.getString(3));
				   map.put("fotografia", cursor.getString(4));			
				   map.put("wyslane", cursor.getString(7));
				   map.put("id_systemprzyjete", cursor.getString(9));
				   map.put("data_zgloszenia", cursor.getString(10));
				   // These rows have no joined status, so a fixed label is shown in its place.
				   map.put("status", "zapisane lokalnie");
				   zgloszenia.add(map);
				
			   } while (cursor.moveToNext());

		   }
		   if(cursor != null && !cursor.isClosed())
		   {
			   cursor.close();
		   }
		   return zgloszenia;
	   }
	
    public ArrayList<HashMap<String, String>> PobierzListeZgloszenZOdpowiedziami(String userID)
	   {
		   ArrayList<HashMap<String, String>> zgloszenia = null;
		   HashMap<String, String> map;
		   // The IN subquery keeps only reports whose id_systemprzyjete appears in at least one
		   // reply row, newest id first.
		   String selectQuery = "SELECT z.* FROM zgloszenie AS z WHERE z.id_user = ? AND z.id_systemprzyjete IN (SELECT id_systemprzyjete FROM miasto_odpowiedzi) ORDER BY z.id DESC";

		   this.db = this.getReadableDatabase();
		   Cursor cursor = this.db.rawQuery(selectQuery, new String[] { String.valueOf(userID) });

		   if (cursor.moveToFirst())
		   {	
			   zgloszenia = new ArrayList<HashMap<String, String>>();
			   do
			   {
				   map = new HashMap<String, String>();
				   map.put("id", cursor.getString(0));
				   map.put("id_user", cursor.getString(1));
				   map.put("tresc", cursor.getString(2));
				   map.put("id_kategorii", cursor.getString(3));
				   map.put("fotografia", cursor.getString(4));			
				   map.put("wyslane", cursor.getString(7));
				   zgloszenia.add(map);
				
			   } while (cursor.moveToNext());

		   }
		   if(cursor != null && !cursor.isClosed())
		   {
			   cursor.close();
		   }
		   return zgloszenia;
	   }
}
