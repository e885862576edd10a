/*
 * Declares an empty class with no fields or methods.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk.td;

public class RMB_AnalysisCentral {
}
