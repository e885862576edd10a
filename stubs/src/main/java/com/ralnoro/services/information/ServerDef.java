// Stand-in for the platform's definition of a server to connect to.
package com.ralnoro.services.information;

public class ServerDef
{
    private final String _name;
    private final String _protocol;
    private final String _host;
    private final String _port;
    private String _domain;

    public ServerDef(String name, String protocol, String host, String port)
    {
        _name = name;
        _protocol = protocol;
        _host = host;
        _port = port;
    }

    public void setDomain(String domain)
    {
        _domain = domain;
    }

    public String getName()
    {
        return _name;
    }

    public String getProtocol()
    {
        return _protocol;
    }

    public String getHost()
    {
        return _host;
    }

    public String getPort()
    {
        return _port;
    }

    public String getDomain()
    {
        return _domain;
    }
}
