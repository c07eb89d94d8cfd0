/*
 * Checks that croplib's Log.e writes at error level under the lib-crop tag, both with and without
 * a throwable.
 */
package es.dravivio.croplib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

	@Test
	public void registraComoErrorBajoLaEtiquetaDeLaLibreria() {
		Exception causa = new Exception("causa");
		Log.e("uno");
		Log.e("dos", causa);
		List<ShadowLog.LogItem> registro = ShadowLog.getLogsForTag("lib-crop");
		// Exactly the two calls above end up under that tag, in the order they were made.
		assertEquals(2, registro.size());
		assertEquals(android.util.Log.ERROR, registro.get(0).type);
		assertEquals("uno", registro.get(0).msg);
		assertEquals(android.util.Log.ERROR, registro.get(1).type);
		assertEquals(causa, registro.get(1).throwable);
	}
}
