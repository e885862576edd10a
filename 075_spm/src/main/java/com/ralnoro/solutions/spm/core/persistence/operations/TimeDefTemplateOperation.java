/*
 * Data access for TimeDefTemplate rows on the same labeled-entity base as TimeDef. It maps
 * template fields to named parameters, runs lookups by dimension code and period type, and takes
 * the label culture from the user locale cached in _locale. Its store overload replaces a template
 * by deleting it and storing it again inside one thread-based transaction, rolling back and
 * rethrowing if either step fails.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.TimeDefTemplate;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TimeDefTemplateOperation extends LabeledEntityOperation
{
    /**
     * Holds the user locale once it has been resolved; a null locale is not kept, so it is
     * resolved again on each call.
     */
    private Locale _locale = null;

	public TimeDefTemplateOperation(String entityKey)
	{
		super(entityKey, "TimeDefTemplate");
	}

    protected Map getKeyValues(PersistentObject po)
    {
        TimeDefTemplate timeDefTemplate = (TimeDefTemplate) po;
        HashMap values = new HashMap();
        values.put("id", timeDefTemplate.getId());

        return values;
    }

    protected PersistentObject decode(PersistentObject po)
        throws Exception
    {
        TimeDefTemplate timeDefTemplate = (TimeDefTemplate) po;
        decodeLabel(timeDefTemplate);

        return timeDefTemplate;
    }

    /**
     * Same rule as for TimeDef: a null locale or an empty locale string gives en_US, and the
     * entity argument is ignored.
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


    /**
     * Returns a TimeDefTemplate even though the name says TimeDef.
     */
    public TimeDefTemplate getTimeDefForId(String id)
    throws Exception
    {
        return (TimeDefTemplate)getPersistentObjectForId(id);
    }

    public List getTimeDefsForIds(List ids)
    throws Exception
    {
        return getPersistentObjectsForIdList(ids);
    }


    public List getTimeDefAllDimensions()
    throws Exception
    {
        List timeDefs = queryForList("getTimeDefAllDimensions");
        return timeDefs;
    }

    public List getTimeDefDimensionTemplateForDimCode(String dimCode)
        throws Exception
    {
        List timeDefs = queryForList("getTimeDefDimensionTemplateForDimCode",dimCode);
        return timeDefs;
    }

    public String getWeekTypeForDimCode(String dimCode)
        throws Exception
    {
        String weekType = queryForString("getWeekTypeForDimCode",dimCode);
        return weekType;
    }

    protected Map getProperties(PersistentObject po) {
        TimeDefTemplate td = (TimeDefTemplate)po;
        Map props = new HashMap();

        props.put("id",td.getId());
        props.put("dimensionCode",td.getDimensionCode());
        props.put("periodType",td.getPeriodType());
        // The booleans are autoboxed, and start_month, start_day and this_year use snake-case
        // keys, unlike the camel-case keys above them.
        props.put("enabled",td.isEnabled());
        props.put("frequency",td.getFrequency());
        props.put("start_month",td.getStartMonth());
        props.put("start_day",td.getStartDay());
        props.put("this_year",td.isThisYear());

        return props;
    }

    /**
     * Returns a list of all of the LocaleString entries for a dimensionCode
     * @throws Exception
     */
    public List getLocaleStringsDimensionCode(String dimCode)
    throws Exception
    {
        boolean returnLabels = this.getReturnLabels();

        this.setReturnLabels(false);
        // Label output is turned off only for this query, and the caller's setting is put back
        // afterwards.
        List localeStrings = queryForList("getLocaleStringsForDimensionCode", dimCode, false);
        this.setReturnLabels(returnLabels);

        return localeStrings;
    }


    @Override
    public boolean isTableSecured()
    {
        return(false);
    }

    /**
     * Store the time def template by deleting the existing one and then adding it
     * again, within a single transaction.
     * @throws Exception
     */
    public void store(TimeDefTemplate timeDefTemplate)
        throws Exception
    {
        // begin comes before the delete so delete and store share one transaction; if store fails
        // after the delete succeeded, rollback undoes the delete rather than leaving the template
        // removed.
        SpmThreadBasedTransaction.begin();
        try
        {
            super.delete(timeDefTemplate);
            super.store(timeDefTemplate);
            SpmThreadBasedTransaction.commit();
        }
        catch (Exception ex)
        {
            // After rollback the same exception is rethrown, so callers still see the failure.
            SpmThreadBasedTransaction.rollback();
            throw ex;
        }
    }

    @Override
    protected Map getNameScopeRule(LabeledEntity labeledEntity) {
        TimeDefTemplate timeDefTemplate = (TimeDefTemplate)labeledEntity;
        Map props = new HashMap();
        props.put("dimensionCode",timeDefTemplate.getDimensionCode());
        return props;
    }

    public TimeDefTemplate getTimeDefTemplateForDimCodeAndPeriodType(String dimCode, String periodType)
        throws Exception
    {
        Map props = new HashMap();
        // This statement takes the lower-case keys dimcode and periodtype, not dimensionCode and
        // periodType as used elsewhere.
        props.put("dimcode", dimCode);
        props.put("periodtype", periodType);
        return (TimeDefTemplate) queryForObject("getTimeDefTemplateForDimCodeAndPeriodType", props);
    }
}
