package com.ralnoro.solutions.user.dto;

import java.io.Serializable;

/**
 * A user: id and name.
 */
public class UserDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
