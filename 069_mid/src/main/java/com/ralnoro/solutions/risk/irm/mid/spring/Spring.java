/*
 * Gives static access to the application context that Starter holds. getContext fails fast with
 * IllegalStateException while no context exists, so lookup never asks a missing context for a
 * bean.
 */
package com.ralnoro.solutions.risk.irm.mid.spring;

import org.springframework.context.ApplicationContext;

/**
 * Access to the Spring application context of the server web app, which the context hands to its
 * {@link Starter} bean.
 */
public final class Spring
{
    private Spring()
    {
    }

    /**
     * @return the application context
     * @throws IllegalStateException if no context has started yet
     */
    public static ApplicationContext getContext()
    {
        ApplicationContext context = Starter.getContext();
        if (context == null)
        {
            throw new IllegalStateException("The Spring application context has not been started");
        }
        return context;
    }

    /**
     * @return the bean of the given name
     */
    public static Object lookup(String beanName)
    {
        // getBean throws if no bean has that name, and the caller must cast the result.
        return getContext().getBean(beanName);
    }
}
