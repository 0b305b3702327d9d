/*
 * Shows a four-page image slider as an introduction and then lets the user continue to MenuUtama.
 * onCreate builds the pages, stores a label under "extra" in each page's bundle, and registers
 * this activity as both the click listener and the page-change listener. Tapping a page shows its
 * label in a toast. onPageSelected shows the mulai button only on the last page, and mulaiAplikasi
 * opens MenuUtama.
 */
package com.dalvavio.bandarlampung;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

public class StartUp extends ActionBarActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener{

	/* variable yang digunakan untuk membuat slider */
	// mDemoSlider untuk menampilkan slider
	// pIndi untuk menampilkan indikator setiap slide
	private SliderLayout mDemoSlider;
	private PagerIndicator pIndi;
	ActionBar ab;
	ImageButton mulai;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_up);
		
		ab = getActionBar();
		ab.hide();
		
		mDemoSlider = (SliderLayout)findViewById(R.id.slider);
		pIndi = (PagerIndicator)findViewById(R.id.custom_indicator);
		mulai = (ImageButton) findViewById(R.id.mulaiApp);
		
		// The slider uses the indicator view from this layout instead of its built-in one, so page
		// dots appear where the layout places them.
		mDemoSlider.setCustomIndicator(pIndi);

		TextSliderView textSliderView;
		
	        textSliderView = new TextSliderView(this);
	        // The bundle must be attached before getBundle is used below, because onSliderClick
	        // reads the "extra" label back from it.
	        textSliderView.bundle(new Bundle());
	        
	        textSliderView
	        		.image(R.drawable.first)
	        		.setScaleType(BaseSliderView.ScaleType.Fit)
	        		.setOnSliderClickListener(this);
	        
	        textSliderView.getBundle()
	        	.putString("extra","Welcome");
	        
	        mDemoSlider.addSlider(textSliderView);
	        
	        textSliderView = new TextSliderView(this);
	        textSliderView.bundle(new Bundle());
	        
	        textSliderView
	        		.image(R.drawable.second)
	        		.setScaleType(BaseSliderView.ScaleType.Fit)
	        		.setOnSliderClickListener(this);
	        
	        textSliderView.getBundle()
	        	.putString("extra","Save");
	        
	        mDemoSlider.addSlider(textSliderView);
	        
	        textSliderView = new TextSliderView(this);
	        textSliderView.bundle(new Bundle());

	        textSliderView
	        		.image(R.drawable.third)
	        		.setScaleType(BaseSliderView.ScaleType.Fit)
	        		.setOnSliderClickListener(this);
	        
	        textSliderView.getBundle()
	        	.putString("extra","Share");
	        
	        mDemoSlider.addSlider(textSliderView);
	        
	        textSliderView = new TextSliderView(this);
	        textSliderView.bundle(new Bundle());

	        textSliderView
	        		.image(R.drawable.fourth)
	        		.setScaleType(BaseSliderView.ScaleType.Fit)
	        		.setOnSliderClickListener(this);
	        
	        textSliderView.getBundle()
	        	.putString("extra","Request");
	        
	        mDemoSlider.addSlider(textSliderView);
		
		
		mDemoSlider.addOnPageChangeListener(this);
		// Auto cycling is stopped so pages change only when the user swipes, which makes
		// onPageSelected the only thing that shows the start button.
		mDemoSlider.stopAutoCycle();
		mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
	}

	public void onSliderClick(BaseSliderView slider) {
		// Concatenating with an empty string turns the bundle value into text, so a page without
		// "extra" would show "null" instead of throwing.
		Toast.makeText(this, "" + slider.getBundle().get("extra"), Toast.LENGTH_SHORT).show();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	public void onPageScrollStateChanged(int state) {

	}

	public void onPageSelected(int position) {
		// Index 3 is the fourth and last slide added in onCreate, so adding or removing a slide
		// means changing this number.
		if (position == 3) {
			mulai.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the button but keeps its space in the layout, so the slider does not
			// shift when the button appears.
			mulai.setVisibility(View.INVISIBLE);
		}
	}
	
	public void mulaiAplikasi(View v) {
		Intent i = new Intent(this, MenuUtama.class);
		startActivity(i);
		// finish removes the introduction from the back stack, so pressing Back in MenuUtama does
		// not return to the slides.
		finish();
	}
}
