package com.ralnoro.solutions.risk;

/**
 * Generic exception for scenario's where a resource was not available but you expected it to be.
 */
public class UnavailableResourceException extends RiskException {
	private static final long serialVersionUID = -1829371958180817194L;

	/**
	 * The object that could not be obtained; may be null and is exposed unchanged by getResource.
	 */
	private Object _resource;
	
	public UnavailableResourceException(String message, Object resource) {
		super(message);
		_resource = resource;
	}

	public UnavailableResourceException(Object resource) {
		super();
		_resource = resource;
	}

	public Object getResource() {
		return _resource;
	}
}
