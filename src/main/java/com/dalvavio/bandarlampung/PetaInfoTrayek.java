/*
 * Draws one route on a Google map. The route id ("mode") and the graph table name come from the
 * intent. startingScript picks the matching node path from jalurBRT or jalurDalvavio. drawJalur
 * then looks up each consecutive node pair in that table, parses its stored JSON coordinates, and
 * adds markers and polylines. Drawing runs from onResume, so each time the screen returns the map
 * is cleared and redrawn. onPause closes the database, and drawJalur asks dbHelper for it again.
 */
package com.dalvavio.bandarlampung;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PetaInfoTrayek extends FragmentActivity {
	GoogleMap googleMap;
	ProgressDialog progressDialog;
    String startAdd, endAdd;
    int durationV, distanceV;
    
	/**
	 * Marker icons for dalvavio routes, indexed by mode-1 in the same order as jalurDalvavio.
	 */
	int[] idGambar ={ R.drawable.akt_rajabasa_karang_mini, R.drawable.akt_tj_karang_sukaraja_mini,
			R.drawable.akt_sukaraja_panjang_mini, R.drawable.akt_tj_karang_garuntang_mini, R.drawable.akt_tj_karang_waykandis_mini,
			R.drawable.akt_tj_karang_kemiling_mini, R.drawable.akt_tj_karang_samratulangi_mini, 
			R.drawable.akt_tj_karang_sukarame_mini, R.drawable.akt_tj_karang_permatabiru_mini, 
			R.drawable.akt_tj_karang_sutami_mini, R.drawable.akt_pasar_cimeng_lempasing_mini, 
			R.drawable.akt_sukaraja_lempasing_mini};
	
	/**
	 * Route id from the intent, counted from 1; it is 0 if the extra is absent.
	 */
	int mode;
	public int __global_simpul_awal, __global_simpul_akhir;
	public int __global_maxRow0, __global_maxRow1;
	public LatLng fromPosition,fromPositionEnd,toPosition, toPositionEnd;
	
	/**
	 * table_graph decides both the path array used and the table drawJalur queries.
	 */
	String table_kendaraan, table_graph;

	SQLHelper dbHelper;
    Cursor cursor;
    
    public String __global_endposition = null;
	public String __global_startposition = null;
	/**
	 * Entry k-1 is the path of route id k, nodes joined by "->". Every consecutive pair must exist
	 * as a row in graph_dalvavio; "51->52->53" needs rows 51 to 52 and 52 to 53.
	 */
	String jalurDalvavio[]= {"0->1->2->3->2->4->17->20->21->22->24->23->21->20->17->4->2->1->0",
			"25->30->33->34->38->43->50->51->50->59->49->44->57->42->37->29->27->26->23->21->22->25",
			"51->52->53->54->55->54->53->52->51",
			"25->30->33->34->35->36->39->40->41->40->39->38->37->29->27->26->23->21->22->25",
			"24->23->21->20->17->4->5->6->7->6->5->4->17->20->21->22->24",
			"28->27->18->19->18->27->29->28",
			"29->28->26->23->21->20->17->18->27->29",
			"25->30->33->35->36->31->32->16->13->9->10->11->10->9->13->16->32->31->36->39->38->37->29->27->26->23->21->22->25",
			"25->30->31->32->20->17->4->5->8->9->10->12->10->9->8->5->4->17->20->21->22->25",
			"25->30->31->32->16->13->14->15->14->13->16->32->20->21->22->25",
			"46->47->48->56->48->47->46" ,
			"51->50->59->49->45->47->48->56"};
	
	/**
	 * BRT paths in the same "->" format, indexed by mode-1. Each consecutive pair needs a row in
	 * graph_brt.
	 */
	String jalurBRT[]={"0->17->18->6->19->20->21",
			"0->1->2->3->2->4->8->9->10->12->15->16->15->14->30->12->10->11->9->8->4->2->1->0",
			"7->6->5->4->8->9->10->11->13->29->30->12->15->16->15->14->29->13->11->9->8->4->5->6->7\t"};
	
	public String __global_old_simpul_awal 		= "";
	public String __global_old_simpul_akhir 	= "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_peta_info_trayek);
		
		ActionBar actionBar = getActionBar();
        ColorDrawable ColorDraw = new ColorDrawable(Color.parseColor("#075E54"));
        actionBar.setBackgroundDrawable(ColorDraw);
        
        Intent i = getIntent();		//BRT/Dalvavio
		table_kendaraan = i.getStringExtra("kendaraan");
		table_graph = i.getStringExtra("graph"); //graph_brt/graph_dalvavio
		// startingScript reads entry mode-1, so the id is expected to run from 1 up to the array
		// length.
		mode = i.getIntExtra("mode", 0); //numbering trayek
		
		System.out.println(mode);
		
		// The layout must contain the map fragment with id petaInfo. The map is kept in googleMap
		// for every later draw.
		googleMap = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.petaInfo)).getMap();
		googleMap.setMyLocationEnabled(true);
		
		dbHelper = new SQLHelper(this);
        dbHelper.getReadableDatabase();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        // Closes the database when the screen leaves the foreground; onResume redraws by querying
        // again.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Malformed JSON in a segment stops the drawing at that point and only prints the stack
		// trace.
		try {
        	startingScript();
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
	
	public void startingScript() throws JSONException {
		// Clearing first keeps a redraw on resume from stacking a second copy of the markers and
		// lines.
		googleMap.clear();
		// Any other graph name draws nothing, leaving the map empty.
		if(table_graph.equals("graph_brt")){
			String[] exp  = jalurBRT[mode-1].split("->");
			drawJalur(jalurBRT[mode-1], exp);
		} else if (table_graph.equals("graph_dalvavio")){
			// For mode 6, "28->27->18->19->18->27->29->28" splits into 8 node names, giving 7
			// segments.
			String[] exp  = jalurDalvavio[mode-1].split("->");
			drawJalur(jalurDalvavio[mode-1], exp);
	      }
	}
	
	/**
	 * With n node names in exp it reads n-1 segments. Each pair must exist in table_graph, because
	 * getString on an empty result throws.
	 */
	public void drawJalur(String alg,String[] exp) throws JSONException{
		
		Toast.makeText(getApplicationContext(), "Tunggu... Menggambar Jalur", Toast.LENGTH_LONG).show();
		// start equals i at the top of each pass, and ++start makes the query use exp[i] and
		// exp[i+1]. For 28->27->18 the queries are 28 to 27, then 27 to 18.
		int start = 0, drawIcon;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<LatLng> lat_lng = new ArrayList<LatLng>();
		for(int i=0;i<exp.length-1;i++){
			// Node names go into the SQL text unquoted, so each element of exp must be a number.
			cursor = db.rawQuery("SELECT jalur FROM " + table_graph+ 
					" where simpul_awal ="+exp[start]+" and simpul_tujuan ="+exp[++start], null);
			cursor.moveToFirst();
			String json;
			json = cursor.getString(0);
			cursor.close();
				
			// The jalur column holds a JSON object whose coordinates array lists [lat, lng] pairs,
			// read in that order.
			JSONObject jObject = new JSONObject(json);
			JSONArray jArrCoordinates = jObject.getJSONArray("coordinates");

			for(int w = 0; w < jArrCoordinates.length(); w++){
				
				JSONArray refArr = jArrCoordinates.getJSONArray(w);
				Double lats = refArr.getDouble(0);
				Double lngs = refArr.getDouble(1);
				lat_lng.add(new LatLng(lats,lngs));
				if(table_graph.equals("graph_brt")){
					drawIcon = R.drawable.brt_mini;
				} else drawIcon=idGambar[mode-1];
				
				// The last point of the last segment gets the end marker. This is checked first,
				// so on a one-segment path with a single point that point gets only the end
				// marker.
				if(i==exp.length-2 && w==jArrCoordinates.length()-1){	//kondisi akhir
					googleMap.addMarker(new MarkerOptions()
					.position(new LatLng(lats, lngs))
					.title("Jalur Akhir").icon(BitmapDescriptorFactory.fromResource(drawIcon)));
				}
				else if (i==0 && w==0){	//kondisi awal
					// The first point of the first segment gets the start marker, and the camera
					// centres there at zoom 12.
					googleMap.addMarker(new MarkerOptions()
					.position(new LatLng(lats, lngs))
					.title("Jalur Awal").icon(BitmapDescriptorFactory.fromResource(drawIcon)));
					googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lats,lngs), 12));
				}
			}
			//set Polyline untuk mewakili jalur
			PolylineOptions jalurBiasa = new PolylineOptions();
			// lat_lng is never reset between segments, so each polyline covers every point from
			// the start of the route up to the current segment.
			jalurBiasa.addAll(lat_lng).width(5.0f).color(Color.parseColor("#4b9efa")).geodesic(true);
			googleMap.addPolyline(jalurBiasa);
		}
	}
}
