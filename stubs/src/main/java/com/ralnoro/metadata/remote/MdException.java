// Stand-in for the platform's MdException (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public class MdException extends Exception {
}
