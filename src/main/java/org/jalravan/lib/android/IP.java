/*
 * Holds one address as text plus its version, IPv4 or IPv6; the value starts as an empty string
 * and the version as null unless a constructor sets them.
 */
package org.jalravan.lib.android;

public class IP {
	public enum Version {
		FOUR, SIX
	};

	private Version version;
	private String value = "";

	public IP() {
		super();
	}

	public IP(Version version) {
		this.version = version;
	}

	public IP(Version version, String value) {
		this.version = version;
		this.value = value;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	public Version getVersion() {
		return version;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}
