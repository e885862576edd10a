/*
 * Unchecked EJB exception for duplicates; constructors that take a cause pass the superclass only
 * a message and attach the cause through initCause.
 */
package com.ralnoro.solutions.odcs.client;

import javax.ejb.EJBException;

/**
 * Duplicate Exception
 */
public final class DuplicateException extends EJBException {
	public DuplicateException() {}
	public DuplicateException(String msg) {
		super(msg);
		}
	public DuplicateException(String msg,Throwable x) {
		super(msg);
		initCause(x);
		}
	public DuplicateException(Throwable x) {
		super(x.toString());
		initCause(x);
		}
	public DuplicateException(String name,Object object) {
		// For example, name "A" and an object whose string form is "Member" give the message
		// "Duplicate Member name A".
		this("Duplicate " + object + " name " + name);
		}
	}
