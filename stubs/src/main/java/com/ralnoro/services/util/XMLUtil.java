// Stand-in for the platform's XMLUtil (com.ralnoro.services.util).
package com.ralnoro.services.util;

public class XMLUtil {
}
