/*
 * Starts the app and shows its result rather than checking it: prints each row's visible labels,
 * then renders the window into a PNG. Native graphics mode is what lets draw produce real pixels.
 * The target directory must exist, or the FileOutputStream throws.
 */
package org.jalravan.ipandme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as Android would, prints the rows of its list and saves the
 * screen to target/screen.png. Run by name only: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MyIP activity = Robolectric.buildActivity(MyIP.class).setup().get();
		ListView list = activity.findViewById(R.id.listIPs);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Fresh views with no recycled view are built for every position, so rows off screen
			// are printed too.
			View row = adapter.getView(i, null, list);
			for (int id : new int[] { R.id.lblName, R.id.lblIPv4, R.id.lblIPv6 }) {
				TextView tv = row.findViewById(id);
				if (tv.getVisibility() == View.VISIBLE) {
					System.out.println((id == R.id.lblName ? "" : "    ") + tv.getText());
				}
			}
		}

		View screen = activity.getWindow().getDecorView();
		// The size comes from the laid-out decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
