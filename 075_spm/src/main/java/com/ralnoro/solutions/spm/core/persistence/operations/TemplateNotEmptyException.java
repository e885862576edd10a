/*
 * Checked exception raised when a template still has projects and its deletion is not forced.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

public class TemplateNotEmptyException extends Exception{
	public TemplateNotEmptyException(){
		super("The template has projects. use force to delete all of the projects as well");
	}
}
