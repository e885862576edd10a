// Stand-in for the platform mail service.
package com.ralnoro.svcs.mail.client;

public interface MailServiceInterface {
    void send(Mail mail);
}
