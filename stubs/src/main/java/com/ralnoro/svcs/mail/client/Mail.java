// Stand-in for the platform mail message.
package com.ralnoro.svcs.mail.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class Mail {
    private String from;
    private String to;
    private String subject;
    private String htmlMessage;
    private MailAddress fromAddress;
    private MailAddress[] toAddresses;
    private String textMessage;
    private final Map<String, byte[]> attachments = new LinkedHashMap<String, byte[]>();

    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getHtmlMessage() { return htmlMessage; }
    public void setHtmlMessage(String htmlMessage) { this.htmlMessage = htmlMessage; }
    public MailAddress getFromAddress() { return fromAddress; }
    public void setFromAddress(MailAddress fromAddress) { this.fromAddress = fromAddress; }
    public MailAddress[] getToAddresses() { return toAddresses; }
    public void setToAddresses(MailAddress[] toAddresses) { this.toAddresses = toAddresses; }
    public String getTextMessage() { return textMessage; }
    public void setTextMessage(String textMessage) { this.textMessage = textMessage; }
    /** Attachments by file name, in the order they were added. */
    public Map<String, byte[]> getAttachments() { return attachments; }
    public void addAttachment(String fileName, byte[] content) { attachments.put(fileName, content); }
}
