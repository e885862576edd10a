// Stand-in for the maker's com.ralnoro.util.Command: an action run on a target, such as a login step before a connection opens.
package com.ralnoro.util;

public interface Command
{
    void execute(Object target);
}
