// Stand-in for the platform's ViewComments directive: the object whose comments the comments application is to show.
package com.ralnoro.svcs.comments.client;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ViewCommentsDirective implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String objectId;

	private final Integer objectTypeId;

	private final String objectName;

	public ViewCommentsDirective(String objectId, Integer objectTypeId, String objectName) {
		this.objectId = objectId;
		this.objectTypeId = objectTypeId;
		this.objectName = objectName;
	}

	/** The directive's parameters (objectId, objectTypeId, objectName), URL-encoded. */
	public String getQueryString() {
		try {
			return "objectId=" + URLEncoder.encode(objectId, "UTF-8") + "&objectTypeId=" + objectTypeId + "&objectName="
					+ URLEncoder.encode(objectName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
