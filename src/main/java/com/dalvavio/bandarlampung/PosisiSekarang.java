/*
 * Shows the user's current position on a Google map together with its street address. onCreate
 * requests updates from both the GPS and network providers and covers the screen with a progress
 * dialog. A fix handled in onLocationChanged moves the camera, reverse-geocodes the point, fills
 * tvAlamat, dismisses the dialog, stops the updates and adds a marker. onDestroy also removes
 * updates and dismisses the dialog, so leaving before any fix arrives does not leave the listener
 * registered.
 */
package com.dalvavio.bandarlampung;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Document;

public class PosisiSekarang extends FragmentActivity implements LocationListener {
	private GoogleMap map;
	private LocationManager locationManager;
	private double tempLat, tempLng;
	private String provider, LocName, alamat;
	private Marker yourLoc;
	private boolean isTravelingToParis = false;
	private Polyline newPolyline;
	private LatLng fromPosition;
    private LatLng toPosition;
    private LatLngBounds latlngBounds;
    TextView tvAlamat;
    private int width, height;
    GMapV2Direction v2GetRouteDirection;
    Document document;
    MarkerOptions markerOptions;
    String duration,distance,startAdd,endAdd;
    ProgressDialog dialog;
    int durationV,distanceV;
    private Button bNavigation;
    int SetMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posisi_sekarang);
        
        ActionBar actionBar = getActionBar();
        ColorDrawable ColorDraw = new ColorDrawable(Color.parseColor("#075E54"));
        actionBar.setBackgroundDrawable(ColorDraw);
        
		tvAlamat = (TextView) findViewById(R.id.tvAlamat);
        
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        
        provider = LocationManager.GPS_PROVIDER;
        
        locationManager.getLastKnownLocation(provider);
        
        // The layout must contain the map fragment with id petaSekarang.
        map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
                R.id.petaSekarang)).getMap();
        
        // Both providers report to this activity, spaced at least 400 ms apart and after 1 m of
        // movement. Whichever delivers first triggers onLocationChanged.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 400, 1, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 400, 1, this);
        
        dialog = new ProgressDialog(this);
        dialog.setMessage("Mohon Tunggu... \nMencari sinyal GPS");
        // The dialog cannot be cancelled and is only dismissed in onLocationChanged or onDestroy, so
        // it stays until a fix arrives or the screen goes.
        dialog.setCancelable(false);
        dialog.setInverseBackgroundForced(false);
        dialog.show();
        
        map.setMyLocationEnabled(true);
        
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing updates here covers the case where the screen closes before any fix has
		// arrived.
		locationManager.removeUpdates(this);
		dialog.dismiss();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    public void onLocationChanged(Location loc) {

        LatLng myLocation = new LatLng(loc.getLatitude(), loc.getLongitude());
        // The camera moves before the address lookup, so the map jumps as soon as a fix arrives.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 12));
        Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
        // Stays "Not Found" when the geocoder returns no address or throws IOException.
        alamat = "Not Found";

        try {
            // Asks for at most one address for this point.
            List<Address> addresses = gcd.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0){
            	alamat = "";
            	Address address = addresses.get(0);
                // getMaxAddressLineIndex() is the last valid index, so it is included
                for(int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    // Each line is followed by ", ", so lines "A" and "B" give "A, B, ".
                    alamat += address.getAddressLine(i) + ", ";
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        tvAlamat.setText(alamat);
        dialog.dismiss();
        // Stopping updates here means later fixes do not move the camera again or add more
        // markers.
        locationManager.removeUpdates(this);
        map.addMarker(new MarkerOptions().position(myLocation).title("Lokasi Anda").snippet(alamat)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.img_mulai)));
    }

	/**
	 * Provider and status changes are ignored; only location fixes drive the screen.
	 */
	@Override
	public void onProviderDisabled(String provider) {	
	}

	@Override
	public void onProviderEnabled(String provider) {	
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {		
	}

}
