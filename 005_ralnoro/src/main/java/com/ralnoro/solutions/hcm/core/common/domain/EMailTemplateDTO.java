/*
 * Keeps subject, body, footer and disclaimer as separate strings, each null until set. Nothing
 * here joins them into one message or checks them.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

/**
 * The parts of an e-mail template.
 */
public class EMailTemplateDTO {
	private String subject;
	private String body;
	private String footer;
	private String disclaimer;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getDisclaimer() {
		return disclaimer;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}
}
