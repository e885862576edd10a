// Stand-in for the platform's SASFrameworkException (com.ralnoro.framework.commons).
package com.ralnoro.framework.commons;

public class SASFrameworkException extends Exception {
}
