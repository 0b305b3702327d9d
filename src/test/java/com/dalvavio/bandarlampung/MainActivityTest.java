/*
 * Drives MainActivity by tapping its map and reads back polylines, markers and the latest toast.
 * One test uses the bundled Dalvavio graph reached through PilihKendaraan. The other writes a
 * small table graph_uji into the same database, so the shortest way, an unreachable pair and a
 * same-node pair can be checked.
 */
package com.dalvavio.bandarlampung;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static GoogleMap map(MainActivity cari) {
        return ((SupportMapFragment) cari.getSupportFragmentManager().findFragmentById(R.id.petaCari)).getMap();
    }

    /** The points of the way drawn, each row's line after the other. */
    static List<LatLng> way(GoogleMap map) {
        // Collects the points of every line in draw order, so an index counts across rows.
        List<LatLng> points = new ArrayList<LatLng>();
        for (int k = 0; k < map.getPolylines().size(); k++) {
            points.addAll(map.getPolylines().get(k).getPoints());
        }
        return points;
    }

    @Test
    public void twoTapsDrawTheShortestWayOverTheDalvavioGraph() {
        PilihKendaraan pilih = Robolectric.setupActivity(PilihKendaraan.class);
        pilih.findViewById(R.id.btDalvavio).performClick();
        MainActivity cari = Robolectric.buildActivity(MainActivity.class,
                shadowOf(pilih).getNextStartedActivity()).setup().get();
        GoogleMap map = map(cari);
        map.click(new LatLng(-5.4519, 105.2712)); // near node 51, Sukaraja
        map.click(new LatLng(-5.4748, 105.3198)); // near node 55, Panjang
        // 51 -> 52 -> 53 -> 54 -> 55, a row each
        assertEquals(4, map.getPolylines().size());
        assertEquals(new LatLng(-5.452, 105.271), way(map).get(0));
        assertEquals(new LatLng(-5.475, 105.32), way(map).get(7));
        // Two tap markers plus the route's start and end markers, since drawJalur does not clear
        // the map.
        assertEquals(4, map.getMarkers().size());
        // The four row weights are summed and rounded.
        assertEquals("Jarak : 6037 m", ShadowToast.getTextOfLatestToast());
    }

    /** A way over two short rows beats one long row; one node and no way draw nothing. */
    @Test
    public void shortestWayOneNodeAndNoWay() {
        // Opening first builds trayek.db from the asset; the test table then lands in the same
        // file that MainActivity's own SQLHelper reads.
        SQLiteDatabase db = new SQLHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("CREATE TABLE graph_uji (simpul_awal INTEGER, simpul_tujuan INTEGER, jalur TEXT)");
        // 1->2 is one long detour south, while 1->3->2 is two short hops; 4->5 joins nothing else,
        // and node 5 has no outgoing row.
        Object[][] rows = {
                {1, 2, "[[-5.40, 105.25], [-5.45, 105.26], [-5.40, 105.27]]"},
                {1, 3, "[[-5.40, 105.25], [-5.39, 105.26]]"},
                {3, 2, "[[-5.39, 105.26], [-5.40, 105.27]]"},
                {2, 1, "[[-5.40, 105.27], [-5.40, 105.25]]"},
                {4, 5, "[[-5.30, 105.30], [-5.31, 105.30]]"}};
        for (Object[] row : rows) {
            db.execSQL("INSERT INTO graph_uji VALUES (?, ?, ?)",
                    new Object[] {row[0], row[1], "{\"coordinates\": " + row[2] + "}"});
        }
        db.close();
        MainActivity cari = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("graph", "graph_uji")).setup().get();
        GoogleMap map = map(cari);

        map.click(new LatLng(-5.40, 105.25));
        map.click(new LatLng(-5.40, 105.27));
        assertEquals(2, map.getPolylines().size());
        // Point 1 is node 3's, so the way took 1->3->2 and not the long row, whose second point is
        // (-5.45, 105.26).
        assertEquals(new LatLng(-5.39, 105.26), way(map).get(1));

        // A third tap clears the map and starts again at node 4. No row leaves node 5, so node 1
        // cannot be reached.
        map.click(new LatLng(-5.30, 105.30));
        map.click(new LatLng(-5.40, 105.25));
        assertEquals("Tidak ada jalur", ShadowToast.getTextOfLatestToast());
        assertEquals(0, map.getPolylines().size());

        map.click(new LatLng(-5.40, 105.25));
        // This point is about 160 m from node 1 and much farther from the other row starts, so
        // both taps snap to node 1 and only the two tap markers remain.
        map.click(new LatLng(-5.401, 105.251));
        assertEquals("Posisi awal dan tujuan di simpul yang sama", ShadowToast.getTextOfLatestToast());
        assertEquals(0, map.getPolylines().size());
        assertEquals(2, map.getMarkers().size());
    }
}
