// Stand-in for the maker's metadata type: a TCP/IP connection.
package com.ralnoro.metadata;

public class TCPIPConnection extends CMetadata {
    public String getHostName() { return attr("HostName"); }
    public void setHostName(String value) { attr("HostName", value); }
    public String getPort() { return attr("Port"); }
    public void setPort(String value) { attr("Port", value); }
    public String getApplicationProtocol() { return attr("ApplicationProtocol"); }
    public void setApplicationProtocol(String value) { attr("ApplicationProtocol", value); }
    public String getAuthenticationType() { return attr("AuthenticationType"); }
    public void setAuthenticationType(String value) { attr("AuthenticationType", value); }
    public String getCommunicationProtocol() { return attr("CommunicationProtocol"); }
    public void setCommunicationProtocol(String value) { attr("CommunicationProtocol", value); }
    public AssociationList getProperties() { return assoc("Properties"); }
    public AssociationList getDomains() { return assoc("Domain"); }
}
