// Stand-in for the platform's generator of globally unique ids.
package com.ralnoro.entities;

import java.util.UUID;

public final class GUID {

	private GUID() {
	}

	public static String newGUID() {
		return UUID.randomUUID().toString();
	}
}
