package com.ralnoro.solutions.odcs.client;

/**
 * This class represents the options for an Excel Add-In GetMemberInfo
 * request. Options are specified by including static options in the constructor,
 * with the bitwise-OR (|) operator. 
 */
public class ExcelRequestOptions
{
	/// <summary>
	/// returns member ids
	/// <summary>
	public static final int MBR_IDS = 0x02;

	/// <summary>
	/// return all hierarchy member names (path data)
	/// <summary>
	public static final int HIER_MBRS = 0x04;

	/// <summary>
	/// includes the dimension code, dimenssion language dependent string, hierarchy code and hierarchy language dependant string
	/// <summary>
	public static final int LABELS = 0x08;

	/// <summary>
	/// returns member codes
	/// <summary>
	public static final int MBR_CODES = 0x10;

	/// <summary>
	/// returns member names
	/// <summary>
	public static final int MBR_NAMES = 0x20;

	/// <summary>
	/// returns member descriptions
	/// <summary>
	public static final int MBR_DESCS = 0x40;

	/// <summary>
	/// returns default member and information for default member (code, name, description)
	/// <summary>
	public static final int BASIC = 0x01;

	/// <summary>
	/// returns debit member elements in the member info return object, the default is not to return the debit members.
	/// </summary>

	public static final int  DEBITS = 0x100;

	/// <summary>
	/// returns statistical account member ids that are associated with the selected member
	/// </summary>

	public static final int STAT_ACCT_MBR_IDS = 0x400;

	/// <summary>
	/// return user readable ids in the member info.
	/// </summary>
	public static final int USER_READABLE_MBR_IDS = 0x1000;

	/// <summary>
	/// returns the number of leaf descendents of an item.
	/// </summary>
	public static final int LEAFS = 0x2000;

	/// <summary>
	/// causes an exception to be thrown when a member is selected
	/// that the user does not have access to.
	/// </summary>
	public static final int NO_ACCESS_DENIED_EXCEPTION = 0x4000;

	/**
	 * Holds the bitwise OR of the option constants as passed in, for example MBR_IDS | MBR_NAMES =
	 * 0x22; unknown bits are kept and simply never tested.
	 */
	private final int opts;

	public ExcelRequestOptions(int opts)
	{
		this.opts = opts;
	}

	/**
	 * True if any bit of flag is present in opts, so a zero flag always gives false.
	 */
	private boolean isSet(int flag)
	{
		return ((opts & flag) != 0);
	}

	public boolean includeUserReadableMbrIds() { return isSet(USER_READABLE_MBR_IDS); }
	/**
	 * The dimension, hierarchy and default member code and NLS accessors all depend on the single
	 * LABELS bit, so they cannot be turned on or off separately.
	 */
	public boolean includeDimCode() { return isSet(LABELS); }
	public boolean includeDimNLS() { return isSet(LABELS); }
	public boolean includeHierCode() { return isSet(LABELS); }
	public boolean includeHierNLS() { return isSet(LABELS); }
	/**
	 * Only the default member itself depends on BASIC; its code and NLS text follow LABELS
	 * instead.
	 */
	public boolean includeDfltMbr() { return isSet(BASIC); }
	public boolean includeDfltMbrCode() { return isSet(LABELS); }
	public boolean includeDfltMbrNLS() { return isSet(LABELS); }
	public boolean includeMbrIds() { return isSet(MBR_IDS); }
	public boolean includeMbrCodes() { return isSet(MBR_CODES); }
	public boolean includeMbrNames() { return isSet(MBR_NAMES); }
	public boolean includeMbrDescs() { return isSet(MBR_DESCS); }
	public boolean includeHierMbrs() { return isSet(HIER_MBRS); }
	public boolean includeDebits() { return isSet(DEBITS); }
	public boolean includeStatAcctMbrIds() { return isSet(STAT_ACCT_MBR_IDS); }
	public boolean includeLeafs() { return isSet(LEAFS); }
	public boolean includeNoAccessDeniedException() { return isSet(NO_ACCESS_DENIED_EXCEPTION); }

    /**
     * Prints the raw decimal value, for example 34 for MBR_IDS | MBR_NAMES, and not the flag
     * names.
     */
    public String toString() { return String.valueOf(opts); }
}
