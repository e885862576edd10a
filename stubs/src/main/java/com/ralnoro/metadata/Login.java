// Stand-in for the maker's metadata type: a login.
package com.ralnoro.metadata;

public class Login extends CMetadata {
    public String getUserID() { return attr("UserID"); }
    public void setUserID(String value) { attr("UserID", value); }
    public void setPassword(String value) { attr("Password", value); }
    public AssociationList getDomains() { return assoc("Domain"); }
    public AuthenticationDomain getDomain() {
        return assoc("Domain").isEmpty() ? null : (AuthenticationDomain) assoc("Domain").get(0);
    }
}
