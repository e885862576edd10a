package com.ralnoro.solutions.security.dto;

import java.io.Serializable;

/**
 * An action that the security services register, change and remove for an application.
 */
public class ActionDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
