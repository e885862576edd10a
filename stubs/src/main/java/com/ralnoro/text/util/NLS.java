// Stand-in for the platform's NLS message catalog: each String field of the subclass is filled with the bundle's text of the key of its name (the key itself when the bundle lacks it).
package com.ralnoro.text.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class NLS {

	protected void initializeMessages(String bundleName, Locale locale) {
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale == null ? Locale.getDefault() : locale, getClass().getClassLoader());
		for (Field field : getClass().getDeclaredFields()) {
			if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			String text;
			try {
				text = bundle.getString(field.getName());
			} catch (MissingResourceException e) {
				text = field.getName();
			}
			try {
				field.setAccessible(true);
				field.set(this, text);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
