/*
 * Clicks each main-menu button in turn and checks the class of the activity it starts.
 */
package com.dalvavio.bandarlampung;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuUtamaTest {

    @Test
    public void buttonsOpenRouteSearchRouteInfoAndCurrentPosition() {
        MenuUtama menu = Robolectric.setupActivity(MenuUtama.class);
        int[] buttons = {R.id.btCariRute, R.id.btInfoTrayek, R.id.btPosisiSekarang};
        Class<?>[] screens = {PilihKendaraan.class, PilihInfoKendaraan.class, PosisiSekarang.class};
        for (int b = 0; b < buttons.length; b++) {
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass reads
            // only its own button's intent.
            menu.findViewById(buttons[b]).performClick();
            assertEquals(screens[b].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
