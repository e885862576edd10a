package com.ralnoro.solutions.spm.core.security;

// Convert to use an actual bit mask rather than this wacky char by char thing.  Painful to understand and deal with.
/**
 * This is the class that handles the details of the:<BR>
 * 1. SPM granularity permission string<BR>
 * "NRUDACr" (only one to avoid collision<BR>
 * <B>C</B> -- Create<BR>
 * <B>R</B> -- ReadMetaData<BR>
 * <B>U</B> -- UpdateMetaData<BR>
 * <B>D</B> -- Delete<BR>
 * <B>N</B> -- Deny (it is an explicit deny all)<BR>
 * <B>A</B> -- Administration (granularly has create, read, update, delete)<BR>
 * <B>r</B> -- ReadData (is the lowercase of ReadMetadata<BR>
 * <B>u</B> -- UpdateData (is the lowercase of UpdateMetadata<BR>
 *
 *
 * 2. SPM granularity permission string without Negate<BR>
 * "RUDACr" (only one to avoid collision<BR>
 *
 * 3. character representation<BR>
 * "00000000"<BR>
 * "CRUDANru"<BR>
 *
 * 4. bit representation<BR>
 * 00000000, right most bit is least significant.
 *
 * 1. "Translator" is probably a better name for this class.<BR>
 * 2. Yes, we know this is wacky :)
 *
 */
public final class PermissionDistiller
{
    // Constants for translating to/from partner field values
    //
    // NOTE: These numbers are always in the following
    // ascending order: create, read, update, delete,
    // negate, administer, readdata, updatedata

    // Right moving bit assignments
    //
    /** Constant for specifying Create permission */
    public static final int CREATE = 1;

    /** Constant for specifying ReadMetaData permission */
    public static final int READMETADATA = 2;

    /** Constant for specifying UpdateMetaData permission */
    public static final int UPDATEMETADATA = 4;

    /** Constant for specifying Delete permission */
    public static final int DELETE = 8;

    /** Constant for specifying Negate permission */
    public static final int NEGATE = 16;

    /** Constant for specifying Admin permission */
    public static final int ADMIN = 32;

    /** Constant for specifying ReadData permission */
    public static final int READDATA = 64;

    /** Constant for specifying UpdateData permission */
    public static final int UPDATEDATA = 128;

    /** Constant for specifying no permissions */
    public static final int EMPTY = 0;

    // bit position constant
    // (note: think the bits are really ASCII characters)
    /** bit position for Create permission */
    private static int P_CREATE = 0;

    /** bit position for READMETADATA permission */
    private static int P_READMETADATA = 1;

    /** bit position for UPDATEMETADATA permission */
    private static int P_UPDATEMETADATA = 2;

    /** bit position for DELETE permission */
    private static int P_DELETE = 3;

    /** bit position for NEGATE permission */
    private static int P_NEGATE = 4;

    /** bit position for ADMIN permission */
    private static int P_ADMIN = 5;

    /** bit position for READDATA permission */
    private static int P_READDATA = 6;

    /** bit position for UPDATEDATA permission */
    private static int P_UPDATEDATA = 7;

    //
    // All characters - an attempt to centralize on the character rep

    /** Character for reflecting CREATE permission */
    public static final String CREATE_CHAR = "C";

    /** Character for reflecting READMETADATA permission */
    public static final String READMETADATA_CHAR = "R";

    //***********************************************************************************

    /** Character for reflecting UPDATEMETADATA permission */
    public static final String UPDATEMETADATA_CHAR = "U";

    /** Character for reflecting DELETE permission */
    public static final String DELETE_CHAR = "D";

    /** Character for reflecting NEGATE meta data permission */
    public static final String NEGATE_CHAR = "N";

    /** Character for reflecting ADMIN permission */
    public static final String ADMIN_CHAR = "A";

    /** Character for reflecting READDATA permission. */
    public static final String READDATA_CHAR = "r";

    /** Character for reflecting UPDATEDATA permission */
    public static final String UPDATEDATA_CHAR = "u";

    //
    //***********************************************************************************

    // Master position/bit patterns
    // (note: think the bits are really ASCII characters)

    /** position pattern '00000000' */
    private static String allZeros = "00000000";

    /** position/bit pattern '________'  */
    private static String allWildcards = "________";

    private static String outOfRangeMsg =
        "The requested bit(s) to set were out of range.";

    // whacky single character lookup constants
    /** constant for the character representing "true" (1)*/
    private static char TRUE = '1';

    /** constant for the character representing "false" (0) */
    private static char FALSE = '0';

    /** constant for the character representing a wildcard (_) */
    private static char WILDCARD = '_';

    /**
     * Generate character representation of specified bits.
     *
     * @param bits   Bits representing permissions to set.
     *
     * @return  A character representation of the permission bits.
     */
    public static final String setPermissions(int bits)
        throws ExceptionSecurityInvalidArgument
    {
        // Every position starts at '0', so any permission whose bit is absent reads as not granted
        // in the result.
        StringBuffer perms = new StringBuffer(allZeros);

        // Negative values are rejected before any bit is tested; the bit tests below only look at
        // the eight permission bits.
        if (bits < EMPTY || bits > (UPDATEDATA * 2))
            throw new ExceptionSecurityInvalidArgument(outOfRangeMsg);

        // Each permission bit maps to one fixed position, so the order of these tests does not
        // change the result. Example: bits 34 (READMETADATA 2 plus ADMIN 32) gives "01000100".
        if ((bits & READMETADATA) > 0)
        {
            perms.setCharAt(P_READMETADATA, TRUE);
        }
        if ((bits & CREATE) > 0)
        {
            perms.setCharAt(P_CREATE, TRUE);
        }

        // Set UPDATEMETADATA
        if ((bits & UPDATEMETADATA) > 0)
        {
            perms.setCharAt(P_UPDATEMETADATA, TRUE);
        }
        // set DELETE
        if ((bits & DELETE) > 0)
        {
            perms.setCharAt(P_DELETE, TRUE);
        }
        // set NEGATE
        if ((bits & NEGATE) > 0)
        {
            perms.setCharAt(P_NEGATE, TRUE);
        }
        // set ADMIN
        if ((bits & ADMIN) > 0)
        {
            perms.setCharAt(P_ADMIN, TRUE);
        }
        // set READDATA
        if ((bits & READDATA) > 0)
        {
            perms.setCharAt(P_READDATA, TRUE);
        }
        // set UPDATEDATA
        if ((bits & UPDATEDATA) > 0)
        {
            perms.setCharAt(P_UPDATEDATA, TRUE);
        }

        // The result is always eight characters long, one per position from P_CREATE (0) to
        // P_UPDATEDATA (7).
        return perms.toString();
    }

    /**
     * Method used to verify if a permission(s) have been set ("true")
     * for the SPM permission string.
     *
     * @param permissions  A character representation of permissions.
     *
     * @param test   Permission you want to verify.
     *
     * @return  True if the single permission is set, else false.
     *
     * @exception ExceptionSecurityInvalidArgument
     */
    public static final boolean isPermissionEnabled(
        String permissions,
        int test)
        throws ExceptionSecurityInvalidArgument
    {
        // Only one position is examined, even when test has several bits set; use
        // arePermissionsEnabled to require all of them.
        int testChar = 0;

        // Only the first matching bit is examined
        if ((test & READMETADATA) > 0)
            testChar = P_READMETADATA;
        else if ((test & CREATE) > 0)
            testChar = P_CREATE;
        else if ((test & UPDATEMETADATA) > 0)
            testChar = P_UPDATEMETADATA;
        else if ((test & DELETE) > 0)
            testChar = P_DELETE;
        else if ((test & NEGATE) > 0)
            testChar = P_NEGATE;
        else if ((test & ADMIN) > 0)
            testChar = P_ADMIN;
        else if ((test & READDATA) > 0)
            testChar = P_READDATA;
        else if ((test & UPDATEDATA) > 0)
            testChar = P_UPDATEDATA;
        else
            throw new ExceptionSecurityInvalidArgument(outOfRangeMsg);
            
        // The permissions string must be at least as long as the position checked, or charAt
        // throws StringIndexOutOfBoundsException.
        if (permissions.charAt(testChar) == TRUE)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Method used to verify if ALL permission(s) have been set ("true")
     * for the SPM permission string.
     *
     * @param permissions   Permission string to distill.
     *
     * @param test          Permissions to check for.
     *
     * @return  true if the all the permissions is set, else false.
     *
     * @exception ExceptionSecurityInvalidArgument
     */
    public static final boolean arePermissionsEnabled(
        String permissions,
        int test)
        throws ExceptionSecurityInvalidArgument
    {
        // permsTested counts the bits requested and permsSet counts those found as '1'; all are
        // granted only when the two counts match.
        int permsTested = 0;
        int permsSet = 0;
        // Negative test values are rejected before any position is read.
        if (test < EMPTY || test > (UPDATEDATA * 2))
            throw new ExceptionSecurityInvalidArgument(outOfRangeMsg);

        // Set bits, count number set and count fufilled
        if ((test & READMETADATA) > 0)
        {
            permsTested++;
            // The permissions string must reach every tested position, or charAt throws
            // StringIndexOutOfBoundsException.
            if (permissions.charAt(P_READMETADATA) == TRUE)
                permsSet++;
        }
        if ((test & CREATE) > 0) {
            permsTested++;
            if (permissions.charAt(P_CREATE) == TRUE)
                permsSet++;
        }
        if ((test & UPDATEMETADATA) > 0)
        {
            permsTested++;
            if (permissions.charAt(P_UPDATEMETADATA) == TRUE)
                permsSet++;
        }
        if ((test & DELETE) > 0)
        {
            permsTested++;
            if (permissions.charAt(P_DELETE) == TRUE)
                permsSet++;
        }
        if ((test & NEGATE) > 0) {
            permsTested++;
            if (permissions.charAt(P_NEGATE) == TRUE)
                permsSet++;
        }
        if ((test & ADMIN) > 0)
        {
            permsTested++;
            if (permissions.charAt(P_ADMIN) == TRUE)
                permsSet++;
        }
        if ((test & READDATA) > 0)
        {
            permsTested++;
            if (permissions.charAt(P_READDATA) == TRUE)
                permsSet++;
        }
        if ((test & UPDATEDATA) > 0) {
            permsTested++;
            if (permissions.charAt(P_UPDATEDATA) == TRUE)
                permsSet++;
        }

        // one big if.. either the same number of fufilled are set or you don't have them
        if (permsTested == permsSet)
            return true;
        else
            return false;
    }

    /**
     * Take in one int where the bits are on or off and produce a String
     * where t he same bits are on or off (1-on;0-off). We need the whole
     * definition of what is allowed and what is not.
     *
     * @param bits   Bits representing permissions to set.
     *
     * @return   A character representation where you get 0 or 1's,
     * or "_" (wildcard symbol).
     *
     * @exception ExceptionSecurityInvalidArgument
     */
    public static final String genWhereClause(int bits) throws ExceptionSecurityInvalidArgument
    {
        // Positions not named in bits stay '_', so they match any value in matchWhereClause.
        StringBuffer whereCond = new StringBuffer(allWildcards);

        // Negative values are rejected before any position is changed.
        if (bits < EMPTY || bits > (UPDATEDATA * 2))
            throw new ExceptionSecurityInvalidArgument("The requested bit(s) for the where clause were out of range.");

        // Only '1' is written here; a position can become '0' only through the two-argument
        // overload.
        if ((bits & READMETADATA) > 0)
        {
            whereCond.setCharAt(P_READMETADATA, TRUE);
        }
        if ((bits & CREATE) > 0)
        {
            whereCond.setCharAt(P_CREATE, TRUE);
        }
        // Set UPDATEMETADATA
        if ((bits & UPDATEMETADATA) > 0) {
            whereCond.setCharAt(P_UPDATEMETADATA, TRUE);
        }
        // set DELETE
        if ((bits & DELETE) > 0) {
            whereCond.setCharAt(P_DELETE, TRUE);
        }
        // set NEGATE
        if ((bits & NEGATE) > 0) {
            whereCond.setCharAt(P_NEGATE, TRUE);
        }
        // set ADMIN
        if ((bits & ADMIN) > 0) {
            whereCond.setCharAt(P_ADMIN, TRUE);
        }
        // set READDATA
        if ((bits & READDATA) > 0) {
            whereCond.setCharAt(P_READDATA, TRUE);
        }
        // set UPDATEDATA
        if ((bits & UPDATEDATA) > 0) {
            whereCond.setCharAt(P_UPDATEDATA, TRUE);
        }

        // Example: bits 1 (CREATE) gives "1_______", which matches any permissions string that
        // starts with '1'.
        return whereCond.toString();
    }

    /**
     * Take in two integers where the bits are on or off and produce a String
     * where t he same bits are on or off (1-on;0-off). We need the whole
     * definition of what is allowed and what is not.
     *
     * @param bits          Bits representing permissions to set.
     *
     * @param negativeBits  Negative bits representing permissions to set.
     *
     * @return   A character representation where you get 0 or 1's,
     * or "_" (wildcard symbol).
     *
     * @exception ExceptionSecurityInvalidArgument
     */
    public static final String
        genWhereClause(int bits, int negativeBits) throws ExceptionSecurityInvalidArgument
    {
        // The positive bits are applied first by the one-argument overload, so any position named
        // in both bits and negativeBits ends up '0'.
        StringBuffer whereCond = new StringBuffer(genWhereClause(bits));

        // negativeBits is range-checked only after bits has been applied and checked.
        if (negativeBits < EMPTY || negativeBits > (UPDATEDATA * 2))
            throw new ExceptionSecurityInvalidArgument("The requested bit(s) for the where clause were out of range.");

        if ((negativeBits & READMETADATA) > 0)
        {
            whereCond.setCharAt(P_READMETADATA, FALSE);
        }
        if ((negativeBits & CREATE) > 0)
        {
            whereCond.setCharAt(P_CREATE, FALSE);
        }
        // Set UPDATEMETADATA
        if ((negativeBits & UPDATEMETADATA) > 0)
        {
            whereCond.setCharAt(P_UPDATEMETADATA, FALSE);
        }
        // set DELETE
        if ((negativeBits & DELETE) > 0)
        {
            whereCond.setCharAt(P_DELETE, FALSE);
        }
        // set NEGATE
        if ((negativeBits & NEGATE) > 0)
        {
            whereCond.setCharAt(P_NEGATE, FALSE);
        }
        // set ADMIN
        if ((negativeBits & ADMIN) > 0)
        {
            whereCond.setCharAt(P_ADMIN, FALSE);
        }
        // set READDATA
        if ((negativeBits & READDATA) > 0)
        {
            whereCond.setCharAt(P_READDATA, FALSE);
        }
        // set UPDATEDATA
        if ((negativeBits & UPDATEDATA) > 0)
        {
            whereCond.setCharAt(P_UPDATEDATA, FALSE);
        }

        // Example: bits 1 and negativeBits 16 give "1___0___", which requires CREATE and forbids
        // NEGATE.
        return whereCond.toString();
    }

    /**
     * Method to match a where clause against a permissions string
     *
     * @param permissions  String representing the permissions to test
     *
     * @param where  Where condition to test
     *
     * @return  True if the permissions match the where condition, else false.
     */
    public static final boolean
        matchWhereClause(String permissions, String where)
    {
        // Make the case where is null currently be a match and not an exception.
        boolean match = true;
        // A null where is treated as all wildcards, so it matches any permissions, including null
        // or empty ones.
        if (where == null)
            where = allWildcards;

        // A null or empty permissions string matches only an all-wildcard where; any concrete '0'
        // or '1' fails.
        if (permissions == null || permissions.length() == 0)
        {
            if (allWildcards.equals(where))
                match = true;
            else
                match = false;
            return match;
        }

        // Shortcut our way out if all wild card and don't evaluate
        if (allWildcards.equals(where))
            return match;

        // The loop stops at the shorter of the two strings, so positions past the end of either
        // are not compared.
        int i = 0;

        // compare each position of the where condition with the permissions
        for (i = 0; i < permissions.length() && i < where.length(); i++)
        {
            char whereChar = where.charAt(i);

            // '_' matches any character; every other where character must equal the permissions
            // character at the same position.
            if (whereChar != WILDCARD &&
                permissions.charAt(i) != whereChar)
            {
                // A non-wildcard position does not match
                match = false;
                // The first mismatch decides the result, so the rest of the positions are skipped.
                break;
            }
        }

        // Example: permissions "10010000" with where "1__1____" returns true, and with where
        // "0_______" returns false.
        return match;
    }

}

/* End of PermissionDistiller.java ********************************* */
