/*
 * Forwards each exchange-rate lookup of the ExchangeRateFinder interface to a remote service
 * through the inherited executeMethod call. Every method follows the same path. It packs its
 * parameter types and values into two parallel arrays, passes them with the remote method name,
 * and casts the returned object to its declared result type. A result that is itself an
 * InvocationTargetException is thrown into the method's own catch block, so failures that come
 * back as a return value and failures thrown by executeMethod are unwrapped by one shared ladder
 * of checks. The class declares no fields; whatever state the calls use comes from the base class
 * as set up by the constructor.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

/**
 * Serializable is declared here although the class adds no fields, so whether an instance actually
 * serializes depends on the state held by WebServiceBaseDelegate.
 */
public class ExchangeRateFinderHttpService extends WebServiceBaseDelegate implements
		ExchangeRateFinder, Serializable {

	/**
	 * Takes no arguments and passes three fixed strings to the base delegate: a service path, the
	 * fully qualified name of an EJB home interface, and a descriptive label. Every instance is
	 * therefore configured identically, and each method below relies on that configuration.
	 */
	public ExchangeRateFinderHttpService() {
        super("sas/solutions/odcs/ExchangeRateFinder", "com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderHome", "ODCS for Sol WebServices 5.1");        
	}

	/**
	 * Fetches the rates of one exchange rate set. The remote name getExchangeRates is shared with
	 * three other methods in this class, so the type array is what separates this two-argument
	 * form from the others.
	 */
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID, SecurityContext securityContext) throws RemoteException  {
		try {
			 // The types and values arrays are parallel: position i of argTypes describes position
			 // i of argValues, and both follow the parameter order of the Java signature. Adding
			 // or reordering a parameter means editing both arrays together.
			 Class[] argTypes = new Class[] {ExchangeRateSetID.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateSetID, securityContext};
			// The final false flag is passed identically by every method in this class; the
			// returned object is either the result or a wrapped failure, which is handled below.
			Object res = super.executeMethod("getExchangeRates", argTypes, argValues, false);
			// A failure can arrive as a returned InvocationTargetException rather than a thrown
			// one; rethrowing it sends both routes into the same catch block instead of letting
			// the cast below fail with a ClassCastException.
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// Unchecked cast: if the returned object is not an ExchangeRateDTO array, a
			// ClassCastException escapes to the caller.
			return (ExchangeRateDTO[]) res;
		} catch (InvocationTargetException ite) {
			// The cause is the exception raised by the invoked method; the
			// InvocationTargetException wrapper itself is never passed on to the caller.
			Throwable cause = ite.getCause();
			// RemoteException is tested first because it is a checked Exception. Placed after the
			// generic Exception branch, it would be wrapped in UnexpectedException, and callers
			// catching a specific RemoteException subtype would lose it.
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				// RuntimeException must also precede the Exception branch because it is a
				// subclass; an IllegalArgumentException raised by the service, for example,
				// reaches the caller unchanged.
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				// Errors are rethrown as they are; they need no declaration in the throws clause.
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				// Any other checked exception, such as an IOException that is not a
				// RemoteException, cannot leave through the throws clause. It is therefore logged
				// and wrapped in UnexpectedException, itself a RemoteException, with the original
				// kept as its cause.
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			// Only a Throwable that is neither an Exception nor an Error reaches this point. It is
			// logged, and because the cause-taking constructor of UnexpectedException accepts only
			// an Exception, just its message is appended to the text.
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Retrieves rates as plain doubles for index positions within a cube. It shares its remote
	 * name with the other getExchangeRates methods, so the four-element type array, including the
	 * two-dimensional int array, identifies this form.
	 */
	public double[] getExchangeRates(VCubeID vcubeID, int[][] indexes, int shareOption, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {VCubeID.class, int[][].class, int.class, SecurityContext.class};
			 // The int is boxed into an Integer because an Object array cannot hold primitives,
			 // while argTypes keeps int.class so the signature still names the primitive
			 // parameter.
			 Object[] argValues = new Object[] {vcubeID, indexes, new Integer(shareOption), securityContext};
			Object res = super.executeMethod("getExchangeRates", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// The result is cast straight to a double array; a result of any other type ends in
			// ClassCastException.
			return (double[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			// Same unwrapping order as the first method: RemoteException, then RuntimeException,
			// then Error, then any other Exception, and finally everything else.
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Looks up the rates of a set filtered by two MemberID values, a type and a data member.
	 * Because both filters share the type MemberID, argTypes lists MemberID twice, and their order
	 * in argValues is the only thing that keeps type and dataMember apart.
	 */
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID, MemberID type, MemberID dataMember, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {ExchangeRateSetID.class, MemberID.class, MemberID.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateSetID, type, dataMember, securityContext};
			// The name matches the first method, but the four-element type array with two MemberID
			// entries marks this overload.
			Object res = super.executeMethod("getExchangeRates", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// The cast expects an ExchangeRateDTO array, as in the two-argument form.
			return (ExchangeRateDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Narrows a set's rates by type, source currency and target currency. Three MemberID arguments
	 * travel in a row, so swapping sourceCurrency and targetCurrency in argValues would still
	 * compile and would send the two currencies reversed, with nothing here to notice.
	 */
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID, MemberID type, MemberID sourceCurrency, MemberID targetCurrency, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {ExchangeRateSetID.class, MemberID.class, MemberID.class, MemberID.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateSetID, type, sourceCurrency, targetCurrency, securityContext};
			// This is the fourth method sending the name getExchangeRates; its five-element type
			// array is the longest of the four.
			Object res = super.executeMethod("getExchangeRates", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			return (ExchangeRateDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Returns a single rate rather than an array, using its own remote name, getExchangeRate, not
	 * the plural name shared by the methods above.
	 */
	public double getExchangeRate(VCubeID vcubeID, MemberID[] members, MemberID type, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {VCubeID.class, MemberID[].class, MemberID.class, SecurityContext.class};
			 // The members array is passed as one argument, so MemberID[].class in argTypes stands
			 // for the whole array, not for each element.
			 Object[] argValues = new Object[] {vcubeID, members, type, securityContext};
			Object res = super.executeMethod("getExchangeRate", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// The remote result arrives as an object, so the primitive double is expected to come
			// back boxed as a Double and is unboxed here; a result of another type throws
			// ClassCastException.
			return ((Double)res).doubleValue();
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Takes only the security context and returns group codes as strings; even with one parameter,
	 * the same one-element array packing is used.
	 */
	public String[] getXRateGroupCodes(SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {SecurityContext.class};
			 Object[] argValues = new Object[] {securityContext};
			Object res = super.executeMethod("getXRateGroupCodes", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// The result is cast to a String array; a result of any other type throws
			// ClassCastException.
			return (String[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * First of three findExchangeRateGroups forms, selecting groups by an ID array plus a Locator.
	 * It shares its remote name with the code-based and Locator-only forms below, so
	 * ExchangeRateGroupID[].class is what distinguishes it.
	 */
	public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] exchangeRateGroupIDs, Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {ExchangeRateGroupID[].class, Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateGroupIDs, locator, securityContext};
			Object res = super.executeMethod("findExchangeRateGroups", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// Cast to ExchangeRateGroupDTO array; the same result type is returned by all three
			// group-finding forms.
			return (ExchangeRateGroupDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Selects groups by string codes; it differs from the ID form above only in String[].class as
	 * the first argument type.
	 */
	public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] exchangeRateGroupCodes, Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {String[].class, Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateGroupCodes, locator, securityContext};
			// Same remote name as the ID-based form, so the String[].class entry is the only thing
			// that separates the two.
			Object res = super.executeMethod("findExchangeRateGroups", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			return (ExchangeRateGroupDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Passes no selection array, only the Locator and security context, so the two-element type
	 * array marks this form of findExchangeRateGroups.
	 */
	public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {locator, securityContext};
			Object res = super.executeMethod("findExchangeRateGroups", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// Returns whatever group array the service sends for the Locator alone.
			return (ExchangeRateGroupDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Mirrors the ID-based group lookup for exchange rate sets, keyed by an ExchangeRateSetID
	 * array and a Locator.
	 */
	public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] exchangeRateSetIDs, Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {ExchangeRateSetID[].class, Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateSetIDs, locator, securityContext};
			Object res = super.executeMethod("findExchangeRateSets", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// Cast to ExchangeRateSetDTO array; a result of any other type throws
			// ClassCastException.
			return (ExchangeRateSetDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Code-based form of findExchangeRateSets; String[].class in first position separates it from
	 * the ID-based form above.
	 */
	public ExchangeRateSetDTO[] findExchangeRateSets(String[] exchangeRateSetCodes, Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {String[].class, Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateSetCodes, locator, securityContext};
			Object res = super.executeMethod("findExchangeRateSets", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// Same result type as the ID-based set lookup.
			return (ExchangeRateSetDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Lists sets for a Locator under its own remote name, getExchangeRateSets, rather than as a
	 * third findExchangeRateSets form.
	 */
	public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {locator, securityContext};
			// The name differs from findExchangeRateSets, so a Locator-only call reaches a
			// separate remote method, not an overload.
			Object res = super.executeMethod("getExchangeRateSets", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			return (ExchangeRateSetDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Looks up exchange rate types by MemberID array; unlike groups and sets, types come back as
	 * MemberDTO objects.
	 */
	public MemberDTO[] findExchangeRateTypes(MemberID[] exchangeRateTypeIDs, Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {MemberID[].class, Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateTypeIDs, locator, securityContext};
			Object res = super.executeMethod("findExchangeRateTypes", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// Cast to MemberDTO array; a result of any other type throws ClassCastException.
			return (MemberDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Code-based form of findExchangeRateTypes, distinguished from the ID form only by
	 * String[].class as the first type.
	 */
	public MemberDTO[] findExchangeRateTypes(String[] exchangeRateTypeCodes, Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {String[].class, Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateTypeCodes, locator, securityContext};
			Object res = super.executeMethod("findExchangeRateTypes", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// Same MemberDTO array result as the ID-based form.
			return (MemberDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Lists all exchange rate types for a Locator under the separate remote name
	 * getExchangeRateTypes.
	 */
	public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityContext securityContext) throws RemoteException  {
		try {
			 Class[] argTypes = new Class[] {Locator.class, SecurityContext.class};
			 Object[] argValues = new Object[] {locator, securityContext};
			Object res = super.executeMethod("getExchangeRateTypes", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// The cast matches the two findExchangeRateTypes forms, so all three type methods
			// return MemberDTO arrays.
			return (MemberDTO[]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Resolves several conversions in one call. The conversions argument is a two-dimensional
	 * MemberID array sent as given, and the result is cast to a matching two-dimensional
	 * ExchangeRateDTO array.
	 */
	public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID exchangeRateSetID, MemberID[][] conversions, SecurityContext securityContext) throws RemoteException  {
		try {
			 // MemberID[][].class names the array-of-arrays type exactly; MemberID[].class would
			 // describe a different parameter.
			 Class[] argTypes = new Class[] {ExchangeRateSetID.class, MemberID[][].class, SecurityContext.class};
			 Object[] argValues = new Object[] {exchangeRateSetID, conversions, securityContext};
			Object res = super.executeMethod("getExchangeRateConversions", argTypes, argValues, false);
			if (res instanceof InvocationTargetException) {
				throw (InvocationTargetException) res;
			}
			// The cast requires the returned object to be an array of ExchangeRateDTO arrays; a
			// one-dimensional result would throw ClassCastException.
			return (ExchangeRateDTO[][]) res;
		} catch (InvocationTargetException ite) {
			Throwable cause = ite.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			}
			else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                // As in every method here, this wrapping step keeps checked causes inside the
                // declared RemoteException contract.
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			// Final fallback for a non-Exception, non-Error Throwable; its message is joined
			// directly after the fixed sentence, with no separator between them.
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

			}
