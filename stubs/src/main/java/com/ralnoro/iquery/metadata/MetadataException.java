// Stand-in for the platform's com.ralnoro.iquery.metadata.MetadataException (iquery.metadata): only the members this program calls.
package com.ralnoro.iquery.metadata;

public class MetadataException extends Exception {

	private static final long serialVersionUID = 1L;

	public MetadataException() {
	}

	public MetadataException(String message) {
		super(message);
	}

	public MetadataException(String message, Throwable cause) {
		super(message, cause);
	}

	public MetadataException(Throwable cause) {
		super(cause);
	}
}
