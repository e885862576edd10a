// Stand-in for the platform's ChainedException (com.ralnoro.util).
package com.ralnoro.util;

public class ChainedException extends Exception {
}
