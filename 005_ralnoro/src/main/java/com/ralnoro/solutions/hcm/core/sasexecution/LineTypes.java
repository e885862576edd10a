/*
 * Categories under which log line numbers are indexed for callers.
 */
package com.ralnoro.solutions.hcm.core.sasexecution;

public enum LineTypes {
	LineTypeNormal,
	LineTypeError,
	LineTypeWarning,
	LineTypeSource,
	LineTypeTitle,
	LineTypeNote
	
}
