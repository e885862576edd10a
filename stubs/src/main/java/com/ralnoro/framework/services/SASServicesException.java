// Stand-in for the platform's SASServicesException (com.ralnoro.framework.services).
package com.ralnoro.framework.services;

public class SASServicesException extends Exception {
}
