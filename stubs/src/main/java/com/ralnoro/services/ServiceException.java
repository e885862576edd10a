// Stand-in for the maker platform class com.ralnoro.services.ServiceException (members the project calls only).
package com.ralnoro.services;

public class ServiceException extends java.lang.RuntimeException {
    public ServiceException() { }
}
