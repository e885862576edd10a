// Stand-in for the platform mail service.
package com.ralnoro.svcs.mail.client;

public interface MailServiceInterface {
    default void send(Mail mail) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold send");
	}
}
