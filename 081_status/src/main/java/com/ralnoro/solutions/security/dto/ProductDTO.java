/*
 * Serializable holder of one product's name, licence flag and expiry date, tied to the SiteDTO
 * given at construction. Only the constructor assigns a field, and there are no setters.
 */
package com.ralnoro.solutions.security.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * A product of the licensed site as the system check service describes it.
 */
public class ProductDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final SiteDTO site;

	private String name;

	private boolean licensed;

	private Date expireDate;

	public ProductDTO(SiteDTO site) {
		this.site = site;
	}

	public String getName() {
		return name;
	}

	public boolean isLicensed() {
		return licensed;
	}

	public Date getExpireDate() {
		return expireDate;
	}
}
