package org.jalravan.lib.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the library that the app's rows rest on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

	private static NetworkDevice device(String name, String displayName) {
		NetworkDevice nd = new NetworkDevice(name, "10.0.0.9");
		nd.setDisplayName(displayName);
		return nd;
	}

	@Test
	public void fullNameJoinsDisplayNameAndName() {
		assertEquals("WLAN0", device("wlan0", "WLAN0").getFullName(false));
		assertEquals("wlan0", device("wlan0", "").getFullName(false));
		assertEquals("Wi-Fi (wlan0)", device("wlan0", "Wi-Fi").getFullName(false));
		assertEquals("Wi-Fi (wlan0) : 10.0.0.9", device("wlan0", "Wi-Fi").getFullName(true));
	}

	@Test
	public void addressesAreFilteredByVersionAndJoined() {
		NetworkDevice nd = device("eth0", "eth0");
		nd.addIP(new IP(IP.Version.FOUR, "10.0.0.1"));
		nd.addIP(new IP(IP.Version.SIX, "FE80::1"));
		nd.addIP(new IP(IP.Version.FOUR, "10.0.0.2"));
		// Same-version addresses are joined with ", " in the order they were added, and the IPv6
		// one between them is skipped.
		assertEquals("10.0.0.1, 10.0.0.2", nd.getIPsToString(IP.Version.FOUR));
		assertEquals("FE80::1", nd.getIPsToString(IP.Version.SIX));
		assertEquals(2, nd.getIPs(IP.Version.FOUR).size());
		assertEquals("FE80::1", nd.getIPs(IP.Version.SIX).get(0).getValue());
		// A version with no addresses gives an empty string.
		assertEquals("", device("lo", "lo").getIPsToString(IP.Version.SIX));
	}

	@Test
	public void loopbackHasItsAddressesByVersion() {
		NetworkDevice lo = null;
		for (NetworkDevice nd : Network.getIPAddress()) {
			if (nd.getName().equals("lo")) {
				lo = nd;
			}
			// Every IPv6 address must drop any "%" scope suffix and be uppercase, so
			// "fe80::1%wlan0" would fail.
			for (IP ip : nd.getIPs(IP.Version.SIX)) {
				assertFalse(ip.getValue().contains("%"));
				assertEquals(ip.getValue().toUpperCase(), ip.getValue());
			}
		}
		// lo must be present, or this dereference throws; its IPv6 address is expected in full,
		// uncompressed form.
		List<IP> four = lo.getIPs(IP.Version.FOUR);
		assertEquals(1, four.size());
		assertEquals("127.0.0.1", four.get(0).getValue());
		assertEquals("0:0:0:0:0:0:0:1", lo.getIPsToString(IP.Version.SIX));
	}
}
