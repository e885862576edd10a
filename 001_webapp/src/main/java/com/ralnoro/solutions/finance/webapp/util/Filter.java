/*
 * Holds the form-list filter settings and turns them into one commons-collections predicate that
 * keeps only forms matching every active criterion. It also builds a localized one-line summary of
 * those criteria. Criteria arrive all at once through setupCriteria or one at a time through the
 * setters. apply rebuilds the predicates from the current fields before selecting, so setter
 * changes take effect on its next call. The filterCriteria set records which criteria produced a
 * predicate, so callers can query it with contains.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.PredicateUtils;

public class Filter
{
    /**
     * Closing quote plus "; " that ends each field entry in toString.
     */
    private static final String BS_SEMI = "\"; ";
    public static final String FILTER_BEAN_NAME = "filter";
    public static final String THE_LOCALE_ARGUMENT_MAY_NOT_BE_NULL = "The locale argument may not be null";
    private static final int NUM_PREDICATES = 4;
    private static final int SB_INIT_CAPACITY = 128;
    public static final String EMPTY_STRING = "";

    private String criteriaSeparator;
    private String nameFilter;
    private String nameValueSeparator;
    private boolean onlyFormsRequiringAttention;
    private boolean checkedForms;
    private String statusFilter;
    private String targetMemberFilter;
    /**
     * Holds one predicate per active criterion, in the order target member, status, name,
     * attention; the list is emptied and refilled by setPredicates.
     */
    private final List<Predicate> predicates = new ArrayList<Predicate>(NUM_PREDICATES);
    /**
     * AND of the predicates list; it is reassigned by each setPredicates and stays null until
     * setupCriteria or apply first runs.
     */
    private Predicate filterPredicate;
    /**
     * Emptied and refilled together with predicates, so contains reports the criteria of the last
     * rebuild.
     */
    private final Set<FilterCriteriaEnum> filterCriteria = new HashSet<FilterCriteriaEnum>();

    private boolean isPA;

    private Locale locale;

    /**
     * The separators are read using the locale set just before, so setLocale must come first. A
     * later setLocale does not re-read them.
     */
    public Filter()
    {
        setLocale(LocaleHolder.getLocale());
        setSeparators();
    }

    /**
     * Sets the criteria for the filter and rebuilds its predicates.
     * 
     * @param onlyFormsRequiringAttention If <code>true</code>, keep only forms which require attention.
     * @param locale The <code>Locale</code> used for the localized form state; may not be <code>null</code>.
     */
    public void setupCriteria(final boolean isPA, final String targetMemberFilter, final String statusFilter,
        final String nameFilter, final boolean onlyFormsRequiringAttention, final boolean checkedForms, final Locale locale)
    {
        // A null locale is rejected before any field changes, so a failed call leaves the earlier
        // criteria in place.
        if (null == locale)
        {
            throw new IllegalArgumentException(THE_LOCALE_ARGUMENT_MAY_NOT_BE_NULL);
        }

        this.isPA = isPA;

        this.targetMemberFilter = targetMemberFilter;
        this.statusFilter = statusFilter;
        this.nameFilter = nameFilter;
        this.onlyFormsRequiringAttention = onlyFormsRequiringAttention;
        this.checkedForms = checkedForms;
        setLocale(locale);

        // Rebuilding here lets contains reflect the new criteria straight away, before any apply.
        setPredicates();
    }

    /**
     * Resets the criteria and their bookkeeping but leaves isPA, locale and filterPredicate as
     * they were; apply rebuilds the predicate in any case.
     */
    public void clear()
    {
        targetMemberFilter = null;
        statusFilter = null;
        nameFilter = null;
        onlyFormsRequiringAttention = false;
        checkedForms = false;

        predicates.clear();
        filterCriteria.clear();
    }

    /**
     * Returns null, not an empty string, when the flag is off.
     */
    public String onlyFormsRequiringAttentionStr()
    {
        return onlyFormsRequiringAttention ? "onlyformsrequiringattention" : null;
    }

    public String checkedFormsStr()
    {
        return checkedForms ? "checkedForms" : "";
    }

    private void setSeparators()
    {
        nameValueSeparator = AppResources.formList_filter_nameValueSeparator_txt(locale);
        criteriaSeparator = AppResources.formList_filter_criteriaSeparator_txt(locale);
    }

    /**
     * Returns a new collection of the forms that pass every active predicate; the list passed in
     * is left as it was.
     */
    public List<IFormIDODecorator> apply(final List<IFormIDODecorator> forms)
    {
        setPredicates();
        return (List<IFormIDODecorator>) CollectionUtils.select(forms, filterPredicate);
    }

    @SuppressWarnings("unchecked")
    private void setPredicates()
    {
        predicates.clear();
        filterCriteria.clear();

        // hasValue treats "" like null, so an empty filter string adds no criterion.
        if (hasValue(targetMemberFilter))
        {
            filterCriteria.add(FilterCriteriaEnum.TARGET_MEMBER);
            predicates.add(new Predicate()
            {
                // The filter value is copied when the predicate is built; later setter calls count
                // only after the next rebuild.
                private final String name = targetMemberFilter;

                public boolean evaluate(final Object o)
                {
                    final IFormIDO iFormIDO = (IFormIDO) o;
                    return name.equals(iFormIDO.getName());
                }
            });
        }

        if (hasValue(statusFilter))
        {
            filterCriteria.add(FilterCriteriaEnum.STATUS);
            predicates.add(new Predicate()
            {
                private final String state = statusFilter;

                public boolean evaluate(final Object o)
                {
                    final IFormIDO iFormIDO = (IFormIDO) o;
                    // isPA and locale are read from the enclosing Filter each time evaluate runs,
                    // not copied when the predicate is built. The form's state is localized before
                    // comparing, so statusFilter must hold the localized text.
                    return state.equals(UserWorkflowContextSensitiveStatusHelper.getLocalizedFormState(iFormIDO, isPA, locale));
                }
            });
        }

        if (hasValue(nameFilter))
        {
            filterCriteria.add(FilterCriteriaEnum.NAME);
            predicates.add(new Predicate()
            {
                private final String description = nameFilter;

                public boolean evaluate(final Object o)
                {
                    final IFormIDO iFormIDO = (IFormIDO) o;
                    return description.equals(iFormIDO.getDescription());
                }
            });
        }

        if (onlyFormsRequiringAttention)
        {
            filterCriteria.add(FilterCriteriaEnum.ONLY_FORMS_REQUIRING_ATTENTION);
            predicates.add(new RequiresAttentionPredicate(isPA));
        }

        // A form is kept only if every predicate in the list accepts it.
        filterPredicate = PredicateUtils.allPredicate(predicates);
    }

    public Locale getLocale()
    {
        return locale;
    }

    public static boolean hasValue(final String str)
    {
        return null != str && (str.length() > 0);
    }

    /**
     * Lists the active criteria in the order target member, name, status, attention, checked. A
     * separator follows an entry only if a later one is active. Example: with only name "X" and
     * checkedForms set, it yields name title + nameValueSeparator + "X" + criteriaSeparator +
     * checked-forms text. AppResources then wraps that in the info format.
     */
    public String getSummary()
    {
        // With no criteria there is no wrapping format text; an empty string comes back.
        if (isUnfiltered())
        {
            return EMPTY_STRING;
        }

        final StringBuilder sb = new StringBuilder(SB_INIT_CAPACITY);

        boolean hasNext = false;

        if (hasValue(targetMemberFilter))
        {
            sb.append(AppResources.formList_targetMember_header_title(locale)).append(nameValueSeparator).append(targetMemberFilter);
            // hasNext checks only the criteria printed later, which keeps a separator off the end.
            hasNext = hasValue(nameFilter) || hasValue(statusFilter) || onlyFormsRequiringAttention || checkedForms;
            appendCriteriaSeparatorIf(hasNext, sb);
        }

        if (hasValue(nameFilter))
        {
            sb.append(AppResources.formList_formName_header_title(locale)).append(nameValueSeparator).append(nameFilter);
            hasNext = hasValue(statusFilter) || onlyFormsRequiringAttention || checkedForms;
            appendCriteriaSeparatorIf(hasNext, sb);
        }

        if (hasValue(statusFilter))
        {
            sb.append(AppResources.formList_status_header_title(locale)).append(nameValueSeparator).append(statusFilter);
            hasNext = onlyFormsRequiringAttention || checkedForms;
            appendCriteriaSeparatorIf(hasNext, sb);
        }

        if (onlyFormsRequiringAttention)
        {
            sb.append(AppResources.formList_filter_onlyformsrequiringattention_txt(locale));
            hasNext = checkedForms;
            appendCriteriaSeparatorIf(hasNext, sb);
        }

        if (checkedForms)
        {
            sb.append(AppResources.formList_filter_checkedforms_txt(locale));
        }

        return AppResources.formList_filter_info_fmt_txt(locale, sb.toString());
    }

    public boolean isFiltered()
    {
        // checkedForms counts as filtering here and in getSummary, though setPredicates adds no
        // predicate for it.
        return hasValue(targetMemberFilter) || hasValue(statusFilter) || hasValue(nameFilter) || onlyFormsRequiringAttention
            || checkedForms;
    }

    public boolean isUnfiltered()
    {
        return !isFiltered();
    }

    /**
     * Same result as isFiltered, under a getter-style name.
     */
    public boolean getIsFiltering()
    {
        return isFiltered();
    }

    private void appendCriteriaSeparatorIf(final boolean condition, final StringBuilder sb)
    {
        if (condition)
        {
            sb.append(criteriaSeparator);
        }
    }

    public boolean contains(final FilterCriteriaEnum filterCriteron)
    {
        return filterCriteria.contains(filterCriteron);
    }

    /**
     * Debug text giving each field as name="value" with BS_SEMI between entries.
     */
    public String toString()
    {
        final StringBuilder sb = new StringBuilder(SB_INIT_CAPACITY);
        sb.append("isPA=\"").append(isPA).append(BS_SEMI);

        sb.append("targetMemberFilter=\"").append(targetMemberFilter).append(BS_SEMI);
        sb.append("statusFilter=\"").append(statusFilter).append(BS_SEMI);
        sb.append("nameFilter=\"").append(nameFilter).append(BS_SEMI);
        sb.append("onlyFormsRequiringAttention=\"").append(onlyFormsRequiringAttention).append(BS_SEMI);
        sb.append("checkedForms=\"").append(checkedForms).append(BS_SEMI);

        sb.append("locale=\"").append(locale);

        return sb.toString();
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    public String getNameFilter()
    {
        return nameFilter;
    }

    public void setNameFilter(String nameFilter)
    {
        this.nameFilter = nameFilter;
    }

    public boolean isOnlyFormsRequiringAttention()
    {
        return onlyFormsRequiringAttention;
    }

    public void setOnlyFormsRequiringAttention(boolean onlyFormsRequiringAttention)
    {
        this.onlyFormsRequiringAttention = onlyFormsRequiringAttention;
    }

    public String getStatusFilter()
    {
        return statusFilter;
    }

    public void setStatusFilter(String statusFilter)
    {
        this.statusFilter = statusFilter;
    }

    public String getTargetMemberFilter()
    {
        return targetMemberFilter;
    }

    public void setTargetMemberFilter(String targetMemberFilter)
    {
        this.targetMemberFilter = targetMemberFilter;
    }
}
