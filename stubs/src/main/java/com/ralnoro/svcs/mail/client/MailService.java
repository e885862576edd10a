// Stand-in for the platform mail service: it sends nothing and logs each message instead.
package com.ralnoro.svcs.mail.client;

import java.util.logging.Logger;

public class MailService implements MailServiceInterface {

    private static final Logger LOGGER = Logger.getLogger(MailService.class.getName());

    public void send(Mail mail) {
        LOGGER.info("Mail (not sent) from " + mail.getFrom() + " to " + mail.getTo() + ", subject \"" + mail.getSubject()
            + "\": " + (mail.getHtmlMessage() != null ? mail.getHtmlMessage() : mail.getTextMessage()));
    }
}
