/*
 * Drives the MyIP activity under Robolectric and checks what the user sees and what each action
 * does, always on the row of the loopback interface lo that setup locates. Every test builds a
 * fresh activity and then acts through the list, the long-press dialog or the options menu. It
 * reads the outcome back from the clipboard, the latest toast, the next started intent or the
 * row's labels. The tests rely on lo being listed and its row being on screen.
 */
package org.jalravan.ipandme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.jalravan.lib.android.IP;
import org.jalravan.lib.android.NetworkDevice;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the app, each on the row of the loopback interface lo. */
@RunWith(RobolectricTestRunner.class)
public class MyIPTest {

	private MyIP activity;
	private ListView list;
	/**
	 * Adapter position of lo's entry, or -1 until setup finds it; if the name repeats, the last
	 * match wins.
	 */
	private int lo;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MyIP.class).setup().get();
		list = activity.findViewById(R.id.listIPs);
		lo = -1;
		// Walks every adapter item, not just the visible ones, and casts each to NetworkDevice, so
		// the adapter must hold only those.
		for (int i = 0; i < list.getCount(); i++) {
			if ("lo".equals(((NetworkDevice) list.getItemAtPosition(i)).getName())) {
				lo = i;
			}
		}
	}

	private View loRow() {
		// getChildAt counts visible children, so the adapter position is shifted by the first
		// visible one: lo at 5 with position 3 first on screen is child 2.
		return list.getChildAt(lo - list.getFirstVisiblePosition());
	}

	private void assertCopied(String text) {
		// A copy must leave both a clipboard entry labelled Copy and a matching toast.
		ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
		assertEquals("Copy", clip.getDescription().getLabel());
		assertEquals(text, clip.getItemAt(0).getText());
		assertEquals(text + " copied to the clipboard", ShadowToast.getTextOfLatestToast());
	}

	/** Long-presses lo's row and picks the context menu item at the given place. */
	private void pickFromContextMenu(int place) {
		assertTrue(loRow().performLongClick());
		// The long press is expected to open an AlertDialog titled Copy, and the latest dialog is
		// taken so that a second call in one test gets the new one.
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Copy", shadowOf(menu).getTitle());
		ListView items = menu.getListView();
		// The place serves as both position and id; the tests show the order 0 opens the browser,
		// 2 copies IPv6 and 3 copies the name.
		items.performItemClick(items.getChildAt(place), place, place);
	}

	@Test
	public void startListsInterfacesWithAddressesFirst() {
		assertEquals("IP and Me", activity.getActionBar().getTitle());
		assertEquals("IPv4: 127.0.0.1", ((TextView) loRow().findViewById(R.id.lblIPv4)).getText().toString());
		// Once an interface without addresses has been seen, no later one may have any: with,
		// with, without passes, but with, without, with fails.
		boolean seenNoIPs = false;
		for (int i = 0; i < list.getCount(); i++) {
			boolean hasIPs = ((NetworkDevice) list.getItemAtPosition(i)).getIPs().size() > 0;
			assertFalse(seenNoIPs && hasIPs);
			seenNoIPs |= !hasIPs;
		}
	}

	@Test
	public void tapCopiesIPv4() {
		list.performItemClick(loRow(), lo, list.getItemIdAtPosition(lo));
		assertCopied("127.0.0.1");
	}

	@Test
	public void contextMenuCopiesFields() {
		// Two picks in one test also check that the second copy replaces the first on the
		// clipboard.
		pickFromContextMenu(3);
		assertCopied("lo");
		pickFromContextMenu(2);
		assertCopied("0:0:0:0:0:0:0:1");
	}

	@Test
	public void contextMenuOpensInBrowser() {
		pickFromContextMenu(0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1", intent.getDataString());
		// Opening the browser copies the address as well.
		assertCopied("127.0.0.1");
	}

	@Test
	public void refreshRebuildsTheList() {
		ListAdapter before = list.getAdapter();
		assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.btnRefresh, 0));
		// Refresh must install a new adapter; the count stays the same because the interfaces have
		// not changed.
		assertNotSame(before, list.getAdapter());
		assertEquals(before.getCount(), list.getCount());
	}

	@Test
	public void rowHidesTheLineOfAMissingVersion() {
		NetworkDevice v4 = new NetworkDevice("a", "");
		v4.setDisplayName("a");
		v4.addIP(new IP(IP.Version.FOUR, "10.0.0.1"));
		NetworkDevice v6 = new NetworkDevice("b", "");
		v6.setDisplayName("b");
		v6.addIP(new IP(IP.Version.SIX, "FE80::1"));
		ListIPsAdapter adapter = new ListIPsAdapter(activity, Arrays.asList(v4, v6));

		View row = adapter.getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.lblIPv4).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.lblIPv6).getVisibility());
		// Passing the first row back as the recycled view checks that visibility is reset per
		// device rather than carried over.
		row = adapter.getView(1, row, list);
		assertEquals(View.GONE, row.findViewById(R.id.lblIPv4).getVisibility());
		assertEquals("IPv6: FE80::1", ((TextView) row.findViewById(R.id.lblIPv6)).getText().toString());
	}
}
