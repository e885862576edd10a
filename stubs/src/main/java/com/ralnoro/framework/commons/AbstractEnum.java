// Stand-in for the platform's AbstractEnum (com.ralnoro.framework.commons).
package com.ralnoro.framework.commons;

public class AbstractEnum {
}
