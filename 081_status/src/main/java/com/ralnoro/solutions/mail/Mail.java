/*
 * Normalises a sender address string in one static method with no state.
 */
package com.ralnoro.solutions.mail;

/**
 * Mail helpers.
 */
public class Mail {

	/**
	 * The sender address to use for a "From" address: the address itself when it has a user and a domain,
	 * the user at the local host when it has only a user, and null when it is empty or has more than one
	 * "@".
	 */
	public static String validateFrom(String from, String localhost) {
		if (from == null || from.trim().length() == 0) {
			return null;
		}
		String address = from.trim();
		int at = address.indexOf('@');
		// Differing first and last "@" positions refuse "a@b@c"; position 0 refuses "@host", which
		// has no user.
		if (at != address.lastIndexOf('@') || at == 0) {
			return null;
		}
		if (at < 0) {
			return localhost == null ? null : address + "@" + localhost;
		}
		// A trailing "@", as in "bob@", has no domain and gives null.
		return at == address.length() - 1 ? null : address;
	}
}
