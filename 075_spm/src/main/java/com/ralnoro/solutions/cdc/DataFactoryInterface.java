package com.ralnoro.solutions.cdc;

/**
 * A factory of the data objects of one data cache table; each data object is made with the
 * factory it came from.
 */
public interface DataFactoryInterface {
}
