/*
 * Data access for TimeDef rows. It builds parameter maps from TimeDef objects, runs named queries
 * through the inherited list, object and int helpers, and picks the label culture from the user
 * locale. Many lookups turn the inherited returnLabels flag off or on around a single query and
 * set it back to the caller's value once the query returns, so that flag is per-instance state
 * these methods share. The id helpers return an existing dimension or member id, or derive a new
 * one as the highest existing id plus one.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.TimeDef;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TimeDefOperation
    extends LabeledEntityOperation
{
    /**
     * Caches the user locale on the first getDefaultCultureId call that gets one; a null locale is
     * not cached, so the resolver is asked again on the next call.
     */
    private Locale _locale = null;

    public TimeDefOperation(String entityKey)
    {
        super(entityKey, "TimeDef");
    }

    /**
     * Rows are keyed by id alone, so the key map has that single entry.
     */
    protected Map getKeyValues(PersistentObject po)
    {
        TimeDef timeDef = (TimeDef)po;
        HashMap values = new HashMap();
        values.put("id", timeDef.getId());

        return values;
    }

    protected PersistentObject decode(PersistentObject po)
        throws Exception
    {
        TimeDef timeDef = (TimeDef)po;
        // Decoding consists only of decodeLabel on the same object, which is then returned.
        decodeLabel(timeDef);

        return timeDef;
    }

    /**
     * Builds the culture id from the cached or freshly resolved user locale, for example en_GB
     * from Locale.toString. A null locale or an empty string such as Locale.ROOT gives falls back
     * to en_US. The labeledEntity argument is not used.
     */
    protected String getDefaultCultureId(LabeledEntity labeledEntity)
        throws Exception
    {
        Locale locale;
        if (_locale == null)
        {
            locale = CoreHelper.getLocaleResolver().getUserLocale();
            _locale = locale;
        }
        else
        {
            locale = _locale;
        }

        String cultureId = null;
        if (locale != null)
            cultureId = locale.toString();

        if (cultureId == null || cultureId.length() == 0)
            cultureId = "en_US";

        return cultureId;
    }


    public TimeDef getTimeDefForId(String id)
        throws Exception
    {
        return (TimeDef)getPersistentObjectForId(id);
    }

    public List getTimeDefsForIds(List ids)
        throws Exception
    {
        return getPersistentObjectsForIdList(ids);
    }



    public List getTimeDefPeriodTypesForDimCode(String dimCode)
    throws Exception
    {
        List timeDefs = queryForList("getTimeDefPeriodsTypesForDimCode",dimCode);
        return timeDefs;
    }

    public List getTimeDefAllDimensions()
    throws Exception
    {
        List timeDefs = queryForList("getTimeDefAllDimensions");
        return timeDefs;
    }

    public List getTimeDefTimeMembersForDimCode(String dimCode)
    throws Exception
    {

        // Saves the caller's label setting, runs the query with labels off, then puts the setting
        // back; the WithLabels variant below runs the same statement with labels on.
        boolean returnLabels = this.getReturnLabels();

        this.setReturnLabels(false);
        List timeDefs = queryForList("getTimeDefTimeMembersForDimCode",dimCode);
        this.setReturnLabels(returnLabels);

        return timeDefs;
    }

    public List getTimeDefTimeMembersForDimCodeWithLabels(String dimCode)
    throws Exception
    {

        boolean returnLabels = this.getReturnLabels();

        this.setReturnLabels(true);
        List timeDefs = queryForList("getTimeDefTimeMembersForDimCode",dimCode);
        this.setReturnLabels(returnLabels);

        return timeDefs;
    }

    public List getTimeDefAllMembersForDimCode(String dimCode)
        throws Exception
    {
        List timeDefs = queryForList("getTimeDefAllMembersForDimCode",dimCode);
        return timeDefs;
    }


    public List getTimeDefDimensionForDimCode(String dimCode)
        throws Exception
    {
        List timeDefs = queryForList("getTimeDefDimensionForDimCode",dimCode);
        return timeDefs;
    }

    public TimeDef getTimeDefDimensionForDimIdWithLabels(int dimId)
        throws Exception
    {
        TimeDef timeDef = (TimeDef)queryForObject("getTimeDefDimensionForDimIdWithLabels",dimId);
        return timeDef;
    }

    /**
     * Returns the first matching row, or null when the query yields null or an empty list; any
     * further rows are ignored.
     */
    public TimeDef getTimeDefTimeMemberForDimCodeAndPeriodId(String dimCode,String periodType)
    throws Exception
    {
        Map props = new HashMap();
        props.put("dimensionCode", dimCode);
        props.put("periodType", periodType);

        List tdList = queryForList("getTimeDefTimeMemberForDimCodeAndPeriodId",props);


        if (tdList != null)
        {
            if (tdList.size() > 0)
                return (TimeDef)tdList.get(0);
            else
                return null;
        }
        else
            return null;

    }

    public List getTimeDefTimeMembersForPeriodType(String dimCode, String periodType)
        throws Exception
    {
        Map props = new HashMap();
        props.put("dimensionCode", dimCode);
        props.put("periodType", periodType);

        List timeDefs = queryForList("getTimeDefTimeMembersForPeriodType",props);
        return timeDefs;
    }

    public TimeDef getTimeDefTimeMemberForPeriodTypeAndAnyDimCode(String periodType)
        throws Exception
    {

        TimeDef timeDef = (TimeDef)queryForObject("getTimeDefTimeMemberForPeriodTypeAndAnyDimCodeWithLabels",periodType);
        return timeDef;
    }

    /**
     * Unlike the method below, this one leaves the returnLabels flag as it is and uses its own
     * WithLabels statement.
     */
    public int getTimeDefPeriodsTypesCountForDimCodeWithLabels(String dimCode)
    throws Exception
    {
       int ptCount = queryForInt("getTimeDefPeriodsTypesCountForDimCodeWithLabels",dimCode);
       return ptCount;
    }

    public int getTimeDefPeriodsTypesCountForDimCode(String dimCode)
    throws Exception
    {
       boolean returnLabels = this.getReturnLabels();

       this.setReturnLabels(false);
       int ptCount = queryForInt("getTimeDefPeriodsTypesCountForDimCode",dimCode);
       this.setReturnLabels(returnLabels);

       return ptCount;
    }



    /**
     * Keys are spelled as they stand: most are camel case, but dimensionid and memberid are lower
     * case.
     */
    protected Map getProperties(PersistentObject po) {
        TimeDef td = (TimeDef)po;
        Map props = new HashMap();

        props.put("id",td.getId());
        props.put("dimensionCode",td.getDimensionCode());
        props.put("memberCode",td.getMemberCode());
        props.put("periodType",td.getPeriodType());
        props.put("periodStart",td.getPeriodStart());
        props.put("periodEnd",td.getPeriodEnd());
        props.put("dimensionid",td.getDimensionId());
        props.put("memberid",td.getMemberId());

        return props;
    }
    /**
     * Returns a list of all of the TimeDef entries for a dimension
     * @throws Exception
     */
    public List getAllDimensionMembers(String dimCode)
        throws Exception
    {
        // Runs the same statement as getTimeDefAllMembersForDimCode.
        return queryForList("getTimeDefAllMembersForDimCode",dimCode);
    }

    /**
     * Get a list of all of the LocaleString entries for a dimensionCode
     * @throws Exception
     */
    public List getTimeDefLocaleStringsDimensionCode(String dimCode)
        throws Exception
    {
        boolean returnLabels = this.getReturnLabels();

        this.setReturnLabels(false);
        List localeStrings = queryForList("getTimeDefLocaleStringsForDimensionCode",dimCode,false);
        this.setReturnLabels(returnLabels);

        return localeStrings;
    }

    /**
     * Returns the stored id for the dimension code. If there is none, it returns one more than the
     * highest dimension id (a highest id of 7 gives 8), or 1 when there are no dimensions at all.
     * The derived id is only returned, never stored here.
     */
    public int getDimensionId(String dimensionCode)
        throws Exception
    {
        boolean returnLabels = this.getReturnLabels();

        this.setReturnLabels(false);
        Integer maxDimID = queryForInt("getDimId",dimensionCode);
        this.setReturnLabels(returnLabels);

        // A null result means no dimension with this code was found.
        if (maxDimID == null)
        {
            maxDimID = getHighestDimensionID();
            int did = 1;
            if (maxDimID != null)
            did = maxDimID.intValue() + 1;

            return did;
        }
        else
            return maxDimID.intValue();
    }

    /**
     * Works like getDimensionId, but within one dimension: with no match, the highest member id of
     * that dimension plus one is returned (12 gives 13), or 1 if the dimension has no members.
     */
    public int getMemberIdForDimAndPeriodType(String dimensionCode,String periodType)
        throws Exception
    {
        boolean returnLabels = this.getReturnLabels();

        this.setReturnLabels(false);

        Map props = new HashMap();
        props.put("dimensionCode", dimensionCode);
        props.put("periodType", periodType);

        Integer maxDimID = queryForInt("getMemberIdForDimAndPeriodType",props);
        this.setReturnLabels(returnLabels);

        if (maxDimID == null)
        {
            maxDimID = getHighestMemberID(dimensionCode);
            int did = 1;
            if (maxDimID != null)
                did = maxDimID.intValue() + 1;

            return did;
        }
        else
            return maxDimID.intValue();
    }

    public Integer getHighestDimensionID()
        throws Exception
    {
        boolean returnLabels = this.getReturnLabels();

        this.setReturnLabels(false);

        // A null result, meaning there are no dimension rows, makes getDimensionId start at 1.
        Integer maxDimID = queryForInt("getHighestDimensionId",null);
        this.setReturnLabels(returnLabels);

        return maxDimID;

    }

    public Integer getHighestMemberID(String dimensionCode)
        throws Exception
    {
        boolean returnLabels = this.getReturnLabels();

        this.setReturnLabels(false);

        Integer maxMemberID = queryForInt("getHighestMemberId",dimensionCode);
        this.setReturnLabels(returnLabels);

        return maxMemberID;
    }

    /**
     * Collect dump strings for all TimeDef entries of a dimension
     * @throws Exception
     */
    public void collectDumpStringsForDimensionCode(String dimCode, List ans,DumpOptions dumpOpts)
        throws Exception
    {
        // Loads every member row of the dimension and hands the iterator to the inherited Iterator
        // overload of collectDumpStrings.
        Iterator etypes = getAllDimensionMembers(dimCode).iterator();
        collectDumpStrings(etypes,ans,dumpOpts);

    }

    /**
     * Collect dump strings for a given TimeDef object
     * @throws Exception
     */
    public void collectDumpStrings(PersistentObject po, List ans,DumpOptions dumpOpts)
        throws Exception
    {
        super.collectDumpStrings(po,ans,dumpOpts);

    }



    @Override
    public boolean isTableSecured()
    {
        // Always reports this table as not secured.
        return (false);
    }

    @Override
    protected Map getNameScopeRule(LabeledEntity labeledEntity) {
        TimeDef timeDef = (TimeDef)labeledEntity;
        Map props = new HashMap();
        props.put("dimensionCode",timeDef.getDimensionCode());
        return props;
    }
}
