/*
 * Serializable holder of the licensed site's name, number, operating system and expiry date, with
 * getters only; a new instance reports null, 0, null and null, and getSiteInformation returns one
 * from the service.
 */
package com.ralnoro.solutions.security.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * The licensed site as the system check service describes it.
 */
public class SiteDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private int number;

	private String operatingSystem;

	private Date expireDate;

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	public String getOperatingSystem() {
		return operatingSystem;
	}

	public Date getExpireDate() {
		return expireDate;
	}
}
