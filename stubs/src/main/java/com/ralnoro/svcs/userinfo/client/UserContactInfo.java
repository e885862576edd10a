// Stand-in for the platform's com.ralnoro.svcs.userinfo.client.UserContactInfo (svcs.userinfo.client): only the members this program calls.
package com.ralnoro.svcs.userinfo.client;

import java.util.List;

public class UserContactInfo {
    private String name;
    private List emailAddresses;

    public UserContactInfo() {
    }

    /** The contact information of the user of that id, known by that id alone. */
    public UserContactInfo(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List getEmailAddresses() { return emailAddresses; }
    public void setEmailAddresses(List emailAddresses) { this.emailAddresses = emailAddresses; }
}
