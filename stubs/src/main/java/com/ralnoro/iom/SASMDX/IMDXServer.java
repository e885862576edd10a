// Stand-in for the maker's IOM interface com.ralnoro.iom.SASMDX.IMDXServer: the MDX server, which opens sessions.
package com.ralnoro.iom.SASMDX;

public interface IMDXServer
{
    ISession CreateSession(String locale);
}
