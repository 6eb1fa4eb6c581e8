/*
 * Describes one network interface by name, display name, address and a list of IP entries; each
 * constructor calls init, so the list exists after construction. Both version filters walk the
 * list in insertion order.
 */
package org.jalravan.lib.android;

import java.util.ArrayList;
import java.util.List;

public class NetworkDevice {
	private String name;
	private String displayName;
	private String address;
	private List<IP> ips;

	public NetworkDevice() {
		super();
		init();
	}

	public NetworkDevice(String name) {
		this.name = name;
		init();
	}

	public NetworkDevice(String name, String address) {
		this.name = name;
		this.address = address;
		init();
	}

	/**
	 * Replaces the list, so calling it again drops every IP added so far.
	 */
	public void init() {
		ips = new ArrayList<IP>();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getFullName(boolean showAddress) {
		StringBuffer sb = new StringBuffer();
		sb.append(displayName);
		// Example: display "eth0" with name "eth0" gives "eth0"; "Ethernet" with "eth0" gives
		// "Ethernet (eth0)"; an empty display name gives just the name.
		if (displayName.equalsIgnoreCase(name)) {
			; // do nothing
		} else if (sb.length() == 0) {
			sb.append(name);
		} else {
			sb.append(" (" + name + ")");
		}

		if (showAddress) {
			sb.append(" : " + getAddress());
		}

		return sb.toString();
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public List<IP> getIPs() {
		// The live list is returned, so callers' changes reach this device.
		return this.ips;
	}

	public List<IP> getIPs(IP.Version version) {
		List<IP> list = new ArrayList<IP>();
		for (IP ip : ips) {
			if (ip.getVersion() == version) {
				list.add(ip);
			}
		}
		return list;
	}

	public String getIPsToString(IP.Version version) {
		StringBuffer sb = new StringBuffer();
		for (IP ip : ips) {
			if (ip.getVersion() == version) {
				if (sb.length() != 0) {
					sb.append(", ");
				}
				sb.append(ip.getValue());
			}
		}
		return sb.toString();
	}

	public void addIP(IP ip) {
		ips.add(ip);
	}

	public void clearIPs() {
		ips.clear();
	}

}
