/*
 * Main menu screen that colours its action bar and starts one of three screens per button. Each
 * handler takes a View, the signature a layout onClick attribute needs, and MenuUtamaTest clicks
 * the buttons to reach them.
 */
package com.dalvavio.bandarlampung;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu: opens route search, route info and the current position.
 */
public class MenuUtama extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_utama);
		
		ActionBar actionBar = getActionBar();
        // The same bar colour is set by MainActivity.
        ColorDrawable ColorDraw = new ColorDrawable(Color.parseColor("#075E54"));
        actionBar.setBackgroundDrawable(ColorDraw);
	}
	
	public void cariRute(View v){
		startActivity(new Intent(MenuUtama.this, PilihKendaraan.class));
	}
	
	public void infoTrayek(View v){
		startActivity(new Intent(MenuUtama.this, PilihInfoKendaraan.class));
	}
	
	public void posisiSekarang(View v){
		startActivity(new Intent(MenuUtama.this, PosisiSekarang.class));
	}
}
