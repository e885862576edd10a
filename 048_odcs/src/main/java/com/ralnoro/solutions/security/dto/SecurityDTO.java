package com.ralnoro.solutions.security.dto;

import java.io.Serializable;

/**
 * The caller's security passed with each call of the EJB 2.x ODCS services (ejb.interfaces,
 * client.interfaces of the old bean client).
 */
public class SecurityDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
