/*
 * Three int constants, 0 to 2, numbering the EMP, ORG and GEO modules.
 */
package com.ralnoro.solutions.hcm.core.security;

public class ModuleItem 
{

	public static final int EMP = 0;
	public static final int ORG = 1;
	public static final int GEO = 2;	

}
