// Stand-in for the platform's com.ralnoro.svcs.mail.client.MailAddress (svcs.mail.client): only the members this program calls.
package com.ralnoro.svcs.mail.client;

public class MailAddress {
    private String address;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
