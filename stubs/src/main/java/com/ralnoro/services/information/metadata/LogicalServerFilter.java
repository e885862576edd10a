// Stand-in for the platform's metadata filter for logical servers.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.Filter;

public class LogicalServerFilter extends Filter
{
    public LogicalServerFilter(String attribute, int mode, String value)
    {
        super(attribute, mode, value);
        setType("LogicalServer");
    }
}
