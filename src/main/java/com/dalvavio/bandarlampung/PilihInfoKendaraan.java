/*
 * Two handlers, each taking a View as click handlers do, start InfoTrayek with extras for one
 * vehicle type. "info" names the table InfoTrayek lists. "kendaraan" and "mode" carry the type and
 * a number: 1 for BRT, 0 for dalvavio.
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
 * Menu that opens InfoTrayek for either the BRT or the dalvavio table.
 */
public class PilihInfoKendaraan extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pilih_info_kendaraan);
		
		ActionBar actionBar = getActionBar();
        ColorDrawable ColorDraw = new ColorDrawable(Color.parseColor("#075E54"));
        actionBar.setBackgroundDrawable(ColorDraw);
	}
	
	public void RuteBRT(View v){
		Intent i = new Intent(PilihInfoKendaraan.this, InfoTrayek.class);
		i.putExtra("kendaraan","brt");
		// InfoTrayek compares this name with info_brt to choose the BRT picture and graph.
		i.putExtra("info","info_brt");
		i.putExtra("mode", 1);
		startActivity(i);
	}
	
	public void RuteDalvavio(View v){
		Intent i = new Intent(PilihInfoKendaraan.this, InfoTrayek.class);
		i.putExtra("kendaraan","dalvavio");
		i.putExtra("info","info_dalvavio");
		i.putExtra("mode", 0);
		startActivity(i);
	}

	/**
	 * Returns true without adding items, so the options menu stays empty.
	 */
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

}
