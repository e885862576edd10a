/*
 * Adds nothing to AuthorDTO but its own type and serialization version, so reviewer lists keep a
 * type of their own.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

/** A reviewer of a form: like an author, a user (type 0), a group (type 1), or the users of a dimension member (type 2). */
public class ReviewerDTO extends AuthorDTO {

	private static final long serialVersionUID = 1L;
}
