// Stand-in for the platform's error for a metadata object of an incompatible version.
package com.ralnoro.services.information;

public class VersionIncompatibleException extends com.ralnoro.services.ServiceException {
    public VersionIncompatibleException(String source, com.ralnoro.util.UsageVersion expected, com.ralnoro.util.UsageVersion found) {
        super(source + ": version " + found + " is not compatible with " + expected);
    }
}
