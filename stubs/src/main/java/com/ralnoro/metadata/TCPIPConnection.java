// Stand-in for the maker's metadata type: a TCP/IP connection.
package com.ralnoro.metadata;

public class TCPIPConnection extends CMetadata {
    public void setHostName(String value) { attr("HostName", value); }
    public void setPort(String value) { attr("Port", value); }
    public void setApplicationProtocol(String value) { attr("ApplicationProtocol", value); }
    public void setAuthenticationType(String value) { attr("AuthenticationType", value); }
    public void setCommunicationProtocol(String value) { attr("CommunicationProtocol", value); }
    public AssociationList getProperties() { return assoc("Properties"); }
    public AssociationList getDomains() { return assoc("Domain"); }
}
