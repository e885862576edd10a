// Stand-in for the maker's web framework: a platform service failure.
package com.ralnoro.framework.services;

public class SASServicesException extends Exception {
    public SASServicesException(String message) { super(message); }
}
