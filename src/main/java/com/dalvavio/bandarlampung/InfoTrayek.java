/*
 * Lists the route names from the table named by the "info" extra. Tapping a name shows its path,
 * fare and picture in a dialog, and the dialog's button opens PetaInfoTrayek for that route.
 * onCreate fills the parallel arrays title and _id, which CustomList displays and onListItemClick
 * reads back by position. Every query goes through the shared field db, so it must be open before
 * the query methods run; it is closed after each batch of reads. nama_table selects the table
 * queried and also decides the picture and graph handed on from the dialog.
 */
package com.dalvavio.bandarlampung;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class InfoTrayek extends ListActivity{
	
	private SQLHelper DBA;
	private SQLiteDatabase db;
	private String jalur, nm_trayek;
	private double tarif;
	private int NoId;
	private String title[];
	private int _id[];
	String nama_table;
	public final static int requestcode = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_trayek);
		
		ActionBar actionBar = getActionBar();
        ColorDrawable ColorDraw = new ColorDrawable(Color.parseColor("#075E54"));
        actionBar.setBackgroundDrawable(ColorDraw);
		
		DBA = new SQLHelper(this);	//inisialisasi database
        try {
        	// Any exception is caught and only shown as a toast, and the screen still goes on to
        	// read the database.
        	DBA.createDataBase();
        } catch (Exception e) {
        	Toast.makeText(getApplicationContext(), "Gagal", Toast.LENGTH_LONG).show();
        }
        
        Intent i = getIntent();
        // Table to list, info_brt or info_dalvavio as sent by PilihInfoKendaraan. It must be set
        // before getDalvavioTrayek runs.
        nama_table = i.getStringExtra("info");	//pembeda
        
        DBA = new SQLHelper(InfoTrayek.this);
		// db must be open here because getDalvavioTrayek and getTrayekDalvavio both query through
		// this field.
		db = DBA.getReadableDatabase();
        List values = getDalvavioTrayek();
		// Both arrays are sized to the row count, so index i2 matches the i2-th row in id order.
		title = new String[values.size()];
		_id = new int[values.size()];

        //menampilkan semua data ke Layout
        for(int i2=0; i2<values.size(); i2++){
            try{
            	// Each entry's string form is looked up by nm_trayek. When several rows match, the
            	// last one read sets title[i2] and _id[i2]; with no match they stay null and 0.
            	Cursor c = getTrayekDalvavio(values.get(i2).toString());
                if (c.moveToFirst()) {
                    do {
                        title[i2] = c.getString(1); 
                        _id[i2] = c.getInt(0);
                    } while (c.moveToNext());
                }
                c.close();
	        }catch(Exception e){
	        	System.out.println(e.getMessage());
	        	Toast.makeText(this, "Gagal", Toast.LENGTH_LONG).show();
	        }
        }
        // Closed once every row is read; onListItemClick opens it again through DBA.
        db.close();
		
		
		CustomList newAdapter = new CustomList(InfoTrayek.this, title, _id);
		setListAdapter(newAdapter);
		
	}
	
	@Override
	public void onListItemClick(ListView list, View view, int position, long id){
		// position indexes the same title array given to the adapter, so the tapped row and the
		// name agree.
		String nama = title[position];
        
        try{
        	// Opened again because onCreate closed it, and getTrayekDalvavio needs it open.
        	db = DBA.getReadableDatabase();
            Cursor c = getTrayekDalvavio(nama);
            if (c.moveToFirst()) {
                do {
                    // If several rows share the name, the last one read supplies all four values.
                    NoId = c.getInt(0);
                    nm_trayek = c.getString(1);
                    jalur = c.getString(2);
                    tarif = c.getDouble(3);

                } while (c.moveToNext());

            }
            c.close();
            db.close();
        } catch(Exception e) {
            // On failure the fields keep what an earlier click left, or their defaults, and the
            // dialog below still opens with them.
            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
        }
        tampilkanHasil(NoId,nm_trayek,jalur,tarif);
        
	}
	
	/**
	 * Reads every row of nama_table ordered by id and wraps each row's id and name in a Trayek. An
	 * empty table ends the loop at once and returns an empty list.
	 */
	public List getDalvavioTrayek(){
		List trayek = new ArrayList<>();
        Cursor cursor = db.query(nama_table, new String[]{"id", "nm_trayek", "jalur", "tarif"}, null, null, null, null, "id");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	Trayek tray = parseTrayek(cursor);
        	trayek.add(tray);
            cursor.moveToNext();
        }
        cursor.close();
        return trayek;
	}

	
	/**
	 * Distinct lookup of rows in info_brt whose nm_trayek equals Title, returned already moved to
	 * its first row. It always uses info_brt, whatever nama_table holds.
	 */
	public Cursor getTrayekBRT(String Title) throws SQLException {
        
        Cursor mCursor =
                
        db.query(true, "info_brt", new String[]{"id", "nm_trayek", "jalur", "tarif"}, 
                "nm_trayek = ?", new String[]{Title}, null, null, null, null);
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }
	
	/**
	 * Same distinct lookup as getTrayekBRT but on nama_table. Callers still call moveToFirst
	 * themselves before reading.
	 */
	public Cursor getTrayekDalvavio(String Title) throws SQLException {
        
        Cursor mCursor =
                
        db.query(true, nama_table , new String[]{"id", "nm_trayek", "jalur", "tarif"}, 
                "nm_trayek = ?", new String[]{Title}, null, null, null, null);
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }
	
	/**
	 * Copies only column 0 (id) and column 1 (nm_trayek). jalur and tarif are read later through
	 * the lookup by name.
	 */
	private Trayek parseTrayek(Cursor cursor) {
        Trayek trayek = new Trayek();
        trayek.setId(cursor.getInt(0));
        trayek.setTitle(cursor.getString(1));
        
        return trayek;
    }
	
	/**
	 * Builds and shows the detail dialog for one route. id decides both the picture and which path
	 * the map screen draws.
	 */
	public void tampilkanHasil(int id,String nm_trayek,String jalur, double tarif) {
		// Pictures for dalvavio routes in id order: route id k uses entry k-1, so ids 1 to 12 are
		// the ones with a picture.
		int[] idGambar ={ R.drawable.akt_rajabasa_karang, R.drawable.akt_tj_karang_sukaraja,
				R.drawable.akt_sukaraja_panjang, R.drawable.akt_tj_karang_garuntang, R.drawable.akt_tj_karang_waykandis,
				R.drawable.akt_tj_karang_kemiling, R.drawable.akt_tj_karang_samratulangi, 
				R.drawable.akt_tj_karang_sukarame, R.drawable.akt_tj_karang_permatabiru, 
				R.drawable.akt_tj_karang_sutami, R.drawable.akt_pasar_cimeng_lempasing, 
				R.drawable.akt_sukaraja_lempasing};
		final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
        dialog.setContentView(R.layout.dialog_history);
        dialog.setTitle(nm_trayek);
        // tarif is a double, so a fare of 3000 is shown as "Tarif: 3000.0".
        String textD = "Jalur : \n" + jalur + "\n\nTarif: " +tarif;
        TextView text = (TextView)dialog.findViewById(R.id.textDialog);
        text.setText(textD);
        ImageView gambarDalvavio =(ImageView) dialog.findViewById(R.id.gambarDalvavio);
        ImageButton share = (ImageButton) dialog.findViewById(R.id.btShare);
        
        System.out.println(id);
        // BRT rows share one picture, so only dalvavio ids index idGambar.
        if(nama_table.equals("info_brt")){
        	gambarDalvavio.setImageResource(R.drawable.brt);
        } else gambarDalvavio.setImageResource(idGambar[id-1]);
        
        dialog.show();
        
        // PetaInfoTrayek chooses jalurBRT or jalurDalvavio from the graph extra and indexes it
        // with mode-1, so route id 3 draws entry 2.
        share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new  Intent(InfoTrayek.this, PetaInfoTrayek.class);
				if(nama_table.equals("info_brt")){
					i.putExtra("kendaraan", "brt");
					i.putExtra("graph", "graph_brt");
					i.putExtra("mode", id);
				} else {
					i.putExtra("kendaraan", "dalvavio");
					i.putExtra("graph", "graph_dalvavio");
					i.putExtra("mode", id);
				}
				startActivity(i);
			}
		});
	}

	/**
	 * Returns true without adding any items, so the options menu has no entries.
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
