/*
 * Lets callers get the current date from a chosen source instead of the local clock.
 */
package com.ralnoro.solutions.rcp.commons.core;

import java.util.Date;

/**
 * Where the current date comes from (the server's clock, for example).
 */
public interface IDateProvider {

	Date getCurrentDate();
}
