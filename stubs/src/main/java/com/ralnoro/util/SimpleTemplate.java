// Stand-in for the platform's text template: a text whose %NAME places a user of the template fills.
package com.ralnoro.util;

import java.io.Serializable;

public class SimpleTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String template;

	public SimpleTemplate(String template) {
		this.template = template;
	}

	public String getTemplate() {
		return template;
	}
}
