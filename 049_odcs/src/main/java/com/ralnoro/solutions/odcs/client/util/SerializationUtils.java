/*
 * Builds the ObjectInputStream through which serialized data is read, with an optional restriction
 * on which classes may be loaded. When ODCSConfig.USE_DESERIALIZATION_WHITELIST is set,
 * getObjectInputStream returns the nested subclass. Its resolveClass accepts a class only if the
 * name is in exactMatches, starts with an entry of prefixMatches, or starts with a configured
 * additional prefix; any other name is logged and rejected with ClassNotFoundException. All three
 * lists are static and are built once when the class is initialized: the exact set and the
 * built-in prefixes in code, and the additional prefixes by splitting
 * ODCSConfig.WHITELIST_ADDITIONAL_PREFIXES on ';'. Nothing changes them afterwards, so every
 * stream applies the same rules.
 */
package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.odcs.ODCSConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility methods to help with processing serialized data.  Primary usage is to 
 * aid in enforcing a white list for classes we are willing to deserialize.
 * <p>
 * Additional allowed class name prefixes can be supplied through
 * <code>ODCSConfig.WHITELIST_ADDITIONAL_PREFIXES</code>.  Values in this
 * setting are semicolon delimited (";") and the values are immediate prefix matches.
 */
public final class SerializationUtils 
{
	/**
	 * Shared with the nested stream, which logs each resolved class at debug level and each
	 * rejection at error level.
	 */
	private static final Logger logger = LogManager.getLogger(SerializationUtils.class);

	/**
     * Simple ObjectInputStream subclass to only enforce a white list for the classes which can
     * be deserialized.	 If a class is not on the white list, then we throw a ClassNotFoundException.   
     * <p>
     * Functionally, the white list is enforced using exact matches and prefix matches
     * of the supplied class name.	
     */
	private static class FMSWhiteListEnabledObjectInputStream extends ObjectInputStream
	{
		/**
		 * ObjectInputStream calls resolveClass for each class descriptor it reads, so every class
		 * it meets in the stream must pass these tests before super.resolveClass loads it.
		 */
		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
		{
			// getName returns the Class.getName form, so arrays appear as "[I" for int[] or
			// "[Ljava.lang.String;" for String[]; this is why the lists below spell arrays that
			// way.
			String clazz = desc.getName();
			// The guard avoids building the debug string when debug logging is off.
			if (logger.isDebugEnabled())
				logger.debug("resolving class " + clazz);
			
			// test each white list or add list
			if (exactMatches.contains(clazz))
				return super.resolveClass(desc);
			// After the constant-time set lookup, the built-in prefixes are scanned in array order
			// and the first match accepts the class; java.util.Date, for example, passes on
			// "java.".
			for (int i=0; i<prefixMatches.length; i++)
				if (clazz.startsWith(prefixMatches[i]))
					return super.resolveClass(desc);
			// Configured prefixes are checked last and can only widen what is accepted; they never
			// remove a built-in entry.
			for (int i=0; i<additionalPrefixMatches.length; i++)
				if (clazz.startsWith(additionalPrefixMatches[i]))
					return super.resolveClass(desc);

			// Reached only after all three tests fail; the exception propagates out of readObject,
			// so the read fails rather than returning an object.
			logger.error("whitelist test failed for deserialization class " + clazz);
			throw new ClassNotFoundException(clazz);
		}
		
		/**
		 * The superclass constructor reads and checks the stream header, so IOException can arise
		 * here before any class is resolved.
		 */
		public FMSWhiteListEnabledObjectInputStream(InputStream in) throws IOException 
		{
			super(in);
		}
	}

	
	/**
	 * Returns an ObjectInputStream to use for deserializing data.	When the property
	 * ODCSConfig.USE_DESERIALIZATION_WHITELIST is true, a white list enforcing stream is used.  
	 * Otherwise this method simply returns a new instance of 
	 * ObjectInputStream.
	 * @param inputStream underlying InputStream to use
	 * @return the open ObjectInputStream
	 * @throws IOException see {@link ObjectInputStream#ObjectInputStream(InputStream)} 
	 */
	public static ObjectInputStream getObjectInputStream(InputStream inputStream) throws IOException
	{
		// When this flag is false, no class names are checked and a plain ObjectInputStream is
		// returned.
		if (ODCSConfig.USE_DESERIALIZATION_WHITELIST)
			return new FMSWhiteListEnabledObjectInputStream(inputStream);
		else
			return new ObjectInputStream(inputStream);  // the no-op condition
	}
	
	/**
	 * Read and trimmed once during class initialization. It is declared above the static block
	 * because static initializers run in textual order and the block reads it. After trimming, a
	 * value of only spaces counts as empty.
	 */
	private static final String additionalWhiteListPrefixesRaw = ODCSConfig.WHITELIST_ADDITIONAL_PREFIXES.trim();

	/**
	 * A short list of prefix matches which is used to enforce white list of classes.
	 */
	private static final String[] prefixMatches = 
	{
		"Formula",
		
		// java classes and arrays
		"[Ljava.", "[[Ljava.",
		"java.",            // won't hit arrays, attempt to cap actual java classes
		"javax.",
		
		// com stuff
		"com.sun.",

		// com.ralnoro
		"com.ralnoro.svcs.",
		"com.ralnoro.framework.",
		"com.ralnoro.solutions.",
		"[Lcom.ralnoro.solutions.",           //   and arrays
		"[[Lcom.ralnoro.solutions.",
		"com.gemstone.gemfire.",          // gemfire

		// other libraries
		"org.apache.commons.logging.",
		"org.jasig.cas.client.",
		"org.springframework.remoting.",
		"org.springframework.security.",
		"org.apache.log4j.",
		"EDU.oswego.cs.dl.util.concurrent.",
		"org.apache.commons.lang.",
		"[Lorg.apache.commons.lang.",
		"[[Lorg.apache.commons.lang.",
		"org.apache.commons.collections.",
		"[Lorg.apache.commons.collections.",
		"[[Lorg.apache.commons.collections.",
		"org.springframework.",
		"org.w3c.",
		
		// misc
		"sun.tools.",

		"com.ralnoro.",
		"[Lcom.ralnoro.",
		"[[Lcom.ralnoro.",
		"[[[Lcom.sas.",
	};
	
	/**
	 * Additional prefix matches taken from configuration.
	 */
	private static String[] additionalPrefixMatches;
	
	// only do straight equals for the following
	private static final HashSet<String> exactMatches = new HashSet<String>(128);
	/**
	 * Fills exactMatches and then additionalPrefixMatches. Names in the set must match exactly,
	 * including the leading '[' of arrays and the trailing ';' of object arrays.
	 */
	static
	{
		// java arrays
		exactMatches.add("[Z");
		exactMatches.add("[B");
		exactMatches.add("[C");
		exactMatches.add("[S");
		exactMatches.add("[I");
		exactMatches.add("[J");
		exactMatches.add("[F");
		exactMatches.add("[D");
		// two levels
		exactMatches.add("[[Z");
		exactMatches.add("[[B");
		exactMatches.add("[[C");
		exactMatches.add("[[S");
		exactMatches.add("[[I");
		exactMatches.add("[[J");
		exactMatches.add("[[F");
		exactMatches.add("[[D");
		// three levels
		exactMatches.add("[[[Z");
		exactMatches.add("[[[B");
		exactMatches.add("[[[C");
		exactMatches.add("[[[S");
		exactMatches.add("[[[I");
		exactMatches.add("[[[J");
		exactMatches.add("[[[F");
		exactMatches.add("[[[D");
		
		// basic java wrappers
		exactMatches.add("java.lang.Boolean");
		exactMatches.add("java.lang.Char");
		exactMatches.add("java.lang.Byte");
		exactMatches.add("java.lang.Short");
		exactMatches.add("java.lang.Integer");
		exactMatches.add("java.lang.Long");
		exactMatches.add("java.lang.Float");
		exactMatches.add("java.lang.Double");
		exactMatches.add("java.lang.Number");
		exactMatches.add("java.lang.String");
		// Object array names wrap the element class in "[L" and ";", so String[] is
		// "[Ljava.lang.String;" and String[][] adds a second '['.
		exactMatches.add("[Ljava.lang.Boolean;");
		exactMatches.add("[Ljava.lang.Char;");
		exactMatches.add("[Ljava.lang.Byte;");
		exactMatches.add("[Ljava.lang.Short;");
		exactMatches.add("[Ljava.lang.Integer;");
		exactMatches.add("[Ljava.lang.Long;");
		exactMatches.add("[Ljava.lang.Float;");
		exactMatches.add("[Ljava.lang.Double;");
		exactMatches.add("[Ljava.lang.Number;");
		exactMatches.add("[Ljava.lang.String;");
		exactMatches.add("[[Ljava.lang.Boolean;");
		exactMatches.add("[[Ljava.lang.Char;");
		exactMatches.add("[[Ljava.lang.Byte;");
		exactMatches.add("[[Ljava.lang.Short;");
		exactMatches.add("[[Ljava.lang.Integer;");
		exactMatches.add("[[Ljava.lang.Long;");
		exactMatches.add("[[Ljava.lang.Float;");
		exactMatches.add("[[Ljava.lang.Double;");
		exactMatches.add("[[Ljava.lang.Number;");
		exactMatches.add("[[Ljava.lang.String;");
		exactMatches.add("[[[Ljava.lang.Boolean;");
		exactMatches.add("[[[Ljava.lang.Char;");
		exactMatches.add("[[[Ljava.lang.Byte;");
		exactMatches.add("[[[Ljava.lang.Short;");
		exactMatches.add("[[[Ljava.lang.Integer;");
		exactMatches.add("[[[Ljava.lang.Long;");
		exactMatches.add("[[[Ljava.lang.Float;");
		exactMatches.add("[[[Ljava.lang.Double;");
		exactMatches.add("[[[Ljava.lang.Number;");
		exactMatches.add("[[[Ljava.lang.String;");

		// basic java collections
		exactMatches.add("java.util.TreeSet");
		exactMatches.add("java.util.TreeMap");
		exactMatches.add("java.util.HashSet");
		exactMatches.add("java.util.HashMap");
		exactMatches.add("java.util.Set");
		exactMatches.add("java.util.Map");
		exactMatches.add("java.util.List");
		exactMatches.add("java.util.ArrayList");
		exactMatches.add("java.util.LinkedList");

		// basic java items
		exactMatches.add("java.lang.Comparable");
		exactMatches.add("[Ljava.lang.Comparable");

		// FMS arrays    
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;");
		// An array is looked up under its own name, such as
		// "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;", not under the name of its element
		// class.
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;");
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.client.query.MDXAxis;");
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.client.query.MDXMember;");
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.client.query.MDXTuple;");
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.client.query.Selector;");
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.collections.IndexSet;");
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.query.IndexAxis;");
		exactMatches.add("[[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;");
		exactMatches.add("[[Lcom.ralnoro.solutions.odcs.client.query.MDXTuple;");

		// ODCS classes
		exactMatches.add("com.ralnoro.solutions.odcs.client.QueryOptions");
		// Plain String equality is used, so a subclass or a nested class (named with '$') is
		// accepted only through its own entry or a prefix.
		exactMatches.add("com.ralnoro.solutions.odcs.client.model.BaseEntityID");
		exactMatches.add("com.ralnoro.solutions.odcs.client.model.DTO");
		exactMatches.add("com.ralnoro.solutions.odcs.client.model.DimensionID");
		exactMatches.add("com.ralnoro.solutions.odcs.client.model.DimensionTypeID");
		exactMatches.add("com.ralnoro.solutions.odcs.client.model.FactDTO");
		exactMatches.add("com.ralnoro.solutions.odcs.client.model.HierarchyID");
		exactMatches.add("com.ralnoro.solutions.odcs.client.model.MemberID");
		exactMatches.add("com.ralnoro.solutions.odcs.client.model.VCubeID");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.FactQueryOptions");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.InterCompFactQueryOptions");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.MDXAxis");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.MDXCube");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.MDXMember");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.MDXQuery");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.MDXTuple");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.NonLeafFactQueryOptions");
		exactMatches.add("com.ralnoro.solutions.odcs.client.query.Selector");
		exactMatches.add("com.ralnoro.solutions.odcs.collections.BitSetIndexSet");
		exactMatches.add("com.ralnoro.solutions.odcs.collections.EmptyIndexSet");
		exactMatches.add("com.ralnoro.solutions.odcs.collections.ImmutableIndexSet");
		exactMatches.add("com.ralnoro.solutions.odcs.collections.IndexSet");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.CompositeKey");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.CubeFMInfoId");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.CubeFormulasInfoId");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.NameIdVersionKey");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.PRateCubeId");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.QueryCubeId");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.StrippedQueryData");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.XRateCubeId");
		exactMatches.add("com.ralnoro.solutions.odcs.processor.CASQueryRequest");
		exactMatches.add("com.ralnoro.solutions.odcs.processor.DemandPlanningQueryRequest");      
		exactMatches.add("com.ralnoro.solutions.odcs.processor.FactQueryRequest");
		exactMatches.add("com.ralnoro.solutions.odcs.processor.ProcessorData");
		exactMatches.add("com.ralnoro.solutions.odcs.processor.ProcessorRequest");
		exactMatches.add("com.ralnoro.solutions.odcs.processor.QueryData");
		exactMatches.add("com.ralnoro.solutions.odcs.processor.QueryRequest");
		exactMatches.add("com.ralnoro.solutions.odcs.query.IndexAxis");
		exactMatches.add("com.ralnoro.solutions.odcs.query.QueryParameters");
		exactMatches.add("com.ralnoro.solutions.odcs.query.QueryRuntime");

		exactMatches.add("[Ljava.lang.Comparable;");
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.datasynch.CompressedFactListId;");
		exactMatches.add("[Lcom.ralnoro.solutions.odcs.collections.BitSetIndexSet;");
		exactMatches.add("[[Lcom.ralnoro.solutions.odcs.datasynch.CompressedFactListId;");
		exactMatches.add("[[Lcom.ralnoro.solutions.odcs.collections.IndexSet;");
		exactMatches.add("[[Lcom.ralnoro.solutions.odcs.collections.BitSetIndexSet;");

		// The exact entry accepts Throwable itself; each exception subclass in a stream is
		// resolved under its own name.
		exactMatches.add("java.lang.Throwable");
		exactMatches.add("com.ralnoro.solutions.odcs.fact.CompressedFactList");
		exactMatches.add("com.ralnoro.solutions.odcs.processor.ProcessorResponse");
		exactMatches.add("com.ralnoro.solutions.odcs.query.CubeFactRuntime");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.CompressedFactListId");

		// other system classes that may need to go over the stream

		exactMatches.add("com.ralnoro.solutions.odcs.processor.SimulationRequest");      
		// Order within the block does not matter, because the set only answers membership.
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.CubeFactInfoId");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.DataBuilder");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.DataStripper");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.DeepComparator");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.DeltaCompressedFactListId");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.MapSynch");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.NIVMap");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.SoftMap");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.StrippedData");
		exactMatches.add("com.ralnoro.solutions.odcs.datasynch.VersionDataUsageCount");
		exactMatches.add("com.ralnoro.solutions.odcs.fact.CompressedIdxs");
		exactMatches.add("com.ralnoro.solutions.odcs.fact.CompressedList");
		exactMatches.add("com.ralnoro.solutions.odcs.fact.CompressedListRowMajor");
		exactMatches.add("com.ralnoro.solutions.odcs.fact.CompressedListWithIds");
		exactMatches.add("com.ralnoro.solutions.odcs.fact.CompressedListAdditional");
		exactMatches.add("com.ralnoro.solutions.odcs.client.ElimQueryOptions");
		exactMatches.add("com.ralnoro.solutions.odcs.processor.ProcessorLog");

		// additional prefixes come from configuration, semicolon delimited
		if (additionalWhiteListPrefixesRaw.isEmpty())
		{
			// An empty or all-blank setting leaves an empty array, so the configured-prefix loop
			// in resolveClass does nothing; the field is never null after initialization.
			additionalPrefixMatches = new String[0];
		}
		else
		{
			// StringTokenizer skips empty tokens, so "a.;;b." yields two prefixes. It does not
			// trim them, so "a.; b." yields " b." with a leading space, which no class name starts
			// with.
			StringTokenizer st = new StringTokenizer(additionalWhiteListPrefixesRaw, ";");
			ArrayList<String> adds = new ArrayList<String>();
			
			while (st.hasMoreTokens())
			{
				String token = st.nextToken();
				if (logger.isDebugEnabled())
					logger.debug("adding additional whitelist prefix " + token);
				// Tokens are kept as given and in order; the debug line lists each one as it is
				// added.
				adds.add(token);
			}
			// Copied into the array once; resolveClass reads only this array.
			additionalPrefixMatches = adds.toArray(new String[0]);
		}
	}
}
