package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.collections.BasePatrieChunkMap;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexMapper;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * This <tt>DebugUtil</tt> class is to
 * only be used for experimental and development use.
 * <B>Never</B> use this class in a production
 * environment.
 */
public final class DebugUtil {
	/**
	 * <tt>queryCube</tt> is the <tt>QueryCube</tt> instance which
	 * defines all the relevant debug information for the cube.
	 */
	private final QueryCube queryCube;
	
	private static final String regX = "T_([\\w+\\d*\\w+]+?)\\d+";
	
	/**
	 * Utility method to show a <tt>String</tt> formatted
	 * version of the <i>cell</i> at hand, i.e., coordinates
	 * and member codes
	 * 
	 * @param cell cell coordinates to be formatted
	 * @param trees the cube's hierarchy trees
	 * @return formatted <tt>String</tt>
	 */
	public static String toString(final int[] cell, final CompressedIndexTree[] trees) {
		// Negative coordinates print as "?" in place of the member code; trees must hold at least
		// as many entries as cell.
		StringBuffer sb = new StringBuffer(127);
		
		sb.append('[');
		for (int i=0;i<cell.length;i++) {
			if (i>0)
				sb.append(',');
				
			int idx = cell[i];
			
			sb.append(idx).append('_');
			
			CompressedIndexTree tree = trees[i];
			
			String code = idx>=0 ? tree.code(idx) : "?";
			sb.append(code);
		}
		
		sb.append(']');
		
		return sb.toString();
	}
	
	public static String toString(final short[] cell, final CompressedIndexTree[] trees) {
		StringBuffer sb = new StringBuffer(127);
		
		sb.append('[');
		for (int i=0;i<cell.length;i++) {
			if (i>0)
				sb.append(',');
				
			int idx = cell[i];
			
			sb.append(idx).append('_');
			
			CompressedIndexTree tree = trees[i];
			
			String code = idx>=0 ? tree.code(idx) : "?";
			sb.append(code);
		}
		
		sb.append(']');
		
		return sb.toString();
	}
	
	/**
	 * Constructs a newly allocated <tt>DebugUtil</tt> object
	 * which accepts a <tt>QueryCube</tt> instance.
	 * 
	 * @param queryCube the query cube
	 */
	public DebugUtil(QueryCube queryCube) {
		this.queryCube = queryCube;
	}
	
	/**
	 * Utility method to show the <tt>String</tt> representation
	 * of a member index using a given <tt>QueryCube</tt> instance.
	 * This method does not provide pretty printed output.
	 * @param memberIdxs the member index to be formatted.
	 * @param queryCube the <tt>QueryCube</tt> instance.
	 * @return the <tt>String</tt> representation of a member
	 * index.
	 */
	public static String tupleToCodes(final short[] memberIdxs, 
		final QueryCube queryCube) {
		return tupleToCodes(memberIdxs, queryCube, false);
	}
	
	/**
	 * Utility method to show the <tt>String</tt> representation
	 * of a member index using a given <tt>QueryCube</tt> instance.
	 * This method does not provide pretty printed output.
	 * @param memberIdxs the member index to be formatted.
	 * @return the <tt>String</tt> representation of a member
	 * index.
	 */
	public String tupleToCodes(final short[] memberIdxs) {
		return tupleToCodes(memberIdxs, this.queryCube);
	}
	
	/**
	 * Utility method to show the <tt>String</tt> representation
	 * of a member index using a given <tt>QueryCube</tt> instance.
	 * This method does not provide pretty printed output.
	 * @param memberIdxs the member index to be formatted.
	 * @param printIdxs print the indexes on or off
	 * @return the <tt>String</tt> representation of a member
	 * index.
	 */
	public String tupleToCodes(short[] memberIdxs, boolean printIdxs) {
		return tupleToCodes(memberIdxs, this.queryCube, printIdxs);
	}
	
	/**
	 * Utility method to show the <tt>String</tt> representation
	 * of a member index using a given <tt>QueryCube</tt> instance.
	 * This method does not provide pretty printed output.
	 * @param address the cube address in item
	 * @param queryCube the <tt>QueryCube</tt> instance.
	 * @return the <tt>String</tt> representation of a member
	 * index.
	 */
	public static String tupleToCodes(CubeAddress address, QueryCube queryCube, boolean printIdxs) {
		return tupleToCodes(address.get(), queryCube, printIdxs);
	}
	
	/**
	 * Utility method to show the <tt>String</tt> representation
	 * of a member index using the <tt>QueryCube</tt> instance.
	 * This method does not provide pretty printed output.
	 * @param address the cube address in item
	 * @return the <tt>String</tt> representation of a member
	 * index.
	 */
	public String tupleToCodes(CubeAddress address, boolean printIdxs) {
		return tupleToCodes(address.get(), this.queryCube, printIdxs);
	}
	
	/**
	 * Utility method to show the <tt>String</tt> representation
	 * of a member index using a given <tt>QueryCube</tt> instance.
	 * This method does not provide pretty printed output.
	 * @param memberIdxs the member index to be formatted.
	 * @param queryCube the <tt>QueryCube</tt> instance.
	 * @return the <tt>String</tt> representation of a member
	 * index.
	 */
	public static String tupleToCodes(final short[] memberIdxs, 
		final QueryCube queryCube, boolean printIdxs) {
		StringBuffer sb = new StringBuffer();
		
		sb.append('[');
		// The short loop counter limits this to at most Short.MAX_VALUE dimensions.
		for (short i=0; i<memberIdxs.length; i++) {
			if (i>0)
				sb.append(',');
			
			CompressedIndexTree cit = queryCube.getHierarchyTrees()[i];
			
			short idx = memberIdxs[i];
			
			// Out-of-range indexes print "???" instead of throwing, so malformed tuples can still
			// be logged.
			String code = (idx>=0 && idx<cit.size()) ? cit.code(idx)
				: "???";
			
			if (printIdxs) {
				sb.append(idx).append('_');
			}
			
			sb.append(code);
		}
		
		sb.append(']');
		
		return sb.toString();
	}
	
	/**
	 * Utility method to show a <tt>String</tt> formatted
	 * version of the <i>cell</i> at hand.  This method is
	 * similar to {@link #toString(int[], CompressedIndexTree[])},
	 * but this method uses a single tree for all members.
	 * 
	 * @param memberIdxs the member index to be formatted
	 * @param tree if not <tt>null</tt> it is used to provide
	 * the members' codes to be printed.
	 * @return formatted <tt>String</tt>
	 */
	public static String toString(short[] memberIdxs, final CompressedIndexTree tree) {
		return toString(memberIdxs, "[", ",", "]", tree);
	}


	
	/**
	 * Utility method to show a <tt>String</tt> formatted
	 * version of the <i>memberIndex</i> at hand, i.e.,
	 * coordinates only.  This method is
	 * similar to {@link #toString(int[], CompressedIndexTree[])},
	 * but this method does not provide members' codes.
	 * 
	 * @param memberIdxs the member index to be formatted
	 * @return formatted <tt>String</tt>
	 */
	public static String toString(short[] memberIdxs) {
		return toString(memberIdxs, "[", ",", "]", null);
	}
	
	/**
	 * Utility method to show a <tt>String</tt> formatted
	 * version of the <i>memberIndex</i> at hand, i.e.,
	 * coordinates and member codes.  This method is
	 * similar to {@link #toString(int[], CompressedIndexTree[])},
	 * but this method provides a prefix, suffix, and
	 * seperator.
	 * 
	 * @param memberIdxs the cell coordinates to be formatted
	 * @param prefix the prefix argument (e.g., "<i>[</i>")
	 * @param suffix the suffix argument (e.g., "<i>]</i>")
	 * @param seperator the seperator between <i>memberIdxs</i>
	 * at hand (e.g., "<i>,</i>")
	 * @param tree if not <tt>null</tt> it is used to provide
	 * the members' codes to be printed.
	 * @return formatted <tt>String</tt>
	 */
	public static String toString(short[] memberIdxs, String prefix, String seperator, String suffix, CompressedIndexTree tree) {
		StringBuffer sb = new StringBuffer();
		
		sb.append(prefix);
		for (int i=0; i<memberIdxs.length; i++) {
			if (i>0)
				sb.append(seperator);
			// With a tree, every index must be a valid member; unlike tupleToCodes there is no
			// range check.
			sb.append(tree==null ? Short.toString(memberIdxs[i]) :
				tree.code(memberIdxs[i]));
		}
		sb.append(suffix);
		
		return sb.toString();
	}
	
	
	/**
	 * This method retrieves the currency <tt>String</tt> code related to
	 * a member index.
	 * @param membIdx the integer member index.
	 * @param qCube the <tt>QueryCube</tt> object in scope.
	 * @return the <tt>String</tt> of a currency code.
	 */
	public static String getCurrencyCode(final short membIdx, 
		final QueryCube qCube) {
		// The numbers passed as dimTypeRole are role indexes given to
		// QueryCube.getDimTypeIdxForRole.
		return getMemberCode(membIdx, qCube, 5);
	}
	
	/**
	 * This method retrieves the xrate type related to a member index.
	 * @param membIdx the integer member index.
	 * @param qCube the <tt>QueryCube</tt> object in scope.
	 * @return the <tt>String</tt> of a xrate type code.
	 */
	public static String getXRateTypeCode(final short membIdx, 
		final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 17);
	}
	
	/**
	 * This method retrieves the analysis <tt>String</tt> code related to
	 * a member index.
	 * @param membIdx the integer member index.
	 * @param qCube the <tt>QueryCube</tt> object in scope.
	 * @return the <tt>String</tt> of a analysis code.
	 */
	public static String getAnalysisCode(final short membIdx, 
		final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 3);
	}
	
	/**
	 * This method retrieves the account <tt>String</tt> code related to a 
	 * member index.
	 * @param membIdx the integer member index.
	 * @param qCube the <tt>QueryCube</tt> object in scope.
	 * @return the <tt>String</tt> of a account code.
	 */
	public static String getAccountCode(final short membIdx, 
		final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 1);
	}
	
	/**
	 * This method retrieves the time <tt>String</tt> code related to a 
	 * member index.
	 * @param membIdx the integer member index.
	 * @param qCube the <tt>QueryCube</tt> object in scope.
	 * @return the <tt>String</tt> of a time code.
	 */
	public static String getTimeCode(final short membIdx, 
		final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 11);
	}
	
	/**
	 * This method retrieves a <tt>String</tt> code related to a member index.
	 * @param membIdx the integer member index.
	 * @param qCube the <tt>QueryCube</tt> object in scope.
	 * @param dimTypeRole the dimension type role index.
	 * @return the <tt>String</tt> of a member code.
	 */
	public static String getMemberCode(final short membIdx, 
		final QueryCube qCube, final int dimTypeRole) {		
		return stripNameGenChars(qCube.getMemberCode(
			qCube.getDimTypeIdxForRole(dimTypeRole), membIdx));
	}
	
	/**
	 * A regular expression matching generated codes of the form
	 * T_<actualCode><aNumber> (e.g. T_Jan02).
	 */
	private static final Pattern codePattern = Pattern.compile(
		"T_([\\w+\\d*\\w+]+?)\\d+", Pattern.CASE_INSENSITIVE);
	
	/**
	 * This method will strip out the name generator characters from a string.
	 * This name generator characters are in the form T_<CODE>\d+.
	 * @param s the string which is to be the pattern tested for group matching.
	 * @return the matched code or the original string on failure.
	 */
	public static String stripNameGenChars(final String s) {
		final Matcher matcher = codePattern.matcher(s);
		// matches() needs the whole string to fit the pattern, so a code with text before "T_" is
		// not stripped.
		return matcher.matches() ? matcher.group(1) : s;
	}
	
	public static void saveChunkSplit(Logger logger, 
		BasePatrieChunkMap m, IndexMapper inMap, Chunk chunk, ArrayList chunklets) {
		String fName = chunkFileName(m);
		logger.debug("Split chunk " + chunk);
		logger.debug("      into " + chunklets.size() + " chunklets; written to " + fName);
		
		OutputStream fos = null;
		
		try {
			// The write order chunk, inMap, chunklets is the order in which a reader must read the
			// objects back.
			fos = new BufferedOutputStream(new FileOutputStream(fName));
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(chunk);
			out.writeObject(inMap);
			out.writeObject(chunklets);
			out.flush();
			
		} catch (IOException e) {
			logger.debug("Cannot trace Chunk/Chunklet split into side data files.");
			logger.debug(e);
			// Failures are only logged, so a tracing problem never stops the chunk split itself.
			e.printStackTrace();
		}
		finally {
			// the stream is null when the file could not be opened
			if (fos != null) {
				try {
					fos.close();
				}
				catch (IOException e) {
					logger.debug(e);
				}
			}
		}
	}
	
	private final static DecimalFormat ordinalFormat = 
		new DecimalFormat("000000");
	private static Map chunkFileNames = new HashMap();
	
	private static String chunkFileName(BasePatrieChunkMap m) {
		String fName = null;
		
		int[] ordinals;
		synchronized (chunkFileNames) {
			// Maps are keyed by identity hash code, so two distinct maps with the same hash would
			// share one directory and one counter.
			Integer id = new Integer(System.identityHashCode(m));
			ordinals = (int[]) chunkFileNames.get(id);
			if (ordinals == null) {
				// ordinals[0] is this map's directory number, set from the map count at first
				// sight; ordinals[1] is the next file number within that directory.
				ordinals = new int[] { chunkFileNames.size(), 0 };
				chunkFileNames.put(id, ordinals);
			}
		}
		
		String dirName = "chunkmap." + ordinalFormat.format(ordinals[0]);
		File dir;
		
		if (ODCSConfig.DEBUG_TRACE_DIR != null) {
			dir = new File(new File(ODCSConfig.DEBUG_TRACE_DIR), dirName);
			if (!dir.exists()) {
				// Only the last directory level is created; if DEBUG_TRACE_DIR does not exist, the
				// later file open fails and is logged.
				dir.mkdir();
			}
		}
		else {
			dir = new File(dirName);
		}
		
		// Locking the per-map array lets different maps number their files in parallel while each
		// map's numbers stay unique and in sequence.
		synchronized (ordinals) {
			// With ordinals[1] at 7, this gives "chunk.000007.dat".
			fName = "chunk." + ordinalFormat.format(ordinals[1]) + ".dat";
			ordinals[1]++;
		}
		
		File file = new File(dir, fName);
		fName = file.getAbsolutePath();
		
		return fName;
	}
	
	private static final NumberFormat numberFormat
		= NumberFormat.getNumberInstance();
		
	public static NumberFormat getNumberInstance() {
		// One shared NumberFormat instance is returned; NumberFormat is not thread-safe, so
		// concurrent callers should not use it without synchronization.
		return numberFormat;
	}
}
