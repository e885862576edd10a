/*
 * Renders member-index tuples as readable codes and holds a few debug helpers. The tuple
 * formatters look each index up in the CompressedIndexTree for its position, which is either
 * passed in directly or taken from a QueryCube's hierarchy trees. The role getters resolve a code
 * through the cube and trim it with stripNameGenChars. saveChunkSplit serializes a chunk split
 * into a file named by chunkFileName from static per-map counters, and logTimePassedSince returns
 * the current time so callers can feed it back as the next start.
 */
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class DebugUtil {
  private final QueryCube queryCube;

  /**
   * Prints index, underscore and code from the tree at the same position, so trees must be at
   * least as long as cell. A negative index prints "?" without a lookup: {3,-1} gives "[3_" plus
   * the code of 3 in trees[0] plus ",-1_?]".
   */
  public static String toString(final int[] cell, final CompressedIndexTree[] trees) {
    StringBuffer sb = new StringBuffer(127);
    sb.append('[');
    for (int i = 0; i < cell.length; i++) {
      if (i > 0) {
        sb.append(',');
      }

      final int idx = cell[i];

      sb.append(idx).append('_');

      final CompressedIndexTree tree = trees[i];

      final String code = idx >= 0 ? tree.code(idx) : "?";

      sb.append(code);
    }
    sb.append(']');
    return sb.toString();
  }

  public DebugUtil(final QueryCube queryCube) {
    this.queryCube = queryCube;
  }

  public static String tupleToCodes(final int[] memberIdxs, final QueryCube queryCube) {
    return tupleToCodes(memberIdxs, queryCube, false);
  }

  public String tupleToCodes(final int[] memberIdxs) {
    return tupleToCodes(memberIdxs, this.queryCube, false);
  }

  public String tupleToCodes(final int[] memberIdxs, final boolean printIdxs) {
    return tupleToCodes(memberIdxs, this.queryCube, printIdxs);
  }

  public static String tupleToCodes(final CubeAddress address,
      final QueryCube queryCube, final boolean printIdxs) {
    return tupleToCodes(address.get(), queryCube, printIdxs);
  }

  public String tupleToCodes(final CubeAddress address, final boolean printIdxs) {
    return tupleToCodes(address.get(), this.queryCube, printIdxs);
  }

  /**
   * Position i uses the cube's i-th hierarchy tree. Indexes below zero, or at or past that tree's
   * size, print "???" instead of calling code. With printIdxs the raw index and an underscore come
   * first, e.g. "-1_???".
   */
  public static String tupleToCodes(final int[] memberIdxs, final QueryCube queryCube,
      final boolean printIdxs) {
    final StringBuffer sb = new StringBuffer();

    sb.append('[');
    for (int i = 0; i < memberIdxs.length; i++) {
      if (i > 0) {
        sb.append(',');
      }
      final CompressedIndexTree cit = queryCube.getHierarchyTrees()[i];

      final int idx = memberIdxs[i];
      final String code;

      if (idx < 0 || idx >= cit.size()) {
        code = "???";
      } else {
        code = cit.code(idx);
      }

      if (printIdxs) {
        sb.append(idx).append('_');
      }

      sb.append(code);
    }
    sb.append(']');

    return sb.toString();
  }

  public static String toString(final int[] memberIdxs, final CompressedIndexTree tree) {
    return toString(memberIdxs, "[", ",", "]", tree);
  }

  public static String toString(final int[] memberIdxs) {
    return toString(memberIdxs, "[", ",", "]", null);
  }

  /**
   * With a null tree the raw integers are printed, so {4,7} with the default delimiters gives
   * "[4,7]".
   */
  public static String toString(final int[] memberIdxs, final String prefix,
      final String seperator, final String suffix, final CompressedIndexTree tree) {
    final StringBuffer sb = new StringBuffer();

    sb.append(prefix);
    for (int i = 0; i < memberIdxs.length; i++) {
      if (i > 0) {
        sb.append(seperator);
      }

      sb.append(tree == null ? Integer.toString(memberIdxs[i]) : tree.code(memberIdxs[i]));
    }
    sb.append(suffix);

    return sb.toString();
  }


	public static String getCurrencyCode(final int membIdx, final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 5);
	}

	public static String getXRateTypeCode(final int membIdx, final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 17);
	}

	public static String getAnalysisCode(final int membIdx, final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 3);
	}

	public static String getAccountCode(final int membIdx, final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 1);
	}

	public static String getTimeCode(final int membIdx, final QueryCube qCube) {
		return getMemberCode(membIdx, qCube, 11);
	}

	public static String getMemberCode(final int membIdx, final QueryCube qCube, final int dimTypeRole) {
		return stripNameGenChars(qCube.getMemberCode(qCube.getDimTypeIdxForRole(dimTypeRole), membIdx));
	}

  /**
   * Matches a whole code that starts with T_ in any case and ends in digits, and keeps the middle
   * part. The lazy group takes the shortest middle that leaves only digits, so "T_ABC12" yields
   * "ABC"; a string that does not fit completely, such as one without trailing digits, is returned
   * unchanged.
   */
  private final static Pattern codePattern = Pattern.compile("T_([\\w+\\d*\\w+]+?)\\d+",
      Pattern.CASE_INSENSITIVE);
  public static String stripNameGenChars(String s) {
    Matcher matcher = codePattern.matcher(s);
    return matcher.matches() ? matcher.group(1) : s;
  }

  /**
   * Writes chunk, indexMapper and chunklets in that order into one object stream, so a reader must
   * read them back in that order. An IOException, including one for a non-serializable object, is
   * only logged and printed and never reaches the caller.
   */
  public static void saveChunkSplit(final Logger logger,
      final BasePatrieChunkMap chunkMap, final IndexMapper indexMapper,
      final Chunk chunk, final ArrayList chunklets) {

    final String fName = chunkFileName(chunkMap);
    logger.debug("Split chunk " + chunk);
    logger.debug("      into " + chunklets.size() +
        " chunklets; written to " + fName);

    OutputStream fos = null;
    try {
      fos = new BufferedOutputStream(new FileOutputStream(fName));
      final ObjectOutputStream out = new ObjectOutputStream(fos);

      out.writeObject(chunk);
      out.writeObject(indexMapper);
      out.writeObject(chunklets);
      out.flush();
    } catch (final IOException e) {
      logger.debug("Cannot trace Chunk/Chunklet split into side data files.");
      logger.debug(e);
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (final IOException e1) {
          logger.debug(e1);
        }
      }
    }
  }

  private static final DecimalFormat ordinalFormat = new DecimalFormat("000000");
  /**
   * Keyed by the identity hash code of a chunk map; each value holds that map's directory ordinal
   * and its next file counter.
   */
  private static Map chunkFileNames = new HashMap();

  /**
   * A map seen for the first time gets the number of maps seen before it as its directory ordinal.
   * So the first map writes chunkmap.000000/chunk.000000.dat, then chunk.000001.dat, and a second
   * map starts at chunkmap.000001. The directory is created only under ODCSConfig.DEBUG_TRACE_DIR;
   * otherwise it is a path relative to the working directory that is not created here.
   */
  private static String chunkFileName(final BasePatrieChunkMap chunkMap) {
    String fName = null;

    int[] ordinals;

    synchronized (chunkFileNames) {
      final Integer id = new Integer(System.identityHashCode(chunkMap));
      ordinals = (int[]) chunkFileNames.get(id);

      if (ordinals == null) {
        ordinals = new int[]{chunkFileNames.size(), 0};
        chunkFileNames.put(id, ordinals);
      }
    }

    final String dirName = "chunkmap." + ordinalFormat.format(ordinals[0]);
    final File dir;
    if (ODCSConfig.DEBUG_TRACE_DIR != null) {
      dir = new File(new File(ODCSConfig.DEBUG_TRACE_DIR), dirName);
      if (!dir.exists()) {
        dir.mkdir();
      }
    } else {
      dir = new File(dirName);
    }

    // Reading and incrementing the counter share one lock, so two threads writing splits of the
    // same map never get the same file name.
    synchronized (ordinals) {
      fName = "chunk." + ordinalFormat.format(ordinals[1]) + ".dat";
      ordinals[1]++;
    }

    final File file = new File(dir, fName);
    fName = file.getAbsolutePath();

    return fName;
  }

  private static final NumberFormat numberFormat = NumberFormat.getNumberInstance();
  public static NumberFormat getNumberInstance() {
    return numberFormat;
  }

  /**
   * The message is logged only when the level is enabled, but newTime is returned either way so
   * calls can be chained. With oldTime 1000 and a clock of 1250, the message ends "250 ms." and
   * 1250 is returned.
   */
  public static long logTimePassedSince(final Logger log, final Level level,
      final String logPrefix, final long oldTime) {

    final long newTime = System.currentTimeMillis();
    if (log.isEnabledFor(level)) {
      System.currentTimeMillis();
      log.log(level, logPrefix +
          "- Time elapsed since: " + (newTime - oldTime) + " ms.");
    }

    return newTime;
  }
}
