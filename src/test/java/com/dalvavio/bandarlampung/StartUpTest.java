/*
 * Steps through the four intro slides, checking that each slide's click toasts its name and that
 * the mulaiApp button shows only on the last slide. Clicking the button on that slide must open
 * MenuUtama and finish the intro.
 */
package com.dalvavio.bandarlampung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void slidesToastTheirNamesAndTheLastOneStartsTheApp() {
        StartUp intro = Robolectric.setupActivity(StartUp.class);
        SliderLayout slider = (SliderLayout) intro.findViewById(R.id.slider);
        View mulai = intro.findViewById(R.id.mulaiApp);
        String[] names = {"Welcome", "Save", "Share", "Request"};
        for (int p = 0; p < names.length; p++) {
            slider.setCurrentPosition(p, false);
            // The button is INVISIBLE, not GONE, on slides 0 to 2.
            assertEquals(p == 3 ? View.VISIBLE : View.INVISIBLE, mulai.getVisibility());
            slider.getCurrentSlider().getView().performClick();
            assertEquals(names[p], ShadowToast.getTextOfLatestToast());
        }
        // Going back hides the button again, so visibility follows the current slide.
        slider.setCurrentPosition(2, false);
        assertEquals(View.INVISIBLE, mulai.getVisibility());
        slider.setCurrentPosition(3, false);
        mulai.performClick();
        assertEquals(MenuUtama.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
