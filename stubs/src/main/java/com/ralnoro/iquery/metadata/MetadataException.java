// Stand-in for the platform MetadataException.
package com.ralnoro.iquery.metadata;

public class MetadataException extends Exception {
    private static final long serialVersionUID = 1L;

    public MetadataException(String message) {
        super(message);
    }

	public MetadataException() {
	}

	public MetadataException(String message, Throwable cause) {
		super(message, cause);
	}

	public MetadataException(Throwable cause) {
		super(cause);
	}
}
