/*
 * Maps a lock comment to the text shown to the user.
 */
package com.ralnoro.solutions.rcp.commons.ui;

/**
 * The user's text of a lock comment (locks carry their comments in English).
 */
public interface IApplicationLockCommentMap {
	String getText(String comment);
}
