/*
 * Throws a Throwable whose class is named at run time, either always or with a given probability.
 * It loads the class by reflection and calls the public constructor that fits which of message and
 * cause were given. The four-argument throwException first draws a random number against the
 * chance and returns quietly if the draw says no. Otherwise it picks one of four constructor
 * shapes and throws the new instance. The three-argument form passes CERTAIN_CHANCE, so it always
 * throws.
 */
package com.ralnoro.solutions.finance.webapp.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.lang.math.RandomUtils;

public final class ExceptionThrower
{

    /**
     * Probabilities meant for the chance argument; any float from 0.0 to 1.0 inclusive is also
     * accepted.
     */
    public static final float CERTAIN_CHANCE = 1.0F;
    public static final float ONE_THIRD_CHANCE = 1F / 3F;
    public static final float FIFTY_FIFTY_CHANCE = 1F / 2F;
    public static final float NO_CHANCE = 0.00F;

    public static void throwException(final String exceptionClassName, final String message, final Throwable cause) throws Throwable
    {
        throwException(exceptionClassName, message, cause, CERTAIN_CHANCE);
    }

    /**
     * Returns normally only when the draw says no exception. In every other case it throws, either
     * the built exception or the reflection exception that stopped it being built.
     */
    public static void throwException(final String exceptionClassName, final String message, final Throwable cause, final float chanceOfExceptionThrown) throws Throwable
    {

        // Example: with chance 1/3 and a draw of 0.5, 0.5 > 0.333 holds, so the method returns
        // without throwing. With chance 1.0 it always throws, because nextFloat stays below 1.0.
        if (noExceptionShouldBeThrown(chanceOfExceptionThrown))
        {
            return;
        }

        try
        {
            // Passing false means the class's static initializers do not run at loading; they run
            // when the constructor is first invoked. The class is loaded through this class's own
            // loader.
            final Class exceptionCause = Class.forName(exceptionClassName, false, ExceptionThrower.class.getClassLoader()).asSubclass(Throwable.class);
            Constructor ctor = null;
            Object initargs[] = null;

            // An empty message counts as no message, so a call with "" and a cause uses the
            // Throwable-only constructor. If the class lacks that exact public constructor,
            // getConstructor throws NoSuchMethodException.
            if (!nullOrEmpty(message))
            {
                if (null != cause)
                {
                    ctor = exceptionCause.getConstructor(new Class[] { String.class, Throwable.class });
                    initargs = new Object[] { message, cause };
                }
                else
                {
                    ctor = exceptionCause.getConstructor(new Class[] { String.class });
                    initargs = new Object[] { message };
                }
            }
            else
            {
                if (null != cause)
                {
                    ctor = exceptionCause.getConstructor(new Class[] { Throwable.class });
                    initargs = new Object[] { cause };
                }
                else
                {
                    // Null parameter types select the no-argument constructor; initargs stays
                    // null, which newInstance accepts as zero arguments.
                    ctor = exceptionCause.getConstructor((Class[]) null);
                }
            }
            // A class that is not a Throwable fails asSubclass above with ClassCastException, which
            // none of the catch blocks handle.
            throw (Throwable) ctor.newInstance(initargs);
        }
        catch (final ClassNotFoundException e)
        {
            throw e;
        }
        catch (final InstantiationException e)
        {
            throw e;
        }
        catch (final IllegalAccessException e)
        {
            throw e;
        }
        catch (final SecurityException e)
        {
            throw e;
        }
        catch (final NoSuchMethodException e)
        {
            throw e;
        }
        catch (final IllegalArgumentException e)
        {
            throw e;
        }
        catch (final InvocationTargetException e)
        {
            // Every reflection failure is rethrown unchanged. InvocationTargetException means the
            // chosen constructor itself threw, and it wraps that exception.
            throw e;
        }
    }

    private static boolean noExceptionShouldBeThrown(final float chanceOfExceptionThrown)
    {
        // The range is checked before any draw, so NaN is rejected too: every comparison with NaN
        // is false, which makes outOfRange true.
        if (outOfRange(chanceOfExceptionThrown))
        {
            throw new IllegalArgumentException("The chanceOfExceptionThrown value must be between 0.0 and 1.0, inclusive.");
        }
        return RandomUtils.nextFloat() > chanceOfExceptionThrown;
    }

    private static boolean outOfRange(final float chanceOfExceptionThrown)
    {
        return !((0.0F <= chanceOfExceptionThrown) && (chanceOfExceptionThrown <= 1.0F));
    }

    private static boolean nullOrEmpty(final String exceptionClass)
    {
        return (null == exceptionClass) || (exceptionClass.length() == 0);
    }

}
