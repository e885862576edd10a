// Stand-in for the maker's platform services: a service failure.
package com.ralnoro.services;

public class ServiceException extends Exception {
    public ServiceException(String message) { super(message); }
}
