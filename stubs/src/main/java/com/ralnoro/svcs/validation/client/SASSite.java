// Stand-in for the platform licensed-site information.
package com.ralnoro.svcs.validation.client;

public interface SASSite {
    String getName();
    int getNumber();
    int getGrace();
    String getOperatingSystem();
}
