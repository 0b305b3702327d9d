/*
 * Loads a road graph from the SQLite table named by the "graph" extra and finds the shortest way
 * between two tapped points. bacaGraph runs once in onCreate and fills four parallel stores
 * indexed by table row k: simpul_awal, simpul_tujuan, jalur and bobot. onMapClick alternates
 * between taps: the first snaps to the nearest node as the start, and the second snaps the
 * destination and passes dijkstra's row list to drawJalur. The two chosen nodes travel to
 * drawJalur through the __global_ fields.
 */
package com.dalvavio.bandarlampung;

import android.app.ActionBar;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Route search: the first tap on the map sets the start, the second the destination; the shortest
 * way between their nearest nodes over the graph table named by "graph" is drawn.
 */
public class MainActivity extends FragmentActivity implements GoogleMap.OnMapClickListener {
	GoogleMap googleMap;
	SQLHelper dbHelper;
	String table_graph;
	
	/**
	 * Node ids picked by the latest taps; drawJalur reads them to catch a start and end on the
	 * same node.
	 */
	public int __global_simpul_awal, __global_simpul_akhir;
	/**
	 * fromPosition null means no start yet; toPosition non-null means a way was already asked for,
	 * so the next tap starts over.
	 */
	public LatLng fromPosition, toPosition;
	
	/** Row k of the graph table: the edge simpul_awal[k] -> simpul_tujuan[k] and its points. */
	int[] simpul_awal, simpul_tujuan;
	/**
	 * Entry k holds row k's points in stored order; simpulTerdekat and drawJalur rely on this
	 * index matching the arrays.
	 */
	List<List<LatLng>> jalur = new ArrayList<List<LatLng>>();
	double[] bobot;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		ActionBar actionBar = getActionBar();
        ColorDrawable ColorDraw = new ColorDrawable(Color.parseColor("#075E54"));
        actionBar.setBackgroundDrawable(ColorDraw);
        
        Intent i = getIntent();
		// Goes into the SQL text of bacaGraph as it stands, so it must name a table with columns
		// simpul_awal, simpul_tujuan and jalur.
		table_graph = i.getStringExtra("graph"); //graph_brt/graph_dalvavio
		
		googleMap = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.petaCari)).getMap();
		googleMap.setMyLocationEnabled(true);
		googleMap.setOnMapClickListener(this);
		
		dbHelper = new SQLHelper(this);
		// bacaGraph must finish before the first tap. A row with bad JSON stops reading at that
		// row, and the exception is only printed.
		try {
			bacaGraph();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/** Reads every edge of the graph table, weighing each by the length of its line. */
	public void bacaGraph() throws JSONException {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT simpul_awal, simpul_tujuan, jalur FROM " + table_graph, null);
		simpul_awal = new int[cursor.getCount()];
		simpul_tujuan = new int[cursor.getCount()];
		bobot = new double[cursor.getCount()];
		float[] jarak = new float[1];
		for (int k = 0; cursor.moveToNext(); k++) {
			simpul_awal[k] = cursor.getInt(0);
			simpul_tujuan[k] = cursor.getInt(1);
			// Column 2 holds JSON such as {"coordinates": [[-5.40, 105.25], [-5.39, 105.26]]}, and
			// each pair is read latitude first.
			JSONArray jArrCoordinates = new JSONObject(cursor.getString(2)).getJSONArray("coordinates");
			List<LatLng> lat_lng = new ArrayList<LatLng>();
			for (int w = 0; w < jArrCoordinates.length(); w++) {
				JSONArray refArr = jArrCoordinates.getJSONArray(w);
				lat_lng.add(new LatLng(refArr.getDouble(0), refArr.getDouble(1)));
				// The first point has no predecessor, so a row with a single point keeps its
				// starting weight of 0.
				if (w > 0) {
					Location.distanceBetween(lat_lng.get(w - 1).latitude, lat_lng.get(w - 1).longitude,
							lat_lng.get(w).latitude, lat_lng.get(w).longitude, jarak);
					bobot[k] += jarak[0];
				}
			}
			jalur.add(lat_lng);
		}
		cursor.close();
		db.close();
	}
	
	@Override
	public void onMapClick(LatLng point) {
		// Example: taps one and two draw a way, and tap three clears the map and becomes a new
		// start.
		if (fromPosition == null || toPosition != null) {	//awal, atau mulai lagi
			googleMap.clear();
			fromPosition = point;
			toPosition = null;
			__global_simpul_awal = simpulTerdekat(point);
			googleMap.addMarker(new MarkerOptions().position(point).title("Posisi Awal"));
		} else {
			toPosition = point;
			__global_simpul_akhir = simpulTerdekat(point);
			googleMap.addMarker(new MarkerOptions().position(point).title("Posisi Tujuan"));
			drawJalur(dijkstra(__global_simpul_awal, __global_simpul_akhir));
		}
	}
	
	/** The node nearest to the point; a node stands at the first point of its outgoing rows. */
	public int simpulTerdekat(LatLng point) {
		int simpul = -1;
		float terdekat = Float.MAX_VALUE;
		float[] jarak = new float[1];
		// A node reached only as a destination is never returned, and strict < keeps the first row
		// of a tie. Example: a tap at (-5.40, 105.25) is 0 m from the start of rows 1->2 and 1->3,
		// so it gives node 1.
		for (int k = 0; k < simpul_awal.length; k++) {
			LatLng posisi = jalur.get(k).get(0);
			Location.distanceBetween(point.latitude, point.longitude, posisi.latitude, posisi.longitude, jarak);
			if (jarak[0] < terdekat) {
				terdekat = jarak[0];
				simpul = simpul_awal[k];
			}
		}
		return simpul;
	}
	
	/**
	 * Dijkstra's algorithm: the rows of the shortest way from awal to akhir, in order, or null when
	 * no way joins them.
	 */
	public List<Integer> dijkstra(int awal, int akhir) {
		// jarak holds the best known metres to each reached node; selesai holds the nodes whose
		// distance is final.
		HashMap<Integer, Double> jarak = new HashMap<Integer, Double>();
		HashMap<Integer, Integer> lewat = new HashMap<Integer, Integer>();	//baris terakhir ke simpul
		HashSet<Integer> selesai = new HashSet<Integer>();
		jarak.put(awal, 0.0);
		while (true) {
			Integer u = null;
			for (Integer simpul : jarak.keySet()) {
				if (!selesai.contains(simpul) && (u == null || jarak.get(simpul) < jarak.get(u))) {
					u = simpul;
				}
			}
			if (u == null) {
				return null;
			}
			// Once akhir is picked its distance is final, so the search stops without settling the
			// rest.
			if (u == akhir) {
				break;
			}
			selesai.add(u);
			for (int k = 0; k < simpul_awal.length; k++) {
				if (simpul_awal[k] != u) {
					continue;
				}
				double d = jarak.get(u) + bobot[k];
				// Records a newly reached node or a shorter distance; an equal distance keeps the
				// earlier row.
				if (!jarak.containsKey(simpul_tujuan[k]) || d < jarak.get(simpul_tujuan[k])) {
					jarak.put(simpul_tujuan[k], d);
					lewat.put(simpul_tujuan[k], k);
				}
			}
		}
		LinkedList<Integer> baris = new LinkedList<Integer>();
		// Walks back from akhir, using each row's simpul_awal as the previous node, and prepends
		// so the list runs from start to end. Example with 1->2 (about 11 km), 1->3 and 3->2
		// (about 1.6 km each): node 2 is first reached by row 0, then by row 2 via node 3, and the
		// walk yields rows [1, 2]. When awal equals akhir, the list is empty.
		for (int simpul = akhir; simpul != awal; simpul = simpul_awal[baris.getFirst()]) {
			baris.addFirst(lewat.get(simpul));
		}
		return baris;
	}
	
	public void drawJalur(List<Integer> baris) {
		// This check must run before baris is indexed below, since equal nodes give dijkstra an
		// empty list.
		if (__global_simpul_awal == __global_simpul_akhir) {
			Toast.makeText(getApplicationContext(), "Posisi awal dan tujuan di simpul yang sama", Toast.LENGTH_LONG).show();
			return;
		}
		if (baris == null) {
			Toast.makeText(getApplicationContext(), "Tidak ada jalur", Toast.LENGTH_LONG).show();
			return;
		}
		double panjang = 0;
		for (int k : baris) {
			//set Polyline untuk mewakili jalur
			PolylineOptions jalurBiasa = new PolylineOptions();
			jalurBiasa.addAll(jalur.get(k)).width(5.0f).color(Color.parseColor("#4b9efa")).geodesic(true);
			googleMap.addPolyline(jalurBiasa);
			panjang += bobot[k];
		}
		// The end markers sit on the route's first and last points, which are node positions, not
		// the tapped points.
		List<LatLng> awal = jalur.get(baris.get(0)), akhir = jalur.get(baris.get(baris.size() - 1));
		googleMap.addMarker(new MarkerOptions().position(awal.get(0)).title("Jalur Awal"));
		googleMap.addMarker(new MarkerOptions().position(akhir.get(akhir.size() - 1)).title("Jalur Akhir"));
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(awal.get(0), 12));
		// panjang is the sum of the row weights in metres, rounded to whole metres.
		Toast.makeText(getApplicationContext(), "Jarak : " + Math.round(panjang) + " m", Toast.LENGTH_LONG).show();
	}
}
