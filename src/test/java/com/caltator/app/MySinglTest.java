/*
 * Runs MySingl's database calls on the installed bundled database and checks their results. Most
 * tests are short chains: one call's effect is asserted through the value another call reads back.
 * Device calls are driven through Robolectric shadows of the connectivity, location and
 * content-resolver services. The last tests run initInstance and initDB again over an installed
 * database to check when it is kept and when it is replaced.
 */
package com.caltator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.caltator.tajemnicepomorza.Ekran;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

/** MySingl's calls on the bundled database, after the app's own start. */
public class MySinglTest extends Ekran {

	/**
	 * Field initialisers run for each test instance, so both fields are read after Robolectric has
	 * started the application.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final MySingl singl = MySingl.getInstance();

	@Test
	public void settingsAreSavedReplacedAndUnknownOnesAreEmpty() {
		singl.zapiszUstawienie("jezyk", "pl");
		// Saving the same key twice keeps only the second value, so "en" replaces "pl" rather than
		// adding a row.
		singl.zapiszUstawienie("jezyk", "en");
		assertEquals("en", singl.pobierzUstawienie("jezyk"));
		// An unknown key reads as "", not null.
		assertEquals("", singl.pobierzUstawienie("brak"));
	}

	@Test
	public void usersAreSavedByEmailAndLogIn() {
		singl.userDane("7", "Jan", "jan@example.com", "tajne", "123", "2");
		// A second call for id "7" returns 1 and replaces nazwa and telefon with the new values.
		assertEquals(1, singl.userDane("7", "Janek", "jan@example.com", "tajne", "456", "2"));
		HashMap<String, String> user = singl.pobierzUser("7");
		assertEquals("Janek", user.get("nazwa"));
		assertEquals("456", user.get("telefon"));
		// zaloguj returns the numeric id for a matching email and password, and 0 for a wrong
		// password.
		assertEquals(7, singl.zaloguj("jan@example.com", "tajne"));
		assertEquals(0, singl.zaloguj("jan@example.com", "zle"));
		// ustawUserEmail picks the current user. pobierzUserId gives that user's id as a string,
		// or "0" when the email matches no one.
		singl.ustawUserEmail("jan@example.com");
		assertEquals("7", singl.pobierzUserId());
		singl.ustawUserEmail("nikt@example.com");
		assertEquals("0", singl.pobierzUserId());
		// The email changes under the same id, and login follows the new email.
		assertEquals(1, singl.userDane("7", "Janek", "janek@example.com", "tajne", "456", "2"));
		assertEquals(7, singl.zaloguj("janek@example.com", "tajne"));
	}

	@Test
	public void reportsAreSavedUpdatedAndListedBySendingState() {
		// zgloszenia returns the new report's id, which the other report calls take as a string.
		// Of the two geo strings, the second is the one read back as geo_lokacja_user.
		int id = singl.zgloszenia("7", "Dziura", "3", "foto.jpg", "53.4,14.5", "53.5,14.6");
		HashMap<String, String> zgloszenie = singl.pobierzZgloszenie(String.valueOf(id));
		assertEquals("Dziura", zgloszenie.get("tresc"));
		assertEquals("53.5,14.6", zgloszenie.get("geo_lokacja_user"));
		// Saving a report also stores its data value as the setting data_ostatni_alert.
		assertEquals(zgloszenie.get("data"), singl.pobierzUstawienie("data_ostatni_alert"));
		assertEquals("zapisane lokalnie", singl.pobierzListeZgloszenNadawcza("7").get(0).get("status"));
		// The sent list is null, not empty, while nothing has been sent.
		assertNull(singl.pobierzListeZgloszenWyslanych("7"));

		int drugie = singl.zgloszenia("7", "Lampa", "3", "", "", "");
		// The last argument "99" links the local report to system id 99. status, odpowiedzi and
		// punkty refer to it by that id later.
		assertEquals(1, singl.updateZgloszenie(String.valueOf(id), "1", "4", "99"));
		singl.status("99", "przyjete", "2026-01-01");
		HashMap<String, String> wyslane = singl.pobierzListeZgloszenWyslanych("7").get(0);
		assertEquals(Arrays.asList("Dziura", "99", "przyjete"),
				Arrays.asList(wyslane.get("tresc"), wyslane.get("id_systemprzyjete"), wyslane.get("status")));
		// After the update and a status, the first report is in the sent list and only the second
		// report is left outgoing.
		assertEquals(1, singl.pobierzListeZgloszenNadawcza("7").size());
		singl.status("99", "zamkniete", "2026-01-05");
		// A second status for the same system id replaces the first: the sent list still holds one
		// report, now with the later status.
		assertEquals(1, singl.pobierzListeZgloszenWyslanych("7").size());
		assertEquals("zamkniete", singl.pobierzListeZgloszenWyslanych("7").get(0).get("status"));

		// After removal the outgoing list is null again, while pobierzListeZgloszen still lists
		// both reports.
		assertEquals(1, singl.usunZgloszenie(String.valueOf(drugie), "-100"));
		assertNull(singl.pobierzListeZgloszenNadawcza("7"));
		assertEquals(2, singl.pobierzListeZgloszen("7").size());
		// The list with answers is null until odpowiedzi stores one for system id 99.
		assertNull(singl.pobierzListeZgloszenZOdpowiedziami("7"));
		singl.odpowiedzi("99", "Naprawimy", "2026-01-02");
		assertEquals("Dziura", singl.pobierzListeZgloszenZOdpowiedziami("7").get(0).get("tresc"));
	}

	@Test
	public void answersAndPointsAreCountedForTheUserSet() {
		singl.userDane("7", "Jan", "jan@example.com", "tajne", "", "");
		int id = singl.zgloszenia("7", "Dziura", "3", "", "", "");
		singl.updateZgloszenie(String.valueOf(id), "1", "4", "99");
		singl.ustawUserEmail("jan@example.com");
		// Points read null, not "0", before any punkty call.
		assertNull(singl.sprawdzIloscPunktow());
		singl.odpowiedzi("99", "Naprawimy", "2026-01-02");
		singl.odpowiedzi("99", "Naprawione", "2026-01-03");
		singl.punkty("99", "7", "10", "2026-01-03");
		singl.punkty("99", "7", "15", "2026-01-04");
		singl.punkty("100", "7", "5", "2026-01-05");
		// Both answers to system id 99 count, giving "2".
		assertEquals("2", singl.sprawdzIloscOdpowiedzi());
		// A second punkty for the same system id replaces its points, so the total is 15 for 99
		// plus 5 for 100, which is "20", not 30.
		assertEquals("20", singl.sprawdzIloscPunktow());
	}

	@Test
	public void categoriesAndGroupsAreSavedByIdAndListed() {
		// pobierzKategorie is null while no category is saved.
		assertNull(singl.pobierzKategorie());
		singl.kategorie("1", "Drogi");
		singl.kategorie("2", "Zielen");
		// Saving id "1" again renames it instead of adding a row, so two ids give size 2, with id
		// "1" first here.
		singl.kategorie("1", "Drogi i chodniki");
		assertEquals(2, singl.pobierzKategorie().size());
		assertEquals("Drogi i chodniki", singl.pobierzKategorie().get(0).get("nazwa"));
		assertEquals("2", singl.pobierzKategorie().get(1).get("id"));
		singl.grupy("1", "Mieszkancy");
		singl.grupy("2", "Radni");
		// pobierzGrupy returns one map. With ids "1" and "2" saved, it is group "2"'s.
		assertEquals("Radni", singl.pobierzGrupy().get("nazwa"));
	}

	@Test
	public void deviceAndHelperCalls() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int typ : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			shadowOf(cm).setNetworkInfo(typ, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, typ, 0, false, false));
		}
		// With both networks disconnected and none active, isConnectedInt gives 0 and isConnected
		// gives false.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, singl.isConnectedInt());
		assertFalse(singl.isConnected());
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
		// Mobile alone gives 2. Once WiFi is also connected the result is 1, so WiFi is checked
		// first.
		assertEquals(2, singl.isConnectedInt());
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		assertEquals(1, singl.isConnectedInt());
		assertTrue(singl.isConnected());
		// toogleInternetStatus flips the flag that isConnected returns. isConnectedInt still reads
		// the network state and stays at 1.
		singl.toogleInternetStatus();
		assertFalse(singl.isConnected());
		assertEquals(1, singl.isConnectedInt());

		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// sprawdzGPS and sprawdzLokalizacje both follow the GPS provider's enabled state.
		assertTrue(singl.sprawdzGPS());
		assertTrue(singl.sprawdzLokalizacje());
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(singl.sprawdzLokalizacje());

		// MD5 returns the digest as 32 lowercase hex digits.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", singl.MD5("abc"));
		// Lines are joined with their breaks dropped, so "a\nb" becomes "ab". A failing read
		// returns null instead of throwing.
		assertEquals("ab", singl.przygotujOdpowiedz(new ByteArrayInputStream("a\nb".getBytes())).toString());
		assertNull(singl.przygotujOdpowiedz(new InputStream() {
			public int read() throws java.io.IOException {
				throw new java.io.IOException();
			}
		}));

		Uri zdjecie = Uri.parse("content://galeria/zdjecia/5");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] { { "/sdcard/DCIM/ratusz.jpg" } });
		shadowOf(app.getContentResolver()).setCursor(zdjecie, cursor);
		// For a content Uri the name comes from the resolver's DATA column. The full path is kept
		// and later returned by pobierzZdjecieAnkiety.
		assertEquals("ratusz.jpg", singl.getFileNameByUri(zdjecie));
		assertEquals("/sdcard/DCIM/ratusz.jpg", singl.pobierzZdjecieAnkiety().toString());
		for (String kolumna : new String[] { "_display_name", MediaStore.Images.Media.DATA }) {
			RoboCursor bezSciezki = new RoboCursor();
			bezSciezki.setColumnNames(Arrays.asList(kolumna));
			bezSciezki.setResults(new Object[][] { { null } });
			shadowOf(app.getContentResolver()).setCursor(zdjecie, bezSciezki);
			// A null in either the display-name or the DATA column gives "unknown".
			assertEquals("unknown", singl.getFileNameByUri(zdjecie));
		}
		// A file Uri gives its last path segment, and another scheme gets "unknown_" in front of
		// it.
		assertEquals("most.jpg", singl.getFileNameByUri(Uri.parse("file:///sdcard/most.jpg")));
		assertEquals("unknown_most.jpg", singl.getFileNameByUri(Uri.parse("http://example.com/most.jpg")));

		singl.showSS("53.4,14.5");
		// The toast embeds the geo string it is given.
		assertEquals("GPS działa 53.4,14.5 llkk", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSecondStartOpensTheCopiedDatabase() {
		singl.zapiszUstawienie("jezyk", "pl");
		MySingl.initInstance(app);
		MySingl.getInstance().initDB();
		// A second initInstance and initDB over the installed database keep its data, so the
		// setting saved before is still read back.
		assertEquals("pl", MySingl.getInstance().pobierzUstawienie("jezyk"));
	}

	@Test
	public void anOlderInstalledDatabaseIsReplacedByTheBundledOne() {
		File baza = app.getDatabasePath("baza");
		SQLiteDatabase stara = SQLiteDatabase.openDatabase(baza.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// The installed copy loses news row 3 and is marked version 1. The title count of 3 after
		// initDB shows it was replaced by the bundled copy.
		stara.execSQL("DELETE FROM news WHERE id = 3");
		stara.setVersion(1);
		stara.close();

		MySingl.initInstance(app);
		MySingl.getInstance().initDB();
		assertEquals(3, MySingl.getInstance().pobierzTytuly().length);
	}

	@Test
	public void openDataBaseOpensTheInstalledDatabaseReadOnly() {
		new DataBaseHelper(app).openDataBase();
		app.deleteDatabase("baza");
		try {
			// Once the file is deleted, opening throws SQLiteException without creating the file
			// again.
			new DataBaseHelper(app).openDataBase();
			throw new AssertionError("opened a database that is not there");
		} catch (SQLiteException e) {
			assertFalse(app.getDatabasePath("baza").exists());
		}
	}
}
