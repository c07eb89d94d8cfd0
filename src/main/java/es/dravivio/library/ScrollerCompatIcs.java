package es.dravivio.library;

import android.annotation.TargetApi;
import android.widget.Scroller;

/**
 * Callers must check the platform level first, since the annotation only silences lint.
 */
class ScrollerCompatIcs {

	@TargetApi(14) // getCurrVelocity() aparece a partir del API 14
	public static float getCurrVelocity(Scroller s) {
		return s.getCurrVelocity();
	}

}
