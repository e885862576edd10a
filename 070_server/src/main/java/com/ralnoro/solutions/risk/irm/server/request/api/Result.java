/*
 * Holds the outcome of a request, either a value or an exception, keyed by request id, in two
 * forms: the live object and a type-prefixed string "className:text" that can be stored and
 * rebuilt later. Setters encode the object at once through objectToString. Getters decode lazily
 * through stringToObject and createObject when only the string is present, then cache the rebuilt
 * object. Decoding recognizes a fixed set of types, and any Throwable subclass comes back as a
 * plain Exception carrying the stored text.
 */
package com.ralnoro.solutions.risk.irm.server.request.api;

import com.ralnoro.solutions.risk.irm.mid.api.core.Entity;

import java.sql.Timestamp;
import java.util.GregorianCalendar;

public class Result extends Entity {

	// The value type is needed when the value is a primitive.  The value is saved as a string
	//and includes the type as a prefix
	final public String[] RESULT_VALUE_TYPES = {java.lang.Integer.class.getName(), java.lang.Long.class.getName(), java.lang.Boolean.class.getName(), java.lang.String.class.getName(), java.sql.Timestamp.class.getName(), java.lang.Object.class.getName()};

	private Object _value;
	private String _valueAsString;
	private Throwable _exception;
	private String _exceptionAsString;

	// Captain is the name of the host name where the request final task ran

	private String _captain;

	/**
	 * The request id is stored as the inherited entity key, so the two always hold the same value.
	 */
	public void setRequestId(long value) {
		setKey(value);
	}

	public long getRequestId() {
		return getKey();
	}

	public String getCaptain() {
		return _captain;
	}

	public void setCaptain(String value) {
		_captain = value;
	}



	public Object getValue(){
		// Decodes only when the object was not set directly, and caches the result in _value so
		// later calls skip parsing.
		if(_value == null && _valueAsString != null){
			_value = stringToObject(_valueAsString);
		}
		return _value;
	}

	public void setValue(Object value){
		_valueAsString = objectToString(value);
		_value = value;
	}

	public String getValueAsString(){
		return _valueAsString;
	}

	public Throwable getException(){
		if(_exception == null && _exceptionAsString != null){
			// A rebuilt exception is a Throwable or Exception carrying the stored text, not the
			// original class or its stack trace.
			_exception = (Throwable)stringToObject(_exceptionAsString);
		}
		return _exception;
	}

	// Tells whether this result holds an exception.
	public boolean hasException() {
		return getException() != null;
	}

	public void setException(Throwable value){
		_exceptionAsString = objectToString(value);
		if (_exceptionAsString != null) {
			// For example, a 300-character string keeps its first 250 characters plus "...",
			// giving 253 characters.
			final int max = 255;
			final int n = _exceptionAsString.length();
			if (n > max) {
				_exceptionAsString = _exceptionAsString.substring(0, max - 5) + "...";				
			}
		}
		_exception = value;

	}

	public String getExceptionAsString(){
		return _exceptionAsString;
	}

	public String toString(){
		return super.toString();
	}


	private String objectToString(Object valueObject){
		// Calendars are stored as timestamps
		if (valueObject!= null && valueObject instanceof GregorianCalendar)
			valueObject = new Timestamp(((GregorianCalendar)valueObject).getTime().getTime());

		String value;
		if (valueObject == null) {
			value = null;
		}else{
			String arg = valueObject.toString();
			// For example, the Integer 5 is encoded as "java.lang.Integer:5".
			value = valueObject.getClass().getName()+ ":" + arg;
		}
		return value;
	}

	public Object stringToObject(String valueAsString){
		if(valueAsString == null || valueAsString.length() == 0) {
			return null;
		}

		// Splits at the first colon, so any later colons stay in the value text; a missing colon
		// or an empty type prefix is rejected.
		int i = valueAsString.indexOf(':');
		if(i <= 0) {
			throw new IllegalStateException("Invalid 'valueAsString' in Result object: " + this);
		}

		int n = valueAsString.length();
		String type = valueAsString.substring(0, i);
		String value = valueAsString.substring(i + 1, n);
		return createObject(type, value);

	}

	private Object createObject(String type, String value) {
		Object object = null;

		// Type names match ignoring case; a type that is neither listed here nor a Throwable
		// subclass raises IllegalArgumentException with the type name.
		if (type.equalsIgnoreCase(java.lang.Integer.class.getName())) {
			object = new Integer(value);
		} else if (type.equalsIgnoreCase(java.lang.Long.class.getName())) {
			object = new Long(value);
		} else if (type.equalsIgnoreCase(java.lang.Boolean.class.getName())) {
			object = new Boolean(value);
		} else if (type.equalsIgnoreCase(java.lang.String.class.getName())) {
			object = new String(value);
		} else if (type.equalsIgnoreCase(java.sql.Timestamp.class.getName())) {
			object = Timestamp.valueOf(value);
		} else if (type.equalsIgnoreCase(java.lang.Throwable.class.getName())) {
			object = new Throwable(value);
		} else if (type.equalsIgnoreCase(java.lang.Object.class.getName())) {
			// An Object-typed entry decodes to null whatever its text.
			object = null;
		} else if (isException(type)) {
			object = new Exception(value);
		} else {
			throw new IllegalArgumentException(type);
		}
		
		return object;
	}

	private boolean isException(String type) {
		boolean value = false;
		Class theClass = null;
		try {
			// A type name that cannot be loaded becomes a RuntimeException wrapping the
			// ClassNotFoundException.
			theClass = Class.forName(type);
		} catch (final ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		Class t = theClass;
		// The walk starts at the parent, so the class itself is never compared;
		// java.lang.Throwable itself is matched earlier in createObject.
		while (t != null) {
			t = t.getSuperclass();
			if (t != null) {
				if (t.getName().equalsIgnoreCase(java.lang.Throwable.class.getName())) {
					value = true;
					break;
				}					
			}
		}

		return value;
	}
	

}
