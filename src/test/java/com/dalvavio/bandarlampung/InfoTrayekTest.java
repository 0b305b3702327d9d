/*
 * Reaches InfoTrayek the way a user does, through a PilihInfoKendaraan button, and checks its
 * list, the dialog a row opens, and the map that dialog's button opens. Each helper captures the
 * started intent with Robolectric instead of launching it, then builds the next activity from it,
 * so extras pass through as in the app.
 */
package com.dalvavio.bandarlampung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoTrayekTest {

    /**
     * Names are in list order; index i is also the row tapped and the index into PetaInfoTrayek's
     * jalurDalvavio or jalurBRT.
     */
    static final String[] DALVAVIO = {"Rajabasa - Tanjung Karang", "Tanjung Karang - Sukaraja",
            "Sukaraja - Panjang", "Tanjung Karang - Garuntang", "Tanjung Karang - Way Kandis",
            "Tanjung Karang - Kemiling", "Tanjung Karang - Sam Ratulangi", "Tanjung Karang - Sukarame",
            "Tanjung Karang - Permata Biru", "Tanjung Karang - Sutami", "Pasar Cimeng - Lempasing",
            "Sukaraja - Lempasing"};
    static final String[] BRT = {"Rajabasa - Sukaraja", "Rajabasa - Panjang", "Kemiling - Panjang"};

    /** Opens InfoTrayek through PilihInfoKendaraan's button, as the app does. */
    static InfoTrayek open(int button) {
        PilihInfoKendaraan pilih = Robolectric.setupActivity(PilihInfoKendaraan.class);
        pilih.findViewById(button).performClick();
        Intent intent = shadowOf(pilih).getNextStartedActivity();
        return Robolectric.buildActivity(InfoTrayek.class, intent).setup().get();
    }

    static void assertListed(String[] names, InfoTrayek info) {
        ListView list = info.getListView();
        // The count is checked first, so extra rows fail as well as missing ones.
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.getAdapter().getItem(i));
        }
    }

    @Test
    public void buttonsListTheRoutesOfEachNetworkInIdOrder() {
        assertListed(DALVAVIO, open(R.id.btDalvavio));
        assertListed(BRT, open(R.id.btBRT));
    }

    /** Taps row i and returns the dialog that it shows. */
    static Dialog tap(InfoTrayek info, int i) {
        ListView list = info.getListView();
        shadowOf(list).performItemClick(i);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tappingARowShowsItsPathFareAndPicture() {
        InfoTrayek info = open(R.id.btDalvavio);
        Dialog dialog = tap(info, 2);
        assertTrue(dialog.isShowing());
        assertEquals("Sukaraja - Panjang", shadowOf(dialog).getTitle());
        // The text is "Jalur : \n", then the path, a blank line and the fare, which prints as a
        // double.
        assertEquals("Jalur : \nSukaraja, Jl. Yos Sudarso, Jl. Laksamana Malahayati, Pasar Panjang\n\nTarif: 3000.0",
                ((TextView) dialog.findViewById(R.id.textDialog)).getText().toString());
        assertEquals(R.drawable.akt_sukaraja_panjang,
                shadowOf(((ImageView) dialog.findViewById(R.id.gambarDalvavio)).getDrawable()).getCreatedFromResId());

        // The BRT row shows drawable brt rather than a picture named after its route, as the
        // Dalvavio row does.
        dialog = tap(open(R.id.btBRT), 2);
        assertEquals("Kemiling - Panjang", shadowOf(dialog).getTitle());
        assertEquals(R.drawable.brt,
                shadowOf(((ImageView) dialog.findViewById(R.id.gambarDalvavio)).getDrawable()).getCreatedFromResId());
    }

    /** Every route of both networks, opened from its dialog's button, is drawn whole. */
    @Test
    public void mapButtonDrawsEveryRouteFromTheGraph() {
        drawsEveryRoute(R.id.btDalvavio, DALVAVIO.length, R.drawable.akt_rajabasa_karang_mini);
        drawsEveryRoute(R.id.btBRT, BRT.length, R.drawable.brt_mini);
    }

    static void drawsEveryRoute(int button, int routes, int firstIcon) {
        InfoTrayek info = open(button);
        for (int r = 0; r < routes; r++) {
            // btShare in the dialog is the button that opens PetaInfoTrayek for that route.
            tap(info, r).findViewById(R.id.btShare).performClick();
            Intent intent = shadowOf(info).getNextStartedActivity();
            // Each route builds a new PetaInfoTrayek whose fragment holds a new GoogleMap, so the
            // counts below cover that route only.
            PetaInfoTrayek peta = Robolectric.buildActivity(PetaInfoTrayek.class, intent).setup().get();
            String path = (button == R.id.btBRT ? peta.jalurBRT : peta.jalurDalvavio)[r];
            GoogleMap map = ((SupportMapFragment) peta.getSupportFragmentManager()
                    .findFragmentById(R.id.petaInfo)).getMap();
            // A path with n "->" separators has n node pairs and should give n polylines; for
            // example "1->2->3" splits into 3 parts and 2 lines.
            int pairs = path.split("->").length - 1;
            // The path is the failure message, so a failure names the route that broke.
            assertEquals(path, pairs, map.getPolylines().size());
            assertEquals(2, map.getMarkers().size());
            Marker awal = map.getMarkers().get(0), akhir = map.getMarkers().get(1);
            assertEquals("Jalur Awal", awal.getTitle());
            assertEquals("Jalur Akhir", akhir.getTitle());
            // Both markers are compared with the last polyline drawn: the start marker with its
            // first point, the end marker with its last.
            List<LatLng> points = map.getPolylines().get(pairs - 1).getPoints();
            assertEquals(points.get(0), awal.getPosition());
            assertEquals(points.get(points.size() - 1), akhir.getPosition());
            // Only the first route's start icon is checked, against the network's mini drawable.
            if (r == 0) {
                assertEquals(firstIcon, awal.getIcon().resourceId);
            }
        }
    }
}
