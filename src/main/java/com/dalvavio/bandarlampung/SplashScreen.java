package com.dalvavio.bandarlampung;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity
{
	// Durasi untuk splash screen
	private final int SPLASH_DISPLAY_LENGTH = 2000;
	ActionBar ab;
	@Override
	public void onCreate (Bundle icicle)
	{
		super.onCreate (icicle);
		setContentView (R.layout.splash_screen);
		
		ab = getActionBar (); // mengubah variable getActionBar kedalam variable ab
		ab.hide (); // menyembunyikan Action Bar
		
		new Handler ().postDelayed(new Runnable() {
			@Override
			public void run (){
				try {
					// A return of 0 means no version was stored yet, because the preference read
					// falls back to 0, so this is a first install and the intro slides open.
					if (appGetFirstTimeRun () == 0) { 
						Intent mainIntent = new Intent (SplashScreen.this, StartUp.class);
						SplashScreen.this.startActivity (mainIntent);
						SplashScreen.this.finish();
					}
					else if (appGetFirstTimeRun () == 1) { // hasil dari fungsi appGetFirstTimeRun akan berupa angka 1
						Intent mainIntent = new Intent (SplashScreen.this, MenuUtama.class);
						SplashScreen.this.startActivity (mainIntent);
						SplashScreen.this.finish();
					}
				} catch (PackageManager.NameNotFoundException e) {
					Intent mainIntent = new Intent (SplashScreen.this, MenuUtama.class);
					SplashScreen.this.startActivity (mainIntent);
					SplashScreen.this.finish();
					e.printStackTrace();
				}
			}
		}, SPLASH_DISPLAY_LENGTH);
	}

	    // Fungsi ini untuk cek apakah pengguna sudah pernah membuka aplikasi atau belum
	private int appGetFirstTimeRun() throws PackageManager.NameNotFoundException {
	SharedPreferences appPreferences = getSharedPreferences("MyAPP", MODE_PRIVATE);
	PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

	int appCurrentBuildVersion = pInfo.versionCode;
	int appLastBuildVersion = appPreferences.getInt("app_first_time", 0);

	if (appLastBuildVersion == appCurrentBuildVersion) {
	return 1; //Jika pengguna sudah meliat alahan pertama dari aplikasi abaikan slide
	} else {
	// The current version is stored before returning, so the intro shows only once per install.
	appPreferences.edit().putInt("app_first_time", appCurrentBuildVersion).apply();
	if (appLastBuildVersion == 0)
	return 0; //Jika pengguna masih atau baru pertama kali membuka aplikasi maka tampilkan slide
	else
	return 2; //Jika versi nya lebih baru
	}
	}

}
