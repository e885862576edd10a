// Stand-in for the platform's kinds of date prompt values.
package com.ralnoro.util;

public enum DateTypes {
    DATE,
    TIME,
    TIMESTAMP
}
