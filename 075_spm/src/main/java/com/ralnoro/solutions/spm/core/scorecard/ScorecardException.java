/*
 * Scorecard exception that stores a resource key and optional format arguments instead of final
 * text, and turns them into a localized message only when getMessage is called.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBase;
import com.ralnoro.solutions.spm.core.i18n.RB;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Unhandled exception in the core
 */
public class ScorecardException extends ExceptionCoreBase {

	String _message;
	Object[] _objects;

	public ScorecardException(String message) {
		// The parent gets an empty message; the real text comes from _message in getMessage.
		super("");
		_message = message;
		_objects = null;
	}

	public ScorecardException(String message, Object[] objects) {
		super("");
		_message = message;
		_objects = objects;
	}

	public ScorecardException(String message, Object[] objects, Exception innerException) {
		super("", innerException );
		_message = message;
		_objects = objects;
	}

	public ScorecardException(String message, Exception innerException) {
		super("", innerException);
		_message = message;
	}

	/**
	 * The only constructor that sets no key, so getMessage falls back to the message built by the
	 * parent from innerException.
	 */
	public ScorecardException(Exception innerException) {
		super(innerException);
		_message = null;
	}

	@Override
	public String getMessage(){
		String value;
		if( _message == null ){
			//use the super's message
			value = super.getMessage();
		}else{
			String key;
			// The key is the scorecard module's package name with the message appended; a message
			// "x" gives that package name followed by "x".
			key = EnumCoreModule.SCORECARD.getPackageName() + _message;
			try {
				if( _objects != null ) {
					value = RB.formatString(key, Locale.getDefault(), _objects);
				}else {
					value = RB.getString(key, Locale.getDefault());
				}
			}catch( MissingResourceException e) {
				// An unknown key is returned as the message itself, so a missing translation shows
				// the raw key instead of throwing.
				value = key;
			}
		}
		return value;
	}
}
