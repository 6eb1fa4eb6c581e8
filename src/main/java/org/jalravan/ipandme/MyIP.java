/*
 * Shows the device's network interfaces with their addresses and copies a chosen device's
 * addresses or name to the clipboard. onCreate sets up the list and loads the devices; loadIPs
 * fills the interfaces field, which the adapter and the copy logic both index by the same
 * position. A tap copies IPv4 addresses, a long press opens a context menu whose choice picks what
 * is copied or opens a browser, and the refresh item reloads the list. A successful copy is
 * reported in a toast with the copied text, and an empty one with a no-data message.
 */
package org.jalravan.ipandme;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.jalravan.lib.android.IP;
import org.jalravan.lib.android.Network;
import org.jalravan.lib.android.NetworkDevice;

public class MyIP extends Activity {

	private List<NetworkDevice> interfaces = null;
	private ListView ipList = null;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;

		setContentView(R.layout.activity_my_ip);
		ipList = findViewById(R.id.listIPs);
		// A plain tap copies the row's IPv4 addresses, just as choosing the IPv4 context item
		// would.
		ipList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				copyToClipboardAndShowMessage(position, R.id.menuIPv4);
			}
		});
		// Long presses on rows lead to onCreateContextMenu and then onContextItemSelected.
		registerForContextMenu(ipList);

		loadIPs();
	}

	/**
	 * Writes Wi-Fi and Bluetooth values to the debug log; each lookup has its own try so one
	 * failure does not stop the later ones.
	 */
	private void loadMacAddresses() {
		WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);

		try {
			String macAddr = wifiMgr.getConnectionInfo().getMacAddress();
			Log.d("test", macAddr);
		} catch (Exception e) {
			Log.d("test", "mac: " + e.getMessage());
		}

		try {
			int ipAddr = wifiMgr.getConnectionInfo().getIpAddress();
			Log.d("test", "ip1 " + ipAddr);
		} catch (Exception e) {
			Log.d("test", "ip1: " + e.getMessage());
		}

		try {
			String sAddr = Formatter.formatIpAddress(wifiMgr.getConnectionInfo().getIpAddress());
			Log.d("test", "ip2 " + sAddr);
		} catch (Exception e) {
			Log.d("test", "ip: " + e.getMessage());
		}

		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		try {
			String name = mBluetoothAdapter.getName();
			Log.d("test", name);
		} catch (Exception e) {
			Log.d("test", "bt name: " + e.getMessage());
		}

		try {
			String mac = mBluetoothAdapter.getAddress();
			Log.d("test", mac);
		} catch (Exception e) {
			Log.d("test", "bt mac: " + e.getMessage());
		}
	}

	private void loadIPs() {
		// A fresh list is built on each call, so a refresh replaces the earlier devices instead of
		// appending to them.
		interfaces = new ArrayList<NetworkDevice>();
		List<NetworkDevice> list = Network.getIPAddress();

		// Separate interfaces with IP addresses from those without,
		// and put those with IP addresses at the top of the list.
		List<NetworkDevice> listNoIPs = new ArrayList<NetworkDevice>();
		for (NetworkDevice nd : list) {
			if (nd.getIPs().size() > 0) {
				interfaces.add(nd);
			} else {
				listNoIPs.add(nd);
			}
		}
		// Example: devices A (one IP), B (none), C (two IPs) end up ordered A, C, B; order within
		// each group is kept.
		interfaces.addAll(listNoIPs);

		// A new adapter is installed on each load, bound to the new list.
		ipList.setAdapter(new ListIPsAdapter(context, interfaces));
	}

	private void copyToClipboardAndShowMessage(int position, int menu_item) {
		// copyToClipboard returns the copied text, or null when nothing was copied.
		String data = copyToClipboard(position, menu_item);

		String message = null;

		// Null means there was nothing to copy or the menu id was not handled, and it is reported
		// as no data.
		if (data != null) {
			if (data == "-1") {
				message = null;
			} else {
				message = data + " " + getResources().getString(R.string.clipboard_success_suffix);
			}
		} else {
			message = getResources().getString(R.string.clipboard_error_no_data);
		}

		// Only a non-null message produces a toast.
		if (message != null) {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	private String copyToClipboard(int position, int menu_item) {
		String data = "";
		NetworkDevice nd = null;
		// A device is looked up only for a position within 0 to size minus one.
		if (interfaces != null && interfaces.size() > position && position >= 0) {
			nd = interfaces.get(position);
		}

		switch (menu_item) {
		case R.id.menuOpenInBrowser:
			// The browser gets the first IPv4 address; with none, nothing is opened.
			List<IP> ipv4 = nd.getIPs(IP.Version.FOUR);
			if (ipv4.size() > 0) {
				Intent i = new Intent(android.content.Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://" + ipv4.get(0).getValue()));
				startActivity(i);
			}
			// The browser choice still copies all IPv4 addresses, so its toast reads like the IPv4
			// item's.
			data = nd.getIPsToString(IP.Version.FOUR);
			break;
		case R.id.menuIPv4:
			data = nd.getIPsToString(IP.Version.FOUR);
			break;
		case R.id.menuIPv6:
			data = nd.getIPsToString(IP.Version.SIX);
			break;
		case R.id.menuName:
			data = nd.getDisplayName();
			break;
		default:
			// Unknown menu ids copy nothing; the caller turns this null into the no-data toast.
			return null;
		}

		// A device with no address of the requested version has nothing to copy.
		if (data.length() == 0) {
			return null;
		}

		// Copy text to clipboard
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			// Old way: does not support multiple items; used for
			// backwards-compatibility
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			clipboard.setText(data);
		} else {
			// New way: supports multiple items stored in ClipData; added in
			// API Level 11 (Android 3.0)
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			
			// The clip label comes from the menu_copy string; the copied text is the data itself.
			ClipData clip = ClipData.newPlainText(getResources().getString(R.string.menu_copy), data);
			clipboard.setPrimaryClip(clip);
		}

		// The returned text becomes the body of the success toast.
		return data;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.btnRefresh:
			// loadIPs has already set a new adapter on the list; the notify call below then acts
			// on that new adapter.
			loadIPs();
			// Notify ListView that the data has changed
			((BaseAdapter) ipList.getAdapter()).notifyDataSetChanged();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		menu.setHeaderTitle(R.string.menu_copy);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		// info.id is the adapter's item id, which ListIPsAdapter sets to the row position, so the
		// int cast gives an index into interfaces.
		copyToClipboardAndShowMessage((int) info.id, item.getItemId());
		return true;
	}

}
