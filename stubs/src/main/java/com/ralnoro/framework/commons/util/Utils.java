// Stand-in for the platform's Utils (com.ralnoro.framework.commons.util).
package com.ralnoro.framework.commons.util;

public class Utils {
}
