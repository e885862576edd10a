/*
 * Holds four settings as plain fields with no checks. The web-client flag is false until set, and
 * the three strings stay null until set. Nothing here picks between the web client and the SMTP
 * server.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

/**
 * The e-mail settings of the configuration: web client or SMTP server, and the template's content type.
 */
public class EMailConfigurationDTO {
	private boolean userEMailWebClient;
	private String email_Template_Type;
	private String smtp_host;
	/**
	 * The port is kept as text and never parsed here, so a value such as "25" reaches the reader
	 * exactly as it was set.
	 */
	private String smtp_port;

	public boolean isUserEMailWebClient() {
		return userEMailWebClient;
	}

	public void setUserEMailWebClient(boolean userEMailWebClient) {
		this.userEMailWebClient = userEMailWebClient;
	}

	public String getEmail_Template_Type() {
		return email_Template_Type;
	}

	public void setEmail_Template_Type(String email_Template_Type) {
		this.email_Template_Type = email_Template_Type;
	}

	public String getSmtp_host() {
		return smtp_host;
	}

	public void setSmtp_host(String smtp_host) {
		this.smtp_host = smtp_host;
	}

	public String getSmtp_port() {
		return smtp_port;
	}

	public void setSmtp_port(String smtp_port) {
		this.smtp_port = smtp_port;
	}
}
