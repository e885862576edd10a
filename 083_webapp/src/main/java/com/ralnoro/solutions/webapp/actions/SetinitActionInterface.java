package com.ralnoro.solutions.webapp.actions;

/**
 * Marker interface for SetinitActions
 */
public interface SetinitActionInterface 
{
}
