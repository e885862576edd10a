// Stand-in for the platform's text template: each %NAME% is replaced by the dictionary's value for NAME; a name
// with no value is replaced by nothing.
package com.ralnoro.util;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleTemplate2 {

	private static final Pattern PLACEHOLDER = Pattern.compile("%([A-Za-z0-9_]+)%");

	private final String template;

	private final Map dictionary;

	public SimpleTemplate2(String template, Map dictionary) {
		this.template = template;
		this.dictionary = dictionary;
	}

	public String format() {
		Matcher placeholders = PLACEHOLDER.matcher(template);
		StringBuffer text = new StringBuffer();
		while (placeholders.find()) {
			Object value = dictionary.get(placeholders.group(1));
			placeholders.appendReplacement(text, Matcher.quoteReplacement(value == null ? "" : value.toString()));
		}
		placeholders.appendTail(text);
		return text.toString();
	}
}
