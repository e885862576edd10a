package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Type codes are bytes; INFO is 3, WARNING 1 and ERROR 2, so order by value does not follow
 * severity.
 */
public final class ValidationAdvice implements Serializable {
	
	public static final byte INFO = 3;
	public static final byte WARNING = 1;
	public static final byte ERROR = 2;
	
	private final String msgKey;
	private final Object[] args;
	private final byte type;
	
	/**
	 * ctor
	 *
	 * @param type one of: ERROR, WARNING, INFO
	 * @param msgKey the resource bundle key
	 * @param args the arguments to format into the message
	 */
	public ValidationAdvice(byte type, String msgKey, Object[] args) {
		this.type = type;
		this.msgKey = msgKey;
		this.args = args;
	}
	
	public byte getType() {
		return this.type;
	}
	
	public String toString() {
		// A null locale means the bundle for the JVM default locale.
		return toString(null);
	}
	
	public String toString(Locale locale) {
		// The bundle is looked up in the same package as this class, under the base name
		// ValidationAdvice.
		String pkg = getClass().getPackage().getName();
		ResourceBundle bundle =
		locale == null ?
		ResourceBundle.getBundle(pkg + ".ValidationAdvice") :
		ResourceBundle.getBundle(pkg + ".ValidationAdvice", locale);
		
		// Throws MissingResourceException if msgKey is absent from the bundle.
		String msg = bundle.getString(msgKey);
		// args fill the {0}, {1} placeholders of the message; for example "Bad {0}" with args
		// {"x"} gives "Bad x".
		return MessageFormat.format(msg, args);
	}
}
