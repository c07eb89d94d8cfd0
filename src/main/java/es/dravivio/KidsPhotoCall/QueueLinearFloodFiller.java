package es.dravivio.KidsPhotoCall;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;

/**
 * Relleno por líneas con cola: desde un punto, pinta con newColor cada pixel unido a él (arriba,
 * abajo, izquierda, derecha) cuyo rojo, verde y azul estén a no más de la tolerancia de los de
 * targetColor. El resultado se escribe en el bitmap que se pasa.
 */
public class QueueLinearFloodFiller {

	private final Bitmap image;
	private final int width;
	private final int height;
	private final int[] pixels;
	private final boolean[] revisados;
	private final int targetColor;
	private final int newColor;
	private int tolerance = 0;

	public QueueLinearFloodFiller(Bitmap img, int targetColor, int newColor) {
		image = img;
		width = img.getWidth();
		height = img.getHeight();
		pixels = new int[width * height];
		revisados = new boolean[width * height];
		img.getPixels(pixels, 0, width, 0, 0, width, height);
		this.targetColor = targetColor;
		this.newColor = newColor;
	}

	public void setTolerance(int tolerance) {
		this.tolerance = tolerance;
	}

	public void floodFill(int x, int y) {
		// Cada elemento de la cola es un tramo {izquierda, derecha, fila} ya pintado
		ArrayDeque<int[]> cola = new ArrayDeque<int[]>();
		if (seRellena(x, y)) cola.add(rellenarLinea(x, y));
		while (!cola.isEmpty()) {
			int[] tramo = cola.poll();
			for (int fila = tramo[2] - 1; fila <= tramo[2] + 1; fila += 2) {
				if (fila < 0 || fila >= height) continue;
				for (int i = tramo[0]; i <= tramo[1]; i++) {
					if (seRellena(i, fila)) cola.add(rellenarLinea(i, fila));
				}
			}
		}
		image.setPixels(pixels, 0, width, 0, 0, width, height);
	}

	/**
	 * Pinta el tramo de la fila y que contiene x, hasta donde el color se sale de la tolerancia.
	 */
	private int[] rellenarLinea(int x, int y) {
		int izquierda = x;
		while (izquierda - 1 >= 0 && seRellena(izquierda - 1, y)) izquierda--;
		int derecha = x;
		while (derecha + 1 < width && seRellena(derecha + 1, y)) derecha++;
		for (int i = izquierda; i <= derecha; i++) {
			pixels[y * width + i] = newColor;
			revisados[y * width + i] = true;
		}
		return new int[] { izquierda, derecha, y };
	}

	private boolean seRellena(int x, int y) {
		int n = y * width + x;
		if (revisados[n]) return false;
		int c = pixels[n];
		return Math.abs(Color.red(c) - Color.red(targetColor)) <= tolerance
				&& Math.abs(Color.green(c) - Color.green(targetColor)) <= tolerance
				&& Math.abs(Color.blue(c) - Color.blue(targetColor)) <= tolerance;
	}
}
