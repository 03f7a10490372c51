// Stand-in for the ImageUtils library of B4A, written from this project's callers; not the original.
package flm.b4a.accelerview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
	/** The image scaled to width x height. */
	public Bitmap LoadScaledBitmap(String dir, String fileName, int width, int height, boolean filter) throws IOException {
		try (InputStream in = File.OpenInput(dir, fileName)) {
			return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), width, height, filter);
		}
	}
}
