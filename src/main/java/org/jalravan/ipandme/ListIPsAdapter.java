/*
 * Binds a list of network devices to list rows, one row per device, showing its full name and, on
 * separate labels, its IPv4 and IPv6 addresses. A null list makes the adapter report zero rows.
 */
package org.jalravan.ipandme;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.jalravan.lib.android.IP;
import org.jalravan.lib.android.NetworkDevice;

public class ListIPsAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<NetworkDevice> interfaces = null;
	private Context context;

	public ListIPsAdapter(Context c, List<NetworkDevice> interfaces) {
		this.inflater = LayoutInflater.from(c);

		if (interfaces != null) {
			this.interfaces = interfaces;
		}

		this.context = c;
	}

	@Override
	public int getCount() {
		// A null list passed to the constructor leaves the field null, so the count falls back to
		// zero.
		return (interfaces == null ? 0 : interfaces.size());
	}

	@Override
	public Object getItem(int p) {
		return interfaces.get(p);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself; the activity's context-menu handler passes this id
		// back as a list index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		if (convertView == null)
			vi = inflater.inflate(R.layout.list_item, null);
		
		try {
			NetworkDevice nd = interfaces.get(position);
			StringBuffer data = new StringBuffer();
			Resources res = context.getResources();
			
			TextView tv = vi.findViewById(R.id.lblName);
			tv.setText(nd.getFullName(true));
			
			tv = vi.findViewById(R.id.lblIPv4);
			data.append(nd.getIPsToString(IP.Version.FOUR));
			// With no IPv4 address the label is hidden so the row shows no empty line; otherwise
			// the menu_ipv4 string, a colon and a space go in front of the joined addresses.
			if (data.length() == 0) {
				tv.setVisibility(View.GONE);
			}
			else {
				// Visibility is set back explicitly because a recycled view may have been hidden
				// for an earlier device.
				tv.setVisibility(View.VISIBLE);
				data.insert(0, res.getString(R.string.menu_ipv4) + ": ");
				tv.setText(data);
			}
			
			tv = vi.findViewById(R.id.lblIPv6);
			data = new StringBuffer();
			data.append(nd.getIPsToString(IP.Version.SIX));
			if (data.length() == 0) {
				tv.setVisibility(View.GONE);				
			}
			else {
				tv.setVisibility(View.VISIBLE);
				data.insert(0, res.getString(R.string.menu_ipv6) + ": ");
				tv.setText(data);
			}
		} catch (Exception e) {
		}

		return vi;
	}

}
