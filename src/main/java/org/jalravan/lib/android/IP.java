package org.jalravan.lib.android;

/**
 * One address tagged with its version. The value defaults to an empty string when not given.
 */
public class IP {
	public enum Version {
		FOUR, SIX
	};

	private Version name;
	private String value = "";

	public IP() {
		super();
	}

	public IP(Version name) {
		this.name = name;
	}

	public IP(Version name, String value) {
		this.name = name;
		this.value = value;
	}

	public void setName(Version name) {
		this.name = name;
	}

	public Version getName() {
		return name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}
