/*
 * Encodes int and boolean arrays as comma-separated strings and decodes them back. The encoder
 * writes a '#' length header with an optional 'x' default step, then an optional '[' table of
 * repeated values, then one token per element. In that element list, '*n' stands for n elements
 * that each differ from the one before by the step, and '@i' refers to table entry i. Boolean
 * arrays go through the int path as 0 and 1 with step 0. Malformed numbers make the decoder throw
 * NumberFormatException; the layout errors it checks for give an empty array.
 */
package com.ralnoro.solutions.odcs.client.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provide methods to compress various arrays into a compact String
 */
public class CompressionUtil {

    /**
     * Passed to String.split as a regex; ',' is literal there, but a regex metacharacter here
     * would change how strings split.
     */
    private static String COMPRESS_SEPARATOR = ",";

    private static String COMPRESS_RUN_INCREMENT = "x";

    /**
     * The decoder tells tokens apart by their first character alone, so these prefixes must differ
     * from each other, from digits and from '-'.
     */
    private static char COMPRESS_SIZE = '#';

    private static char COMPRESS_RUN = '*';

    private static char ARRAY_SIZE = '[';

    private static char ARRAY_INDEX = '@';

    public static String compressBooleanArrayToString(boolean[] bools) {

        String returnString = "";
        if ((bools == null) || (bools.length <= 0)) {
            return returnString;
        } else {
            int[] nums = new int[bools.length];
            for (int i = 0; i < bools.length; i++) {
                if (bools[i]) {
                    nums[i] = 1;
                } else {
                    nums[i] = 0;
                }
            }
            // Step 0 turns repeated values into runs: {true,true,true,false} becomes '#4,1,*2,0'.
            returnString = compressIntArrayToString(nums, 0, false);
        }
        return returnString;
    }

    public static boolean[] uncompressStringToBooleanArray(String s) {

        boolean[] returnBools = null;

        int[] nums = uncompressStringToIntArray(s);
        if ((nums != null) && (nums.length > 0)) {
            returnBools = new boolean[nums.length];
            for (int i = 0; i < nums.length; i++) {
                if (nums[i] == 1) {
                    returnBools[i] = true;
                } else if (nums[i] == 0) {
                    returnBools[i] = false;
                } else {
                    // Any decoded value other than 0 or 1 discards the whole result.
                    return new boolean[0];
                }
            }
        } else {
            // Null, empty or element-less strings give an empty array, never null.
            return new boolean[0];
        }

        return returnBools;
    }

    public static String compressIntArrayToString(int[] nums) {
        // Step 1 with no table: {3,4,5,6,10} encodes as '#5x1,3,*3,10'.
        return compressIntArrayToString(nums, 1, false);
    }

    public static String[] compressIntIntArrayToString(int[][] nums) {
        String[] compNums = new String[nums.length];
        for (int i = 0; i < nums.length; i++) {
            // Rows encode independently; a null or empty row becomes the empty string.
            compNums[i] = compressIntArrayToString(nums[i], 1, false);
        }
        return compNums;
    }

    // Uncompresses each String into its own int[].
    public static int[][] uncompressStringArray(String... compIds) {
        int[][] ids = null;
        if (compIds != null) {
            ids = new int[compIds.length][];
            for (int j = 0; j < compIds.length; j++) {
                // Entries decode on their own; a null or empty string yields an empty int[].
                ids[j] = CompressionUtil.uncompressStringToIntArray(compIds[j]);
            }
        } else {
            ids = new int[0][0];
        }
        return ids;
    }

    /**
     * Builds the result in two passes over nums. The first pass sums the exact output length into
     * size, and the second appends the same tokens to a StringBuilder of that capacity. A step of
     * 0 leaves the 'x' part out of the header, and buildArray adds the value table.
     */
    public static String compressIntArrayToString(int[] nums, int defaultRunIncrement, boolean buildArray) {

        String returnString = "";
        if ((nums == null) || (nums.length <= 0)) {
            return returnString;
        }

        // The header length is '#' plus the length digits, plus 'x' and the step digits when the
        // step is nonzero; String.valueOf counts a minus sign. The size arithmetic mirrors each
        // append below, and a mismatch only changes the initial capacity, not the output.
        int size = 1 + String.valueOf(nums.length).length() + ((defaultRunIncrement != 0) ? (1 + String
                .valueOf(defaultRunIncrement).length()) : 0);

        Map<Integer, Integer> dictArrayIndexByNum = new HashMap<Integer, Integer>();
        int[] numsArray = new int[0];

        int previous = 0;
        int current = 0;
        int delta = 0;

        int run = 0;
        int runIncrement = 0;

        // Counts how often each value would be written as a literal: the first element, and every
        // element whose delta breaks a run; values absorbed into a run are not counted. With step
        // 1 and {100,5,100,9}, 100 is counted twice and 5 and 9 once each, so only 100 enters the
        // table.
        if (buildArray) {
            int ct = 0;
            int arrayIndex = 0;
            Map<Integer, Integer> dictCountByNum = new HashMap<Integer, Integer>();

            previous = nums[0];
            dictCountByNum.put(previous, 1);

            run = 0;
            runIncrement = defaultRunIncrement;
            for (int i = 1; i < nums.length; i++) {
                current = nums[i];
                delta = current - previous;
                if (delta == runIncrement) {
                    run++;
                } else {
                    if (run > 0) {
                        run = 0;
                    }
                    ct = 0;
                    if (dictCountByNum.containsKey(current)) {
                        ct = dictCountByNum.get(current);
                    }
                    ct++;
                    dictCountByNum.put(current, ct);
                }
                previous = current;
            }

            arrayIndex = 0;
            // Indexes follow HashMap iteration order, which is unspecified; the decoder reads
            // values from the written table, so any order decodes the same.
            for (int num : dictCountByNum.keySet()) {
                if (dictCountByNum.get(num) > 1) {
                    dictArrayIndexByNum.put(num, arrayIndex);
                    arrayIndex++;
                }
            }

            numsArray = new int[arrayIndex];
            if (numsArray.length > 0) {
                for (int num : dictArrayIndexByNum.keySet()) {
                    numsArray[dictArrayIndexByNum.get(num)] = num;
                }
                size += 2 + String.valueOf(numsArray.length).length();
                for (int i = 0; i < numsArray.length; i++) {
                    size += 1 + String.valueOf(numsArray[i]).length();
                }
            }
        }

        // Walks the tokens in the same way as the emission loop below but only counts characters;
        // a run token costs ',*' plus its count digits.
        previous = nums[0];
        if (dictArrayIndexByNum.containsKey(previous)) {
            size += 2 + String.valueOf(dictArrayIndexByNum.get(previous)).length();
        } else {
            size += 1 + String.valueOf(previous).length();
        }

        run = 0;
        runIncrement = defaultRunIncrement;
        for (int i = 1; i < nums.length; i++) {
            current = nums[i];
            delta = current - previous;
            if (delta == runIncrement) {
                run++;
            } else {
                if (run > 0) {
                    size += 2 + String.valueOf(run).length() +
                            ((runIncrement != defaultRunIncrement) ? (1 + String.valueOf(runIncrement).length()) : 0);
                    run = 0;
                }
                if (dictArrayIndexByNum.containsKey(current)) {
                    size += 2 + String.valueOf(dictArrayIndexByNum.get(current)).length();
                } else {
                    size += 1 + String.valueOf(current).length();
                }
            }
            previous = current;
        }
        if (run > 0) {
            size += 2 + String.valueOf(run).length() +
                    ((runIncrement != defaultRunIncrement) ? (1 + String.valueOf(runIncrement).length()) : 0);
        }

        StringBuilder sb = new StringBuilder(size);

        // Example: {100,5,100,9} with step 1 and buildArray gives '#4x1,[1,100,@0,5,@0,9', which
        // is 21 characters and matches the computed size.
        sb.append("" + COMPRESS_SIZE + nums.length + ((defaultRunIncrement != 0) ? ("" + COMPRESS_RUN_INCREMENT + defaultRunIncrement) : ""));

        if (numsArray.length > 0) {
            sb.append("" + COMPRESS_SEPARATOR + ARRAY_SIZE + numsArray.length);
            for (int i = 0; i < numsArray.length; i++) {
                sb.append("" + COMPRESS_SEPARATOR + numsArray[i]);
            }
        }

        previous = nums[0];
        if (dictArrayIndexByNum.containsKey(previous)) {
            sb.append("" + COMPRESS_SEPARATOR + ARRAY_INDEX + dictArrayIndexByNum.get(previous));
        } else {
            sb.append("" + COMPRESS_SEPARATOR + previous);
        }

        run = 0;
        runIncrement = defaultRunIncrement;
        for (int i = 1; i < nums.length; i++) {
            current = nums[i];
            delta = current - previous;
            // An element continues the run when it equals the previous element plus the step; with
            // step 0 that means a repeat of the previous value.
            if (delta == runIncrement) {
                run++;
            } else {
                if (run > 0) {
                    // A run is flushed just before the literal that broke it, so every run token
                    // is followed by a literal or ends the string.
                    sb.append("" + COMPRESS_SEPARATOR + COMPRESS_RUN + run +
                            ((runIncrement != defaultRunIncrement) ? ("" + COMPRESS_RUN_INCREMENT + runIncrement) : ""));
                    run = 0;
                }
                if (dictArrayIndexByNum.containsKey(current)) {
                    sb.append("" + COMPRESS_SEPARATOR + ARRAY_INDEX + dictArrayIndexByNum.get(current));
                } else {
                    sb.append("" + COMPRESS_SEPARATOR + current);
                }
            }
            previous = current;
        }
        // Trailing run: {3,4,5,6} with step 1 ends in ',3,*3'.
        if (run > 0) {
            sb.append("" + COMPRESS_SEPARATOR + COMPRESS_RUN + run +
                    ((runIncrement != defaultRunIncrement) ? ("" + COMPRESS_RUN_INCREMENT + runIncrement) : ""));
        }

        returnString = sb.toString();

        return returnString;

    }

    public static int[] uncompressStringToIntArray(String s) {

        int[] returnInts = null;
        int[] ia = null;
        List<Integer> il = null;

        if ((s != null) && (s.length() > 0)) {

            // Split drops trailing empty strings, so ',' alone yields no tokens and reaches the
            // final else branch; an empty token elsewhere makes charAt(0) throw.
            String[] sa = s.split(COMPRESS_SEPARATOR);

            if ((sa != null) && (sa.length > 0)) {

                int headerIdx = -1;
                int arrayIdx = -1;
                // A '#' token may be followed by a '[' token; a string may also start directly
                // with the '[' table and have no header.
                if (sa[0].charAt(0) == COMPRESS_SIZE) {
                    headerIdx = 0;
                    if ((sa.length > 1) && (sa[1].charAt(0) == ARRAY_SIZE)) {
                        arrayIdx = 1;
                    }
                } else if (sa[0].charAt(0) == ARRAY_SIZE) {
                    arrayIdx = 0;
                }

                boolean hasHeader = (headerIdx != -1);
                boolean hasArray = (arrayIdx != -1);

                // A header and/or table with no element tokens decodes to an empty array.
                if ((sa.length == 1) && (hasHeader || hasArray)) {
                    return new int[0];
                } else if ((sa.length == 2) && (hasHeader && hasArray)) {
                    return new int[0];
                }

                int size = -1;
                int defaultRunIncrement = 0;

                if (hasHeader) {

                    // '#5x1' splits into '#5' and '1', giving length 5 and default step 1; without
                    // an 'x' the step stays 0, which is what boolean strings use.
                    String[] sarun = sa[headerIdx].split(COMPRESS_RUN_INCREMENT);
                    if ((sarun == null) || (sarun.length <= 0) || (sarun.length > 2)) {
                        return new int[0];
                    }

                    String srun = sarun[0].substring(1);
                    size = Integer.parseInt(srun);
                    if (size <= 0) {
                        return new int[0];
                    }

                    if (sarun.length == 2) {
                        defaultRunIncrement = Integer.parseInt(sarun[1]);
                    }

                }

                int[] numsArray = new int[0];

                if (hasArray) {
                    String arraySizeString = sa[arrayIdx].substring(1);
                    int arraySize = Integer.parseInt(arraySizeString);
                    if (arraySize < 0) {
                        return new int[0];
                    }

                    // Requires at least one element token after the table: with a header and '[2'
                    // the minimum is 4, so fewer than 5 tokens returns empty.
                    int minSize = 1 + arraySize;
                    if (hasHeader) {
                        minSize++;
                    }
                    if (sa.length <= minSize) {
                        return new int[0];
                    }

                    numsArray = new int[arraySize];
                    for (int i = 0; i < arraySize; i++) {
                        numsArray[i] = Integer.parseInt(sa[arrayIdx + 1 + i]);
                    }
                }

                int iaIdx = 0;
                // With a header the result length is fixed up front and filled through iaIdx, so
                // element tokens beyond it overrun the array and missing ones stay 0. Without a
                // header, values go to a list that is copied out at the end.
                if (size != -1) {
                    ia = new int[size];
                } else {
                    il = new ArrayList<Integer>();
                }

                int previous = Integer.MIN_VALUE;
                int current = Integer.MIN_VALUE;

                int run = 0;
                int runIncrement = 0;
                int runnum = 0;

                // Element tokens start after the header, the '[' token and every table entry.
                int startIdx = 0;
                if (hasHeader) {
                    startIdx++;
                }
                if (hasArray) {
                    startIdx++;
                    startIdx += numsArray.length;
                }

                for (int i = startIdx; i < sa.length; i++) {
                    String si = sa[i];

                    if (si.charAt(0) != COMPRESS_RUN) {

                        if (si.charAt(0) == ARRAY_INDEX) {
                            String indexString = si.substring(1);
                            // '@i' takes table entry i; an index outside the table throws.
                            current = numsArray[Integer.parseInt(indexString)];
                        } else {
                            current = Integer.parseInt(si);
                        }

                        if (ia == null) {
                            il.add(current);
                        } else {
                            ia[iaIdx] = current;
                            iaIdx++;
                        }
                        previous = current;

                    } else {

                        // A run in the first element position has no base value, so it is
                        // rejected.
                        if (i == startIdx) {
                            return new int[0];
                        } else {

                            String[] sarun = si.split(COMPRESS_RUN_INCREMENT);
                            if ((sarun == null) || (sarun.length <= 0) || (sarun.length > 2)) {
                                return new int[0];
                            }

                            String srun = sarun[0].substring(1);
                            run = Integer.parseInt(srun);
                            runIncrement = defaultRunIncrement;
                            if (sarun.length == 2) {
                                runIncrement = Integer.parseInt(sarun[1]);
                            }

                            // Run values count up from the last literal, and previous is not moved
                            // forward by the run; the encoder never writes two runs in a row.
                            runnum = previous;
                            for (int j = 0; j < run; j++) {
                                runnum += runIncrement;
                                if (ia == null) {
                                    il.add(runnum);
                                } else {
                                    ia[iaIdx] = runnum;
                                    iaIdx++;
                                }
                            }

                        }

                    }

                }

            } else {
                return new int[0];
            }
        } else {
            return new int[0];
        }

        if ((ia == null) && (il != null)) {
            ia = new int[il.size()];
            for (int i = 0; i < ia.length; i++) {
                ia[i] = il.get(i);
            }
        }

        returnInts = ia;

        return returnInts;

    }
}
