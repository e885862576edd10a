package com.ralnoro.solutions.risk.irm.server.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/*
 * provides easy access to the application context to things like static
 * methods
 */
public class ApplicationContextProvider
	implements ApplicationContextAware
{
	/**
	 * Static, so every instance shares it; stays null until Spring calls setApplicationContext.
	 */
	private static ApplicationContext _context;
	
	public static ApplicationContext getContext()
	{
		return _context;
	}

	@Override
	public void setApplicationContext(ApplicationContext value) throws BeansException
	{
		_context = value;	
	}
}
