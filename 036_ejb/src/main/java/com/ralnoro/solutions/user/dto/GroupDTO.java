package com.ralnoro.solutions.user.dto;

import java.io.Serializable;

/**
 * A user group: id and name.
 */
public class GroupDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
