/*
 * Lists the device's network interfaces through the Java networking API, turning each into a
 * NetworkDevice holding its addresses sorted into IPv4 and IPv6. Any exception stops the scan and
 * returns the devices gathered so far, possibly none.
 */
package org.jalravan.lib.android;

import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class Network {
	public static List<NetworkDevice> getIPAddress() {
		List<NetworkDevice> list = new ArrayList<NetworkDevice>();

		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				Log.d("test2", intf.getName());
				// The address is empty, so getFullName(true) ends such a name with " : " and
				// nothing after it.
				NetworkDevice nd = new NetworkDevice(intf.getName(), "");
				nd.setDisplayName(intf.getDisplayName());
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				Log.d("test2", "    " + addrs.size() + " addresses");
				for (InetAddress addr : addrs) {
					Log.d("test2", "        " + addr.getHostAddress());
					// Upper-casing changes only the hex letters of IPv6 text; IPv4 text stays the
					// same.
					String sAddr = addr.getHostAddress().toUpperCase();
					if (InetAddressUtils.isIPv4Address(sAddr)) {
						nd.addIP(new IP(IP.Version.FOUR, sAddr));
					} else {
						// Anything that is not IPv4 text is stored as IPv6, with the zone cut off,
						// e.g. "FE80::1%WLAN0" becomes "FE80::1".
						int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
						nd.addIP(new IP(IP.Version.SIX, delim < 0 ? sAddr : sAddr.substring(0, delim)));
					}

				}
				list.add(nd);
			}
		} catch (Exception ex) {
			Log.d("test2", "        " + ex.getMessage());
			Log.d("test2", "        " + ex.getStackTrace());
		}
		return list;
	}
}
