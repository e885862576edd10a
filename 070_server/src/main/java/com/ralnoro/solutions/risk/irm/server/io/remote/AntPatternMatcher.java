package com.ralnoro.solutions.risk.irm.server.io.remote;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Matches slash-separated paths against a narrow form of ant pattern: a literal directory prefix
 * followed by either '**' or '*.ext'. Patterns outside that form either fail to match or raise
 * IllegalArgumentException.
 */
public class AntPatternMatcher {

	
	private static final Logger logger = LogManager.getLogger(AntPatternMatcher.class);
	
	//
	//Not really a generic method; only searches at or after fromIdx, starting from the end.
	//
	private static int lastIndexOfNotBeforeFrom(String path, char theChar, int fromIdx) {
		int len = path.length();
		int out = -1;
		char curChar;
		for(int i = len-1; i >= fromIdx; i--) {
			curChar = path.charAt(i);
			if(curChar == theChar) {
				out = i;
				break;
			}
		}
		return out;
	}
	
	
	/**
	 * Returns true as soon as any one pattern matches, and false for an empty array. A null array
	 * element counts as a match because doesFAPathMatchPattern accepts a null pattern.
	 */
	public static boolean pathMatchesAntPatterns(String rootPath, String pathIn, String [] patterns, boolean includeDirs) {
		for(String curPattern : patterns) {
			if(doesFAPathMatchPattern(rootPath, pathIn, curPattern, includeDirs)) {
				return true;
			}
		}
		return false;
	}
	
	//
	//We only support ant patterns like 'a_dir/field_df_char*.sas7bdat' or 'dir/field_df_num*.sas7bdat'.
	//	Or, more formally, one where all patterns have a literal, optional '**', and then a wildcard on
	//	the end with an extension.
	//
	//In this case, the literal would be 'a_dir' or 'dir' (the part before the last '/' preceding the wildcard).
	//
	//This should work for our purposes in the current environment. If needed, we can enhance it later to
	//	support a more general set of patterns.
	//
	//This is a private helper for doesFAPathMatchPattern().

	private static String findLongestLiteralInPattern(String pattern) {
		
		int firstWildcardIdx = -1;
		char curChar;
		int len = pattern.length();
		for(int idx = 0; idx < len; idx++) {
			curChar = pattern.charAt(idx);
			if(curChar == '*') {
				firstWildcardIdx = idx;
				break;
			}
		}
		// No '*' at all (-1), or a leading '*' (0), returns the whole pattern as the literal. The
		// caller then compares the path with it for exact equality.
		if(firstWildcardIdx <= 0) {
			return pattern;
		}
		
		int lastSlashIdx = -1; 
		for(int i = firstWildcardIdx; i >= 0; i--) {
			curChar = pattern.charAt(i);
			if(curChar == '/') {
				lastSlashIdx = i;				
				break;
			}
		}
		if(lastSlashIdx <= 0) {
			return null;
		}
		
		String out = pattern.substring(0, lastSlashIdx);
		
		return out;
		
	}
	
	//
	//We only support ant patterns like 'a_dir/field_df_char*.sas7bdat' or 'dir/field_df_num*.sas7bdat'.
	//	Or, more formally, one where all patterns have a literal, optional '**', and then a wildcard on
	//	the end with an extension.
	//
	//In this case, the wildcard would be '*.sas7bdat' (not including the literal).
	//
	//This should work for our purposes in the current environment. If needed, we can enhance it later to
	//	support a more general set of patterns.
	//
	//This is a private helper for doesFAPathMatchPattern().

	private static String findWildcardOnEndOfPattern(String pattern) throws IllegalArgumentException {
		
		if((pattern != null) && (pattern.trim().length() > 0)) {

			int dotIdx = -1;
			int len = pattern.length();
			char curChar;
			for(int i = len - 1; i >= 0; i--) {
				curChar = pattern.charAt(i);
				if(curChar == '.') {
					dotIdx = i;
					break;
				}
			}
			if((dotIdx > 0) && (pattern.charAt(dotIdx - 1) == '*')) {
				String out = pattern.substring(dotIdx - 1);		
				return out;
			} else {
				IllegalArgumentException iae = new IllegalArgumentException("Pattern must end with '/**' or '*.fileext'.");
				logger.error(iae.getMessage(), iae);
				throw iae;  	
			}

		} else {
			IllegalArgumentException iae = new IllegalArgumentException("Pattern must end with '/**' or '*.fileext'.");
			logger.error(iae.getMessage(), iae);
			throw iae;  
		}
		
	}

	
	
	/**
	 * Takes the last path segment that contains a dot, strips the extension and appends
	 * wildcardExt. For "/x/data.sas7bdat" and ".sas7bdat" the result is "data.sas7bdat". Returns
	 * null when there is no dot, or no '/' before the last dot.
	 */
	private static String doWildcardSubsitution(String wildcardExt, String path) {
		
		int dotIdx = -1;
		int slashIdx = -1;
		
		char curChar;
		int len = path.length();
		for(int i = len - 1; i >= 0; i--) {
			curChar = path.charAt(i);
			if((dotIdx < 0) && (curChar == '.')) {
				dotIdx = i;
			}
			if((dotIdx >= 0) && (curChar == '/')) {
				slashIdx = i;
				break;
			}
		}
		if((dotIdx >= 0) && (slashIdx >= 0)) {
			String out = path.substring((slashIdx + 1), dotIdx) + wildcardExt;
			return out;
		} else {
			return null;
		}
		
	} 	
	
	
	
	/**
	 * A null pattern matches everything except the root path itself. A null or blank path or
	 * rootPath throws. Paths must use '/' separators.
	 */
	private static boolean doesFAPathMatchPattern(String rootPath, String path, String pattern, boolean onlyIncludeDirs) throws IllegalArgumentException {
		
		if((path == null) || (path.trim().length() <= 0)) {
			IllegalArgumentException iae = new IllegalArgumentException("The path to check connot be null!");
			logger.error(iae.getMessage(), iae);
			throw iae;   
		}
		
		if((rootPath == null) || (rootPath.trim().length() <= 0)) {
			IllegalArgumentException iae = new IllegalArgumentException("The root path to check connot be null!");
			logger.error(iae.getMessage(), iae);
			throw iae;   
		}
		
		if(pattern == null) {
			logger.trace("Path '" + path + "', under root '" + rootPath + "' matches because pattern in null.");
			return true; 
		}
		
		logger.trace("Checking path '" + path + "', under root '" + rootPath + "' for match against pattern '" + pattern + ".");
		
		//
		//Make sure the root path itself does not qualify, for example, with pattern '**' we don't want to do that.
		
		if(path.equals(rootPath)) {
			logger.trace("Path '" + path + "', under root '" + rootPath + "' does not match becuase it is the root path.");
			return false;
		}
		

		//
		//If we are only to consider dirs and not files (based on the onlyIncludeDirs flag), then we can are done (and 
		//	path does not match) if this is not a dir and do not hit the rest of this logic.
		
		int lastSlashIdx = lastIndexOfNotBeforeFrom(path, '/', 0);
		
		// A dot in the last segment is taken to mean a file, and no dot a directory. A path with
		// no '/' skips this check entirely.
		if(lastSlashIdx >= 0) {
			String checkLast = path.substring(lastSlashIdx);
			int dotIdx = checkLast.indexOf('.');
			boolean shortCircuit = (onlyIncludeDirs && (dotIdx >= 0)) || (!onlyIncludeDirs && (dotIdx < 0));
			if(shortCircuit) {
				if(dotIdx < 0) {
					logger.trace("Path '" + path + "' does not match because it is a directory and directories are excluded.");
				} else {
					logger.trace("Path '" + path + "' does not match because it is not a directory and directories are included.");					
				}
				return false;
			}
		}
		//
		//Remove the root path from the front.
		
		int idx = path.indexOf(rootPath);
		// Uses a plain prefix test, so "/rootX/a" also counts as under "/root". The substring
		// below then drops the character that follows rootPath.
		if(idx == 0) {
			//
			//Chop off the root path and one addtional character - the first '/'
			
			String pathWithoutRoot = path.substring(rootPath.length() + 1);
			
			String literal = findLongestLiteralInPattern(pattern);
			if(literal == null) {
				IllegalArgumentException iae = new IllegalArgumentException("This pattern match does not support patterns without literals");
				logger.error(iae.getMessage(), iae);
				throw iae;
			} else if(literal.equals(pattern)) {
				//Since the entire pattern is just the literal, we can just compare and be done.
				boolean matches = (pathWithoutRoot == null) ? false : pathWithoutRoot.equals(literal);
				logger.trace("Path '" + path + (matches ? " matches" : " does not match") + " pattern '" + pattern + "'.");
				return matches;
			}
			
			//
			//If we get here, we should have a pattern with a literal and a wildcard on the end. Also, at this point
			//	literal does not equal pattern.
			
			if(!pathWithoutRoot.startsWith(literal)) {
				logger.trace("Path '" + path + "', under root '" + rootPath + "' does not match because it does not contain '" + literal + "'.");
				return false;
				
			} else {
				
				String patternWithoutLiteral = pattern.substring(literal.length());
				String pathWithoutLiteral = pathWithoutRoot.substring(literal.length());
				
				// Once the literal prefix matches, '**' accepts every file or directory that
				// passed the type check above.
				if(patternWithoutLiteral.endsWith("**")) {
					logger.trace("Path '" + path + "', under root '" + rootPath + "' matches because pattern ends with '**'.");
					return true;
				}
				
				//
				//findWildcardOnEndOfPattern() raises an error if the pattern does not end with a '*.fileext' wildcard.
				
				String wildcard = findWildcardOnEndOfPattern(patternWithoutLiteral);
				
				// wildcard always contains a '.', since findWildcardOnEndOfPattern throws
				// otherwise, so this index is never -1.
				int wildcardExtIdx = wildcard.lastIndexOf('.');
				
				String wildcardExt = wildcard.substring(wildcardExtIdx);
				
				// The resolved name takes the path's own base name with the pattern's extension.
				// For example, "lit/a.csv" with "*.sas7bdat" gives "a.sas7bdat", which the path
				// does not end with, so there is no match. Only the extension really constrains
				// the match.
				String resolvedWildCard = doWildcardSubsitution(wildcardExt, pathWithoutLiteral);
				
				if(resolvedWildCard == null) {
					logger.trace("Path '" + path + "', under root '" + rootPath + "' because it does not end with '" + wildcardExt + "'.");
					return false;
				}
				
				//
				//Note that we use "endsWith" here instead of "equals" for the last part.

				if(path.endsWith(resolvedWildCard)) {					
					logger.trace("Path '" + path + "', under root '" + rootPath + "' matches because it ends with '" + resolvedWildCard + "'.");
					return true;
				}

			}
			
			
		} else {
			logger.trace("Path '" + path + "', under root '" + rootPath + "' does not match becuase it is not under the root path.");
			return false;
		}
		
		logger.trace("Path '" + path + "', under root '" + rootPath + "' does not match pattern '" + pattern + "'.");		
		return false;
	
	}	
	
	
	
}
