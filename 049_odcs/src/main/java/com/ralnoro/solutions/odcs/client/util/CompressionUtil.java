package com.ralnoro.solutions.odcs.client.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompressionUtil {
	
	private static String COMPRESS_SEPARATOR 		= ",";
	private static String COMPRESS_RUN_INCREMENT 	= "x";
	private static char COMPRESS_SIZE 	 	= '#';
	private static char COMPRESS_RUN 		= '*';
	private static char ARRAY_SIZE 			= '[';
	private static char ARRAY_INDEX 		= '@';
	
	
	/**
	 * From an array of booleans, build a relatively compressed String.
	 * @param bools
	 * @return
	 */
	public static String compressBooleanArrayToString(boolean[] bools) {
		String compString = "";
		if (bools != null && bools.length > 0) {
			// Booleans become 0/1 so runs of equal values compress with a run increment of 0, e.g.
			// {true,true,true} gives "#3,1,*2".
			int[] nums = new int[bools.length];
			for (int i = 0; i < bools.length; i++) {
				if (bools[i]) {
					nums[i] = 1;
				} else {
					nums[i] = 0;
				}
			}
			// Run increment 0 writes no "x" in the header, so the decoder's default increment is
			// also 0 and a run repeats the previous value.
			compString = CompressionUtil.compressIntArrayToString(nums, 0, false);
		}
		return compString;
	}
	
	/**
	 * From a compressed boolean String, build the original array of booleans.
	 * If the compressed string is bogus in any way, return a zero-length array.
	 * @param compString
	 * @return
	 */
	public static boolean[] uncompressStringToBooleanArray(String compString) {
		boolean[] bools = new boolean[0];
		int[] nums = CompressionUtil.uncompressStringToIntArray(compString);
		if (nums != null && nums.length > 0) {
			bools = new boolean[nums.length];
			for (int i = 0; i < nums.length; i++) {
				// Any value other than 0 or 1, including from a valid int string, is treated as a
				// non-boolean encoding.
				if (nums[i] == 1) {
					bools[i] = true;
				} else if (nums[i] == 0) {
					bools[i] = false;
				} else {
					// If we find something bogus, return a zero-length array to signal that there's something wrong
					return new boolean[0];
				}
			}
		}
		return bools;
	}
	
	/**
	 * From a single array of non-negative integers, build a relatively compressed String.
	 * We do this by:
	 * 1. Increasing the likelihood of finding runs of integers by using run-increments.
	 * 2. Potentially replacing arbitrary integers with lookups into array buildup mappings.
	 * 
	 * @param nums
	 * @return
	 */
	public static String compressIntArrayToString(int[] nums) {
		// Increment 1 suits ascending id lists: {5,6,7,9} becomes "#4x1,5,*2,9".
		return compressIntArrayToString(nums, 1, false);
		
	} // end of compressIntArrayToString


	/**
	 * Like {@link #compressIntArrayToString(int[])} but we support a two-dimensional 
	 * incoming array; each row is compressed separately with a default run increment of 1.
	 * 
	 * @param nums
	 * @return
	 */
	public static String[] compressIntIntArrayToString (int[][] nums) {
		// A null outer array throws here, unlike uncompressStringArray which returns an empty
		// array for null.
		String[] compNums = new String[nums.length];
		for (int i = 0; i < nums.length; i++) {
			compNums[i] = compressIntArrayToString(nums[i],1,false);
		}
		return compNums;
	}
	
	
	
	/**
	 * From compression Strings as built by {@link #compressIntArrayToString(int[])}, build the original
	 * arrays of non-negative integers.
	 * A bogus compressed string yields a zero-length array at its position.
	 * @param compIds
	 * @return
	 */
	public static int[][] uncompressStringArray(String... compIds) {
		// A null varargs array gives an empty outer array; a null element gives an empty row.
		int ids[][] = null;
		if (compIds != null) {
			ids = new int[compIds.length][];
			for (int j=0; j<compIds.length; j++) {
				ids[j] = uncompressStringToIntArray(compIds[j]);
			}
		} else { 
			ids = new int[0][0];
		}
		return ids;
	}
	
	
	/**
	 * From a single array of non-negative integers, build a relatively compressed String.
	 * We do this by:
	 * 1. Increasing the likelihood of finding runs of integers by using run-increments.
	 * 2. Potentially replacing arbitrary integers with lookups into array buildup mappings.
	 * 
	 * @param nums
	 * @param defaultRunIncrement
	 * @param buildArray
	 * @return
	 */
	public static String compressIntArrayToString(int[] nums, int defaultRunIncrement, boolean buildArray) {
		// Null and empty input both encode to "", which decodes back to a zero-length array.
		if (nums == null || nums.length <= 0) return "";

		// First pass adds up the size for StringBuilder that we'll use
		int size = 0;
		Map<Integer,Integer> dictArrayIndexByNum = new HashMap<Integer,Integer>();
		// Presizing counts one character per separator or marker plus the digits of each number,
		// mirroring exactly what the build pass below appends.
		size++;
		size += String.valueOf(nums.length).length();
		if (defaultRunIncrement != 0) {
			size++;
			size += String.valueOf(defaultRunIncrement).length();
		}
		int[] numsArray = new int[0];
			
			int previous = 0;
			int current = 0;
			int delta = 0;
			int run = 0;
			int runIncrement = 0;
			
			// The dictionary pass must walk runs the same way as the emit pass, so only values
			// actually written out standalone are counted.
			if (buildArray == true) {
				// Build array of numbers that could be used as index substitutes.
				Map<Integer,Integer> dictCountByNum = new HashMap<Integer,Integer>();
				previous = nums[0];
				dictCountByNum.put(previous, 1);
				run = 0;
				runIncrement = defaultRunIncrement;
				
				for (int i = 1; i < nums.length; i++) {
					current = nums[i];
					delta = current - previous;
					// A run compares each value to the one before it, so runs chain: with
					// increment 1, {3,4,5} is "3" then "*2".
					if (delta == runIncrement) {
						// Continue our run
						run++;
					} else {
						// nums[i] doesn't correspond to the run
						if (run > 0) {
							// Finish off the previous run
							run = 0;
						}
						// Now add nums[i] separately
						int ct = 0;
						if (dictCountByNum.containsKey(current)) {
							ct = dictCountByNum.get(current);
						}
						ct++;
						dictCountByNum.put(current, ct);
					}
					
					previous = current;
				} // end for
				
				int arrayIndex = 0;
				for (int num : dictCountByNum.keySet()) {
					// Only values written standalone at least twice get a dictionary slot; indexes
					// follow HashMap iteration order, which the decoder never relies on since it
					// reads the stored table.
					if (dictCountByNum.get(num) <= 1) continue;
					dictArrayIndexByNum.put(num, arrayIndex);
					arrayIndex++;
				}
				
				numsArray = new int[arrayIndex];
				if (numsArray.length > 0) {
					for (int num : dictArrayIndexByNum.keySet()) {
						// Fills the table so that numsArray[index] is the value "@index" refers
						// to.
						numsArray[dictArrayIndexByNum.get(num)] = num;
					}
					
					size += 2;
					size += String.valueOf(numsArray.length).length();
					for (int i = 0; i < numsArray.length; i++) {
						size++;
						size += String.valueOf(numsArray[i]).length();
					}
				}
			}
			
			// The first value is always written standalone, because a run needs a predecessor.
			previous = nums[0];
			if (dictArrayIndexByNum.containsKey(previous)) {
				size += 2;
				size += String.valueOf(dictArrayIndexByNum.get(previous)).length();
			} else {
				size++;
				size += String.valueOf(previous).length();
			}
			run = 0;
			runIncrement = defaultRunIncrement;
			
			for (int i = 1; i < nums.length; i++) {
				current = nums[i];
				delta = current - previous;
				// The run increment never changes within this method, so each run field carries an
				// "x" suffix only if that condition were ever false; decoding honours a per-run
				// suffix anyway.
				if (delta == runIncrement) {
					// Continue our run
					run++;
				} else {
					// nums[i] doesn't correspond to the run
					if (run > 0) {
						size += 2;
						size += String.valueOf(run).length();
						if (runIncrement != defaultRunIncrement) {
							size++;
							size += String.valueOf(runIncrement).length();
						}
						run = 0;
					}
					// Now add nums[i] separately
					if (dictArrayIndexByNum.containsKey(current)) {
						size += 2;
						size += String.valueOf(dictArrayIndexByNum.get(current)).length();
					} else {
						size++;
						size += String.valueOf(current).length();
					}
				}
				
				previous = current;
				
			} // end for
			
			// A run still open at the end of the array must be flushed, otherwise its trailing
			// values are lost.
			if (run > 0) {
				size += 2;
				size += String.valueOf(run).length();
				if (runIncrement != defaultRunIncrement) {
					size++;
					size += String.valueOf(runIncrement).length();
				}
			}
			
			// Now that we know the perfectly-sized StringBuilder, build the compressed string
			StringBuilder sb = new StringBuilder(size);
			// The header always carries the total length so the decoder can allocate the result
			// array up front.
			sb.append(""+COMPRESS_SIZE+nums.length+(defaultRunIncrement!=0?COMPRESS_RUN_INCREMENT+defaultRunIncrement:""));
			if (numsArray.length > 0) {
				sb.append(""+COMPRESS_SEPARATOR+ARRAY_SIZE+numsArray.length);
				for (int i = 0; i < numsArray.length; i++) {
					sb.append(""+COMPRESS_SEPARATOR+numsArray[i]);
				}
			}
			
			previous = nums[0];
			if (dictArrayIndexByNum.containsKey(previous)) {
				sb.append(""+COMPRESS_SEPARATOR+ARRAY_INDEX+dictArrayIndexByNum.get(previous));
			} else {
				sb.append(""+COMPRESS_SEPARATOR+previous);
			}
			run = 0;
			runIncrement = defaultRunIncrement;
			for (int i = 1; i < nums.length; i++) {
				current = nums[i];
				delta = current - previous;
				if (delta == runIncrement) {
					// Continue our run
					run++;
				} else {
					// nums[i] doesn't correspond to the run
					if (run > 0) {
						sb.append(""+COMPRESS_SEPARATOR+COMPRESS_RUN+run+(runIncrement!=defaultRunIncrement?COMPRESS_RUN_INCREMENT+runIncrement:""));
						run = 0;
					}
					// Now add nums[i] separately
					if (dictArrayIndexByNum.containsKey(current)) {
						sb.append(""+COMPRESS_SEPARATOR+ARRAY_INDEX+dictArrayIndexByNum.get(current));
					} else {
						sb.append(""+COMPRESS_SEPARATOR+current);
					}
				}
				
				previous = current;
				
			}
			if (run > 0) {
				sb.append(""+COMPRESS_SEPARATOR+COMPRESS_RUN+run+(runIncrement!=defaultRunIncrement?COMPRESS_RUN_INCREMENT+runIncrement:""));
			}
			
			String retVal = sb.toString();
			
		return retVal;
		
	} // end of compressIntArrayToString
	
	
	
	/**
	 * From a compression String as built by {@link #compressIntArrayToString(int[])}, build the original
	 * array of non-negative integers.
	 * If the compressed string is bogus in any way, return a zero-length array.
	 * @param compString
	 * @return
	 */
	public static int[] uncompressStringToIntArray(String compString) {
	
		int ia[] = null;
		if (compString != null && compString.length() > 0) {
			// String.split drops trailing empty fields, so a trailing comma is tolerated but an
			// empty middle field fails at charAt(0).
			String[] sa = compString.split(COMPRESS_SEPARATOR);
			if (sa != null && sa.length > 0) {
				int size = -1;
				int headerIdx = -1;
				int arrayIdx = -1;
				// A string may start with the array-size field without a header; then the decoder
				// collects into a list of unknown length.
				if (sa[0].charAt(0) == COMPRESS_SIZE) {
					headerIdx = 0;
					if (sa.length > 1 && sa[1].charAt(0) == ARRAY_SIZE) {
						arrayIdx = 1;
					}
				} else if (sa[0].charAt(0) == ARRAY_SIZE) {
					arrayIdx = 0;
				}
				boolean hasHeader = headerIdx != -1;
				boolean hasArray = arrayIdx != -1;
				
				// Just 1 means something bogus, as the header alone is not enough (we still need the first number)
				if (sa.length == 1 && (hasHeader || hasArray)) return new int[0]; 
				
				// Just 2 again is bogus, as we need header and array-size information plus a first-number at the very least
				if (sa.length == 2 && hasHeader && hasArray) return new int[0]; 

				// We're here if there's actual useful information
				int defaultRunIncrement = 0;
				if (hasHeader) {
					// First field: size and optional default-run-increment
					String[] sarun = sa[headerIdx].split(COMPRESS_RUN_INCREMENT);
					// A field like "#3x1x2" splits into three parts and is rejected.
					if (sarun == null || sarun.length <= 0 || sarun.length > 2) {
						return new int[0];
					}
					String srun = sarun[0].substring(1);
					size = Integer.parseInt(srun);
					// A header size of zero or less is rejected, so a valid header always
					// describes at least one value.
					if (size <= 0) return new int[0];
					
					if (sarun.length == 2) {
						defaultRunIncrement = Integer.parseInt(sarun[1]);
					}
					
				}
				
				int[] numsArray = new int[0];
				if (hasArray) {
					String arraySizeString = sa[arrayIdx].substring(1);
					int arraySize = Integer.parseInt(arraySizeString);
					if (arraySize < 0) return new int[0];
					int minSize = arraySize+1;
					if (hasHeader) minSize++;
					// Requires at least one field after the dictionary table, i.e. a first value.
					if (sa.length <= minSize) return new int[0];
					numsArray = new int[arraySize];
					for (int i=0; i<arraySize; i++) {
						numsArray[i] = Integer.parseInt(sa[arrayIdx+1+i]);
					}
				}
				
				List<Integer> il = null;
				int[] iatmp = null;
				if (size != -1) {
					// With a header the output array has exactly the declared size; more values
					// than declared throw ArrayIndexOutOfBoundsException, fewer leave trailing
					// zeros.
					iatmp = new int[size];
				} else {
					il = new ArrayList<Integer>();
				}
				
				// previous is always set before use because a run as the first data field is
				// rejected below.
				int previous = Integer.MIN_VALUE;
				int num = 0;
				int iaIdx = 0;
				int startIdx = 0;
				if (hasHeader) startIdx++;
				if (hasArray) {
					startIdx++;
					startIdx += numsArray.length;
				}
				for (int i = startIdx; i < sa.length; i++) {
					String si = sa[i];
					if (si.charAt(0) == COMPRESS_RUN) {
						if (i == startIdx) {
							// A run cannot come before the first number
							return new int[0]; 
						}
						// We have a run
						String[] sarun = si.split(COMPRESS_RUN_INCREMENT);
						if (sarun == null || sarun.length <= 0 || sarun.length > 2) {
							return new int[0];
						}
						String srun = sarun[0].substring(1);
						int run = Integer.parseInt(srun);
						
						// A run may carry its own run-increment
						int runIncrement = defaultRunIncrement;
						if (sarun.length == 2) {
							runIncrement = Integer.parseInt(sarun[1]);
						} 
						
						// Runs extend from the last standalone value, e.g. previous 5, "*3" with
						// increment 1 yields 6,7,8.
						int runnum = previous;
						for (int j = 0; j < run; j++) {
							runnum += runIncrement;
							if (iatmp == null) {
								il.add(runnum);
							} else {
								iatmp[iaIdx] = runnum;
								iaIdx++;
							}
						}
					} else {
						// Not a run: either a plain number or an index into the number array
						if (si.charAt(0) == ARRAY_INDEX) {
							String indexString = si.substring(1);
							// The index is not range-checked; a bad "@" index throws rather than
							// returning an empty array.
							num = numsArray[Integer.parseInt(indexString)];
						} else {
							num = Integer.parseInt(si);
						}
						if (iatmp == null) {
							il.add(num);
						} else {
							iatmp[iaIdx] = num;
							iaIdx++;
						}
						previous = num;
					}
				} // end for
				if (iatmp == null && il != null) {
					iatmp = new int[il.size()];
					for (int i = 0; i < iatmp.length; i++) {
						iatmp[i] = il.get(i);
					}
				}
				ia = iatmp;
			} else {
				ia = new int[0];
			}
		} else {
			ia = new int[0];
		}
		return ia;
		
	} // end of uncompressStringToIntArray
	
	


} // end class CompressionUtil
