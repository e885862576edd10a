package com.ralnoro.solutions.appcontext;

/**
 * The context an application hands to the data access objects it creates.
 */
public interface ApplicationContext {
}
