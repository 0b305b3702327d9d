/*
 * Two View-taking handlers, one per vehicle type, each start MainActivity with the same three
 * extras. kendaraan is brt or dalvavio, graph is the graph table (graph_brt or graph_dalvavio),
 * and mode is 1 for BRT and 0 for dalvavio.
 */
package com.dalvavio.bandarlampung;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Menu that opens MainActivity with the graph table for BRT or dalvavio.
 */
public class PilihKendaraan extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pilih_kendaraan);
		
		ActionBar actionBar = getActionBar();
        ColorDrawable ColorDraw = new ColorDrawable(Color.parseColor("#075E54"));
        actionBar.setBackgroundDrawable(ColorDraw);
	}
	
	public void RuteBRT(View v){
		Intent i = new Intent(PilihKendaraan.this, MainActivity.class);
		i.putExtra("kendaraan","brt");
		// These graph names are the same ones PetaInfoTrayek compares against to choose its path
		// array.
		i.putExtra("graph","graph_brt");
		i.putExtra("mode", 1);
		startActivity(i);
	}
	
	public void RuteDalvavio(View v){
		Intent i = new Intent(PilihKendaraan.this, MainActivity.class);
		i.putExtra("kendaraan","dalvavio");
		i.putExtra("graph","graph_dalvavio");
		i.putExtra("mode", 0);
		startActivity(i);
	}

	/**
	 * Returns true with no items added, so the menu has no entries; onOptionsItemSelected passes
	 * any other item to the superclass.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
