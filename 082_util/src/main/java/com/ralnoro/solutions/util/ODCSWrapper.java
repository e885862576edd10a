/*
 * Gives plain Java callers access to a metadata service whose client classes are reached only by
 * name, through reflection. Every call builds ID objects, obtains a bean or a delegate, finds a
 * method with findMethod and invokes it, then unwraps the returned objects into Integer IDs or
 * String codes. The metadata bean comes from a JNDI lookup, and the admin bean is created from a
 * class name. Both are kept in static fields once created, so later calls reuse them, while the
 * other delegates are created fresh on each call.
 */
package com.ralnoro.solutions.util;

import com.ralnoro.solutions.collections.FastRelationshipTree;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.log4j.Logger;

public class ODCSWrapper {

	/**
	 * Names of system properties read by getMetadataBean; when the factory property is unset,
	 * neither is used.
	 */
	public static final String ODCS_JNDI_FACTORY = "odcs.jndi.factory";
	public static final String ODCS_JNDI_URL = "odcs.jndi.url";

	private static Logger logger = Logger.getLogger(ODCSWrapper.class);


	/**
	 * Lazily filled caches shared by all callers; they are package-private, so code in the same
	 * package can replace or clear them.
	 */
	static Object metadataBean;
	static Object adminBean;

	/**
	 * When the factory property is set, the URL defaults to "" if its property is missing;
	 * otherwise env stays null and InitialContext falls back to its default environment. The bound
	 * object is not used directly: its no-argument create() is invoked, and that result is what
	 * gets cached.
	 */
	protected static Object getMetadataBean() throws Exception{
		if(metadataBean == null) {
			
			Hashtable env = null;
			
			String factory = System.getProperty(ODCS_JNDI_FACTORY);
			if(factory != null) {
				String url = System.getProperty(ODCS_JNDI_URL,"");
				env = new Hashtable();
				env.put(Context.INITIAL_CONTEXT_FACTORY, factory);
				env.put(Context.PROVIDER_URL, url);
			}
			
			Context ctx = new InitialContext(env);
			
			Object tmpBean = ctx.lookup("sas/solutions/odcs/MetaData");
			Method createMethod = tmpBean.getClass().getMethod("create", new Class[0]);
			metadataBean = createMethod.invoke(tmpBean, new Object[0]);
		}
		return metadataBean;
	}

	/**
	 * Requires the named class to have an accessible no-argument constructor; the instance is
	 * cached after the first successful call.
	 */
	protected static Object getAdminBean() throws Exception{
		if(adminBean == null){
			adminBean =
				Class.forName( "com.ralnoro.solutions.odcs.client.ValidatorDelegate" ).newInstance();
		}
		return adminBean;
	}

	// finds a public method by name; null entries in args match any parameter type
	protected static Method findMethod( Class clazz, String name, Class[] args )
		throws Exception {
		// A null args array is treated as a request for a method with no parameters.
		if(args == null) args = new Class[0];
		Method m = null;
		boolean isMatch;
		// Only public methods, including inherited ones, are searched, and the first one in
		// getMethods() order that matches is returned.
		Method[] methods = clazz.getMethods();
		for(int i=0; i<methods.length; i++){
			if( methods[i].getName().equals( name ) ){
				isMatch = true;
				Class[] foundArgs = methods[i].getParameterTypes();
				if(args.length == foundArgs.length){
					for(int j=0; j<foundArgs.length; j++){
						if(args[j] != null){
							// Types must be equal, not just assignable, so a String.class entry
							// does not match a parameter declared as Object.
							if(!foundArgs[j].equals(args[j])){
								isMatch = false;
								break;
							}
						}
					}
					if(isMatch){
						m = methods[i];
						break;
					}
				}
			}//end if(name match)
		}//end for()
		// For a failed lookup of getDimension with {null, String.class, null}, the message reads
		// "getDimension(null,class java.lang.String,null)".
		if(m == null){
			StringBuffer buf = new StringBuffer(name);
			buf.append("(");
			for(int i=0; i<args.length; i++){
				if(i > 0) buf.append(",");
				buf.append(args[i]);
			}
			buf.append(")");
			throw new NoSuchMethodException(buf.toString());
		} else {
			return m;
		}
	}

	/**
	 * The id is boxed for the reflective call, and the target class must declare a public
	 * setId(int).
	 */
	protected static void setID( Object instance, int id )
	throws Exception {
		Class[] args =
			new Class[] {
		                int.class
		};
		Method m = findMethod( instance.getClass(), "setId", args );
		m.invoke( instance,
				new Object[] {
				new Integer( id )
				}
		);
	}

	/**
	 * Any three-parameter getDimension whose second parameter is String matches, and it is called
	 * with nulls around the name; a null result becomes an IllegalArgumentException that carries
	 * the name.
	 */
	public static Object getDimensionID( String name )
		throws Exception {
		Object metadataBean = getMetadataBean();
		Class[] cArgs =  new Class[] {
		                null,
		                String.class,
		                null
		};
		Method m = findMethod( metadataBean.getClass(), "getDimension", cArgs );
		Object dim = m.invoke( metadataBean,
				new Object[] {
				null,
				name,
				null
				}
		);
		if( dim == null ) throw new IllegalArgumentException( name );
		Method m1 = findMethod( dim.getClass(), "getID", null );
		// Passing null as the argument array invokes the no-argument getID.
		return m1.invoke( dim, null );
	}

	private static Object[] getDimensionDTOs()
	throws Exception {
		// A new delegate is created on every call, so getDimensionIDs and getDimensionNames each
		// fetch the dimension list separately.
		Object dimensionDelegate =
			Class.forName( "com.ralnoro.solutions.odcs.client.DimensionDelegate" ).newInstance();
		Method m = findMethod( dimensionDelegate.getClass(),
				"getDimensions",
				new Class[] {
				null,
				null
		}
		);
		return (Object[])m.invoke( dimensionDelegate, new Object[] { null, null} );
	}

	/**
	 * Both methods are looked up from the first element only and reused for every element, so all
	 * DTOs and all their ID objects must share one class. An empty array returns an empty result
	 * without any lookup.
	 */
	private static Integer[] dtoToInteger( Object[] dtos )
	throws Exception {
		Object tmpID;
		Integer[] ids = new Integer[dtos.length];

		Method m = null;
		Method id_m = null;
		for( int i = 0; i<dtos.length; i++ ){
			if( m == null ) m = findMethod( dtos[i].getClass(), "getID", ( Class[] )null );
			tmpID = m.invoke( dtos[i], ( Object[] )null );
			if( id_m == null ) id_m = findMethod( tmpID.getClass(), "getUntypedID", ( Class[] )null );
			// getUntypedID must return an Integer, or the cast throws ClassCastException.
			ids[i] = ( Integer )id_m.invoke( tmpID, ( Object[] )null );
		}
		return ids;
	}

	private static String[] dtoToNameString( Object[] dtos )
	throws Exception {
		String[] names = new String[dtos.length];

		Method m = null;
		for( int i = 0; i<dtos.length; i++ ){
			// getCode is resolved once from the first DTO's class and must return a String.
			if( m == null ) m = findMethod( dtos[i].getClass(), "getCode", ( Class[] )null );
			names[i] = ( String )m.invoke( dtos[i], ( Object[] )null );
		}
		return names;
	}

	/**
	 * Copies into a new String[]; any element that is not a String throws ClassCastException.
	 */
	private static String[] dtoToString( Object[] dtos )
	throws Exception {
		String[] retVal = new String[dtos.length];

		for( int i = 0; i<dtos.length; i++ ){
			retVal[i] = ( String )dtos[i];
		}
		return retVal;
	}


	public static Integer[] getDimensionIDs()
	throws Exception {
		return dtoToInteger( getDimensionDTOs() );
	}

	public static String[] getDimensionNames()
	throws Exception {
		return dtoToNameString( getDimensionDTOs() );
	}

	/**
	 * dimensionID must parse as a decimal int, for example "42", or Integer.parseInt throws
	 * NumberFormatException.
	 */
	public static List getResults( String dimensionID, String advicePoint ) 
		throws Exception {

			Object adminBean = getAdminBean();

			Class[] cArgs =  new Class[] {
					Class.forName( "com.ralnoro.solutions.odcs.client.model.DimensionID" ),
					Class.forName( "com.ralnoro.solutions.odcs.client.ValidateOptions" )
			};
			Method m = findMethod( adminBean.getClass(), "validate", cArgs );

			// ValidateOptions is built through its Timestamp constructor with a null timestamp.
			Object valOptg = Class.forName( "com.ralnoro.solutions.odcs.client.ValidateOptions" )
				.getConstructor( new Class[] { Class.forName("java.sql.Timestamp") } ).newInstance( new Object[] { null } );

			Integer dimIDInt = new Integer( Integer.parseInt( dimensionID ) );
			Object dimIDObj = Class.forName( "com.ralnoro.solutions.odcs.client.model.DimensionID" )
				.getConstructor( new Class[] { int.class } ).newInstance( new Object[] { dimIDInt } );

			Object[] args = new Object[] { dimIDObj, valOptg };
			Class valResClass = Class.forName( "com.ralnoro.solutions.odcs.client.ValidationResult" );

			// Validation runs before advicePoint is examined, so it runs even when advicePoint is
			// not recognised.
			Object valRes = m.invoke( adminBean, args );

			// advicePoint is matched case-insensitively against seven names, so "PROPERTY" selects
			// getPropertyAdvice. A null value matches none, because equalsIgnoreCase(null) is
			// false.
			if( "property".equalsIgnoreCase( advicePoint ) ) {
				Method m2 = findMethod( valResClass, "getPropertyAdvice", null );
				Object propAdvice = m2.invoke( valRes, null );
				List propRes = ( List )propAdvice;
				return propRes;
			} else if( "dimension".equalsIgnoreCase( advicePoint ) ) {
				Method m2 = findMethod( valResClass, "getDimensionAdvice", null );
				Object propAdvice = m2.invoke( valRes, null );
				List propRes = ( List )propAdvice;
				return propRes;
			} else if( "hierarchy".equalsIgnoreCase( advicePoint ) ) {
				Method m2 = findMethod( valResClass, "getHierarchyAdvice", null );
				Object propAdvice = m2.invoke( valRes, null );
				List propRes = ( List )propAdvice;
				return propRes;
			} else if( "defaultMember".equalsIgnoreCase( advicePoint ) ) {
				Method m2 = findMethod( valResClass, "getDefaultMemberAdvice", null );
				Object propAdvice = m2.invoke( valRes, null );
				List propRes = ( List )propAdvice;
				return propRes;
			} else if( "childParent".equalsIgnoreCase( advicePoint ) ) {
				Method m2 = findMethod( valResClass, "getChildParentAdvice", null );
				Object propAdvice = m2.invoke( valRes, null );
				List propRes = ( List )propAdvice;
				return propRes;
			} else if( "member".equalsIgnoreCase( advicePoint ) ) {
				Method m2 = findMethod( valResClass, "getMemberAdvice", null );
				Object propAdvice = m2.invoke( valRes, null );
				List propRes = ( List )propAdvice;
				return propRes;
			} else if( "mpv".equalsIgnoreCase( advicePoint ) ) {
				Method m2 = findMethod( valResClass, "getMPVAdvice", null );
				Object propAdvice = m2.invoke( valRes, null );
				List propRes = ( List )propAdvice;
				return propRes;
			}

			// Reached only when no advice name matched.
			throw new Exception( "invalid advicePoint value: "+advicePoint );

		}



	/**
	 * The third parameter of getHierarchy must be declared as exactly dim's runtime class; the
	 * first and last positions match any type and are passed null.
	 */
	public static Object getHierarchyID( String name, Object dim )
		throws Exception {
		Object metadataBean = getMetadataBean();
		Class[] cArgs =  new Class[] {
		                null,
		                String.class,
		                dim.getClass(),
		                null
		};
		Method m = findMethod( metadataBean.getClass(), "getHierarchy", cArgs );
		Object hier = m.invoke( metadataBean,
				new Object[] {
				null,
				name,
				dim,
				null
				}
		);
		if( hier == null ) throw new IllegalArgumentException( name );
		Method m1 = findMethod( hier.getClass(), "getID", null );
		return m1.invoke( hier, null );
	}

	/**
	*@param dimensionId  this a dimension id
	*@param memberIds  this is an array of member ids from that dimension
	*@return the member code that goes with each member id in the
	*      same order
	**/
    public static String[] getMemberCodes(Integer  dimensionId, Integer[] memberIds)
	throws Exception {
		// Checking the level once avoids building the debug strings in the loop when debug logging
		// is off.
		boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug("in getMemberCodes()");
		}
	    Class   clazz = null;
	    Method  method = null;
	    Object  dimObject = null;
	    Object  memObject = null;
	    Object  fakeArray = null;
	    Object  memDelegate = null;
	    Object  retVal = null;

	    clazz = Class.forName("com.ralnoro.solutions.odcs.client.model.DimensionID");
		dimObject = clazz.newInstance();
		// dimensionId is unboxed here, so a null throws NullPointerException; the same holds for
		// each element of memberIds.
		setID(dimObject,dimensionId);
		if (debug)
			logger.debug("set up a memberid object.");
	    clazz = Class.forName("com.ralnoro.solutions.odcs.client.model.MemberID");
	    // A typed MemberID[] is built rather than an Object[], so that findMethod's exact match
	    // against the array's class can succeed.
	    fakeArray = Array.newInstance( clazz,
			                                     memberIds.length
		                                           );
		for (int i = 0;i < memberIds.length;i++){
			memObject = clazz.newInstance();
			setID( memObject, memberIds[i] );
			if (debug)
				logger.debug("loading memberID on the array: "+
				              memObject
				            );
			Array.set(fakeArray,i,memObject);
		}
		clazz = Class.forName("com.ralnoro.solutions.odcs.client.MemberDelegate");
		memDelegate = clazz.newInstance();
		if (debug)
			logger.debug("trying to fetch the method now.");
		method = findMethod( memDelegate.getClass(),
		            "findMemberCodes",
		             new Class[] {
		                dimObject.getClass(),
		                fakeArray.getClass()
		             }
		);
		if (debug)
			logger.debug("call method to get the codes.");
		retVal = method.invoke( memDelegate,
				        new Object[] {
					      dimObject,
					      fakeArray
				        }
		               );

		// The delegate's result must be a String[]; it is returned as a fresh copy.
		return dtoToString((String[])retVal);
	}


	/**
	 * Wraps the single ID in a one-element array and returns element 0, which throws
	 * ArrayIndexOutOfBoundsException if findHierarchies returns an empty array.
	 */
	public static String getHierarchyCode(Integer hierId)
	throws Exception {
		return getHierarchyCodes(new Integer[] {hierId} )[0];
	}


	/**
	*@param hierarchyIds  this is an array of hierarchy ids
	*@return the hierarchy code that goes with each hierarchy id in the
	*      same order
	**/
    public static String[] getHierarchyCodes(Integer[]  hierarchyIds)
	throws Exception {
		boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug("in getHierarchyCodes()");
		}
	    Class   clazz = null;
	    Method  method = null;
	    Object  hierObject = null;
	    Object  fakeArray = null;
	    Object  memDelegate = null;
	    Object  retVal = null;
	    String[] results = null;

	    clazz = Class.forName("com.ralnoro.solutions.odcs.client.model.HierarchyID");
	    fakeArray = Array.newInstance( clazz,
			                                     hierarchyIds.length
		                                           );
		for (int i = 0;i < hierarchyIds.length;i++){
			hierObject = clazz.newInstance();
			setID( hierObject, hierarchyIds[i] );
			if (debug)
				logger.debug("loading hierID on the array: "+
				              hierObject
				            );
			Array.set(fakeArray,i,hierObject);
		}
		clazz = Class.forName("com.ralnoro.solutions.odcs.client.HierarchyDelegate");
		memDelegate = clazz.newInstance();
		if (debug)
			logger.debug("trying to fetch the method now.");
		method = findMethod( memDelegate.getClass(),
		            "findHierarchies",
		             new Class[] {
		                fakeArray.getClass()
		             }
		);
		if (debug)
			logger.debug("call method to get the codes.");
		retVal = method.invoke( memDelegate,
				        new Object[] {
					      fakeArray
				        }
		               );
		if (debug) {
				logger.debug("got back these codeDTOs: ");
		        for (int i = 0;i < ((Object[])retVal).length;i++)
					logger.debug(((Object[])retVal)[i]);
		    }
        // Unlike dtoToNameString, getCode is looked up again for each element, so the returned
        // objects may be of different classes.
        results = new String[((Object[])retVal).length];
	    for (int i = 0;i < ((Object[])retVal).length;i++) {
				method = findMethod( ((Object[])retVal)[i].getClass(),
				                     "getCode",
				                     new Class[] {}
				         );
				if (debug)
					logger.debug("call method to get the codeDTOs.");
				results[i] = (String)method.invoke(
				                                   ((Object[])retVal)[i],
				                                   new Object[] {}
				             );
		}
		// results already holds Strings, so this only copies the array.
		return dtoToString(results);
	}



	public static Integer[] getMemberIDs(Integer dimensionId)
	throws Exception {
		Object dimID = Class.forName( "com.ralnoro.solutions.odcs.client.model.DimensionID" )
			.newInstance();
		// intValue() throws NullPointerException for a null dimensionId.
		setID( dimID,dimensionId.intValue() );
		Object memDel = Class.forName( "com.ralnoro.solutions.odcs.client.MemberDelegate" ).newInstance();
		Method m2 = findMethod( memDel.getClass(),
				"getMembers",
				new Class[] {
				dimID.getClass()
		}
		);
		// Passing dimID alone works through varargs as a single-argument call; each returned DTO
		// is then reduced to its untyped Integer ID.
		Object[] dtos = (Object[])m2.invoke( memDel, dimID );
		return dtoToInteger( dtos );
	}

	public static FastRelationshipTree getRelationshipTree( Object hierarchyID,
			Object dimensionID )
		throws Exception {
			Object hierDel = Class.forName( "com.ralnoro.solutions.odcs.client.HierarchyDelegate" ).newInstance();
			// The delegate's getTree must declare exactly the runtime class of hierarchyID as its
			// parameter.
			Method m2 = findMethod( hierDel.getClass(),
					"getTree",
					new Class[] {
					hierarchyID.getClass()
			}
			);

			Object rt = m2.invoke( hierDel, hierarchyID );

			// The object returned by the delegate is a wrapper; its own no-argument getTree() must
			// yield a FastRelationshipTree, or the cast fails.
			Method m3 = findMethod( rt.getClass(), "getTree", null );
			Object ft = m3.invoke( rt, null );

			return ( FastRelationshipTree )ft;
		}

	/**
	 * Wraps both ints in ID objects through setId, then delegates to the Object overload.
	 */
	public static FastRelationshipTree getRelationshipTree( int hierarchyID, int dimensionID )
		throws Exception {

			Object hierID = Class.forName( "com.ralnoro.solutions.odcs.client.model.HierarchyID" )
				.newInstance();
			setID( hierID,hierarchyID );

			Object dimID = Class.forName( "com.ralnoro.solutions.odcs.client.model.DimensionID" )
				.newInstance();
			setID( dimID, dimensionID );

			return getRelationshipTree( hierID, dimID );

		}

}
