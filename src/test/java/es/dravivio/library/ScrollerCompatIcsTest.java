/*
 * Checks ScrollerCompatIcs.getCurrVelocity on a real Scroller after a fling.
 */
package es.dravivio.library;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.widget.Scroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollerCompatIcsTest {

	@Test
	public void daLaVelocidadDelLanzamiento() {
		Scroller s = new Scroller(RuntimeEnvironment.getApplication());
		s.fling(0, 0, 1000, 0, 0, 10000, 0, 0);
		SystemClock.sleep(10);
		s.computeScrollOffset();
		float velocidad = ScrollerCompatIcs.getCurrVelocity(s);
		// 10 ms into a fling at 1000 pixels per second, friction has slowed it a little, so the
		// velocity is below 1000 but above 900.
		assertTrue(velocidad > 900 && velocidad < 1000);
	}
}
