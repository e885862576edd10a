package com.ralnoro.solutions.odcs.client;

/**
 * Provides a way of specifying different types of information
 * that getClientData should return.
 *
 * As an example, to request only the MBR_IDs and MBR_NAMEs in the resulting
 * ClientData, an ExcelRequestOptions object could be created as follows:
 *
 * ExcelRequestOptions rqstOpts =
 *     new ExcelRequestOptions(ExcelRequestOptions.MBR_IDS | ExcelRequestOptions.MBR_NAMES);
 *
 */
public class ExcelRequestOptions
{
	//These are part of a bit vector and should never contain overlapping bits.

	/**
	 * Requests data for the default member.
	 */
	public static final int BASIC = 1 << 0;

	/**
	 * Requests data for the member ids.
	 */
	public static final int MBR_IDS = 1 << 1;

	/**
	 * Requests data for some members in the hierarchies used in the cuboid.
	 */
	public static final int HIER_MBRS = 1 << 2;

	/**
	 * Requests data for the labels of the cuboid dimensionality objects.
	 */
	public static final int LABELS = 1 << 3;

	/**
	 * Requests data for the object's/member's codes.
	 */
	public static final int MBR_CODES = 1 << 4;

	/**
	 * Requests data for the object's/member's name.
	 */
	public static final int MBR_NAMES = 1 << 5;

	/**
	 * Requests data for the object's/member's description.
	 */
	public static final int MBR_DESCS = 1 << 6;

	/**
	 * Requests data for the debit rules applied to the cuboid.
	 */
	public static final int DEBITS = 1 << 8;

	/**
	 * Requests member ids for the statutory accounting member
	 */
	public static final int STAT_ACCT_MBR_IDS = 1 << 10;

	/**
	 * Requests the user readable member IDs for a set of member IDs; specify this option if the 
	 * set of member IDs to be resolved should come into the method as numeric and be resolved
	 * to the user readable string IDs
	 */
	public static final int USER_READABLE_MBR_IDS = 1 << 12;

	/**
	 * Bits 7, 9 and 11 are unused; any new flag must take a free bit so existing masks keep their
	 * meaning.
	 */
	private final int opts; // Bit mask of the requested options.

	/**
	 * Constructs a single options object.
	 *
	 * @param opts  Optional parts of metadata requested.
	 */
	public ExcelRequestOptions(int opts)
	{
		// The mask is stored as given with no validation, so unknown bits are kept and simply
		// never reported by any include method.
		this.opts = opts;
	}

	/**
	 * See if an option is set.
	 *
	 * @param flag  flag bit within the options mask
	 */
	private boolean isSet(int flag)
	{
		// True if any bit of flag is set; with the single-bit constants here that means exactly
		// that option. For example opts = 34 (MBR_IDS | MBR_NAMES) gives true for MBR_IDS (2) and
		// MBR_NAMES (32) and false for MBR_CODES (16).
		return (opts & flag) != 0;
	}

	/**
	 * @return true if member resolution is being done on user readable member IDs; false otherwise
	 */
	public boolean includeUserReadableMbrIds()
	{
		return isSet(USER_READABLE_MBR_IDS);
	}
	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeDimCode()
	{
		// Dimension, hierarchy and default-member codes and NLS labels are not separately
		// selectable; all six accessors answer from the single LABELS bit.
		return isSet(LABELS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeDimNLS()
	{
		return isSet(LABELS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeHierCode()
	{
		return isSet(LABELS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeHierNLS()
	{
		return isSet(LABELS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeDfltMbr()
	{
		// The default member itself is governed by BASIC, while its code and NLS label follow
		// LABELS, so either can be requested without the other.
		return isSet(BASIC);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeDfltMbrCode()
	{
		return isSet(LABELS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeDfltMbrNLS()
	{
		return isSet(LABELS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeMbrIds()
	{
		return isSet(MBR_IDS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeMbrCodes()
	{
		return isSet(MBR_CODES);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeMbrNames()
	{
		return isSet(MBR_NAMES);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeMbrDescs()
	{
		return isSet(MBR_DESCS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeHierMbrs()
	{
		return isSet(HIER_MBRS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeDebits()
	{
		return isSet(DEBITS);
	}

	/**
	 * @return true if this option was set in the ExcelRequestOptions
	 */
	public boolean includeStatAcctMbrIds()
	{
		return isSet(STAT_ACCT_MBR_IDS);
	}

	@Override
	public String toString()
	{
		// Prints the raw decimal mask, e.g. 34 for MBR_IDS | MBR_NAMES, not the flag names.
		return String.valueOf(opts);
	}
}
