/*
 * Tests the current-position screen with a shadowed Geocoder and Robolectric's location manager.
 * fixAt opens the screen from the main menu, sets the addresses the geocoder will answer, delivers
 * one network fix at (-5.42, 105.26) and idles the main looper. It then checks that the waiting
 * dialog closed, listening stopped and one marker stands at the fix. The last test leaves the
 * screen before any fix arrives.
 */
package com.dalvavio.bandarlampung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Registers the geocoder shadow for every test here, so every address lookup returns
 * AlamatGeocoder.addresses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PosisiSekarangTest.AlamatGeocoder.class)
public class PosisiSekarangTest {

    /** The platform's geocoder, answering with the addresses that a test sets. */
    @Implements(Geocoder.class)
    public static class AlamatGeocoder {
        /**
         * The field is static, so the shadow instance Robolectric creates sees it. fixAt sets it
         * before the fix, since the lookup happens while the fix is handled.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /** Opens the screen from the main menu, hands it a fix there and returns its address text. */
    static String fixAt(List<Address> addresses) {
        MenuUtama menu = Robolectric.setupActivity(MenuUtama.class);
        menu.findViewById(R.id.btPosisiSekarang).performClick();
        PosisiSekarang posisi = Robolectric.buildActivity(PosisiSekarang.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must already be showing before any fix arrives.
        assertTrue(dialog.isShowing());
        AlamatGeocoder.addresses = addresses;
        ShadowLocationManager lm = shadowOf((LocationManager) posisi.getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(-5.42);
        fix.setLongitude(105.26);
        lm.simulateLocation(fix);
        // Runs anything pending on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // No listener remains after the first fix, so later fixes reach nothing.
        assertTrue(lm.getLocationUpdateListeners().isEmpty());
        GoogleMap map = ((SupportMapFragment) posisi.getSupportFragmentManager()
                .findFragmentById(R.id.petaSekarang)).getMap();
        assertEquals(1, map.getMarkers().size());
        Marker lokasi = map.getMarkers().get(0);
        assertEquals(new LatLng(-5.42, 105.26), lokasi.getPosition());
        assertEquals("Lokasi Anda", lokasi.getTitle());
        assertEquals(R.drawable.img_mulai, lokasi.getIcon().resourceId);
        return ((TextView) posisi.findViewById(R.id.tvAlamat)).getText().toString();
    }

    @Test
    public void firstFixShowsItsAddressAndMarksIt() {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "A");
        address.setAddressLine(1, "B");
        List<Address> addresses = new ArrayList<Address>();
        addresses.add(address);
        // Each address line is followed by ", ", the last one included.
        assertEquals("A, B, ", fixAt(addresses));
    }

    @Test
    public void placeWithNoAddressShowsNotFound() {
        assertEquals("Not Found", fixAt(new ArrayList<Address>()));
        assertEquals("Not Found", fixAt(null));
    }

    @Test
    public void leavingBeforeAFixStopsListening() {
        // The screen is built without an intent and is never sent a fix.
        ActivityController<PosisiSekarang> screen = Robolectric.buildActivity(PosisiSekarang.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLocationManager lm = shadowOf((LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE));
        assertFalse(lm.getLocationUpdateListeners().isEmpty());
        // Leaving must remove the location listener and dismiss the dialog, even with no fix.
        screen.pause().stop().destroy();
        assertTrue(lm.getLocationUpdateListeners().isEmpty());
        assertFalse(dialog.isShowing());
    }
}
