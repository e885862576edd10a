package com.ralnoro.solutions.mail;

/**
 * E-mail helpers.
 */
public class Mail {

	/**
	 * A "From" address made from the given one: an address with a user and a domain is taken as
	 * is; a bare name gets the local host as its domain (blanks in the name become dots). Null when
	 * no address can be made.
	 */
	public static String validateFrom(String from, String localhost) {
		if (from == null || from.trim().length() == 0) {
			return null;
		}
		String address = from.trim();
		int at = address.indexOf('@');
		if (at < 0) {
			if (localhost == null || localhost.trim().length() == 0) {
				return null;
			}
			return address.replaceAll("\\s+", ".") + "@" + localhost.trim();
		}
		if (at == 0 || at != address.lastIndexOf('@') || at == address.length() - 1
				|| address.indexOf(' ') >= 0) {
			return null;
		}
		return address;
	}
}
