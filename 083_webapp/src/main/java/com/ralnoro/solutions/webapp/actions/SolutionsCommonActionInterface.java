/*
 * Declares no members; it only adds SetinitActionInterface as a supertype.
 */
package com.ralnoro.solutions.webapp.actions;

public interface SolutionsCommonActionInterface extends SetinitActionInterface 
{
}
