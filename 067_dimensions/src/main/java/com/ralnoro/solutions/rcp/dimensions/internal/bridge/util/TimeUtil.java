package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalCalendarDefinition;
import com.ralnoro.framework.commons.time.FiscalMonthPattern;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.framework.commons.time.HierarchyGenerator;
import com.ralnoro.framework.commons.time.Month;
import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.framework.commons.time.Year;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.Member;
import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CalendarMemberFormatsPane;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.Util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/**
 * Utility class for generating time dimension hierararchies.
 */
public final class TimeUtil {


    /**
     * Convert the given data transfer object to a fiscal calendar definition
     *
     * @param dto for fiscal calendar.
     * @return FiscalCalendarDefinition
     */
    static public FiscalCalendarDefinition toFiscalCalendarDefinition(FiscalCalendarDTO dto) {
        // Each DTO code is mapped through its lookup method; codes the lookups cannot resolve are
        // passed on as they are returned.
        FiscalCalendarDefinition fcd = new FiscalCalendarDefinition();
        fcd.setDay(Day.getDay(dto.getDay()));
        fcd.setMonth(Month.getMonth(dto.getMonth()));
        fcd.setMonthPattern(FiscalMonthPattern.getPattern(dto.getMonthPattern()));
        fcd.setYearPattern(FiscalYearPattern.getType(dto.getYearPattern()));
        
        return fcd;
    }

    /**
     * Convert the given map with {@link Member}s that are keys to an array of Members
     *
     * @param nodesByProps a member to UI node map
     * @return an array of {@link Member}s
     */
    static public Member[] toMembers(Map nodesByProps) {
        // Empty or null input yields null, not an empty array, so callers must check for null.
        if(nodesByProps==null || nodesByProps.isEmpty()) {
            return null;
        }

        Set keySet = nodesByProps.keySet();
        // Map order is undefined, so the array order carries no meaning.
        return (Member[]) keySet.toArray(new Member[keySet.size()]);
    }

    /**
     * Generate a year node from the given values.
     *
     * @param calendar the fiscal calendar data transfer object.
     * @param year the year that the return node will represent
     * @param levels the levels to produce for the tree
     * @return  a node tree rooted with the given year
     * @throws com.ralnoro.storage.olap.OLAPException
     */
    static public DefaultMutableTreeNode generateYear(FiscalCalendarDTO calendar, Year year, PeriodTypeName[] levels)
        throws OLAPException {
        FiscalCalendarDefinition fcd = toFiscalCalendarDefinition(calendar);
        // The whole fiscal year is generated at every level first; levels that were not requested
        // are removed afterwards.
        DefaultMutableTreeNode yearNode = HierarchyGenerator.generateFiscalYear(year.getCalendarValue(), fcd);
        pruneTreeForLevels(yearNode, levels);
        return yearNode;
    }

    /**
     * Generate a a members map.
     *
     * @param root the root node of the calendar whose members are to be put in the map
     * @param name the name of the year member
     * @param label the label of the year member
     * @param description the description of the year member
     * @param calendar the fiscal calendar data transfer object 
     * @return the members node map.
     * @throws com.ralnoro.storage.olap.OLAPException
     *
     */
    static public Map generatePropertiesMap(DefaultMutableTreeNode root, String name, String label, String description, FiscalCalendarDTO calendar) throws OLAPException {
        DimensionsMode mode = DimensionsMode.getInstance();
        // Members are additive only if the data view allows a rollup property on the time
        // dimension.
        boolean additive = mode.getDataView().isRollupPropertyAllowed(DimensionType.getTime(mode.getMetadata()));

        Map propsMap = new HashMap();
        Period period = (Period) root.getUserObject();

        // The root node keeps the caller's name, label and description; only descendant names and
        // labels come from the member formats.
        TimeMemberProperties props = newTimeMemberProperties(name, label, description, mode.getDefaultDataLocaleId(), additive, period);
        propsMap.put(props, root);
        CalendarMemberFormatsPane memberFormats = new CalendarMemberFormatsPane();
        // Member formats differ for monthly year patterns, so the flag must be set before any name
        // is generated.
        memberFormats.setMonthlyCalendar(FiscalYearPattern.getType(calendar.getYearPattern()) == FiscalYearPattern.MONTHLY);
        memberFormats.setMemberFormats(calendar.getMemberFormats());

        createAndAddProperties(root, name, mode.getDefaultDataLocaleId(), DimensionsMode.getCurrentDataLocale(), additive, memberFormats, propsMap);
        return propsMap;
    }

    /**
     * Generate a member tree.
     *
     * @param root the tree root node
     * @param propsMap the map of member properties to netwrok node
     * @param members the members pulled from the server
     * @return a member tree
     * @throws OLAPException
     */
    public static MemberTree generateMemberTree(DefaultMutableTreeNode root, Map propsMap, MemberInterface[] members)
            throws OLAPException {
        // Nodes are looked up with identity semantics, because DefaultMutableTreeNode does not
        // override equals.
        Map membersByNode = new HashMap(members.length);


        Map membersByCode = generateMemberCodeMap(members);
        Iterator iterator = propsMap.keySet().iterator();
        while (iterator.hasNext()) {
            TimeMemberProperties props = (TimeMemberProperties) iterator.next();
            // Properties are matched to server members by name, so generated names must be unique;
            // a missing name leaves a null member in the map.
            MemberInterface member = (MemberInterface) membersByCode.get(props.getName());
            // Each properties key is mapped back to its tree node through propsMap.
            membersByNode.put(propsMap.get(props), member);
        }

        MemberInterface member = (MemberInterface) membersByNode.get(root);
        MemberTree tree = new MemberTree(new MemberInterface[]{member});
        addChildMembers(tree, root, membersByNode);

        return tree;

    }

    /**
     * Get the time member description for the given date range.
     *
     * @param startDate the start date for the time member
     * @param endDate the end date for the time member
     * @param locale the locale
     * @return the time member description
     */
    public static String getTimeMemberDescription(Date startDate, Date endDate, Locale locale) {
        // A single-day range uses the one-date format, while any other range shows both the start
        // and end dates.
        if(startDate.equals(endDate)) {
            String resource = Resources.getResourceBundle(locale).getString("TimeMember.Descr1.fmt.txt");
            MessageFormat mf = new MessageFormat(resource, locale);
            return mf.format(new Object[]{startDate});
        }
        else {
            String resource = Resources.getResourceBundle(locale).getString("TimeMember.Descr2.fmt.txt");
            MessageFormat mf = new MessageFormat(resource, locale);
            return mf.format(new Object[]{startDate, endDate});
        }
    }
    
    /**
     * Generate a member code map
     * 
     * @param members array ptf members
     * @return a code to member map
     * @throws OLAPException
     */
    private static Map generateMemberCodeMap(MemberInterface[] members) throws OLAPException {
        Map map = new HashMap(members.length);
        int cnt = members.length;
        for(int i=0; i<cnt; i++) {
            // A duplicate name replaces the earlier member, so the last one wins.
            map.put(members[i].getName(),members[i]);
        }
        
        return map;
    }

    /**
     * Keeps only the nodes whose period type is in levels. When the direct children are not valid,
     * they are replaced by the nearest valid descendants, and the same parent is checked again.
     */
    private static void pruneTreeForLevels(DefaultMutableTreeNode parent, PeriodTypeName[] levels) {
        if(parent.isLeaf()) {
            return;
        }

        // Only the first child is tested, on the assumption that all siblings share one period
        // type.
        if(isChildLevelValid(parent, levels)) {
            Enumeration children = parent.children();
            while(children.hasMoreElements()) {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
                pruneTreeForLevels(child, levels);
            }
        }
        else {
            List children = getValidChildren(parent, levels);
            parent.removeAllChildren();
            if(children != null && !children.isEmpty()) {
                int cnt = children.size();
                for(int i=0; i<cnt; i++) {
                    parent.add((MutableTreeNode) children.get(i));
                }
            }
            // Re-running on the same parent either descends into valid children or stops at a
            // leaf, because removing every child makes it a leaf.
            pruneTreeForLevels(parent, levels);
        }
    }

    private static boolean isChildLevelValid(DefaultMutableTreeNode parent, PeriodTypeName[] levels) {
        if(parent.isLeaf()) {
            return false;
        }
        DefaultMutableTreeNode firstChild = (DefaultMutableTreeNode) parent.getFirstChild();
        return isLevelValid(firstChild, levels);
    }

    private static List getValidChildren(DefaultMutableTreeNode parent, PeriodTypeName[] levels) {
        if(parent.isLeaf()) {
            return null;
        }
        List validChildren = new ArrayList();
        Enumeration children = parent.children();
        while(children.hasMoreElements()) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
            addValidChildren(child, levels, validChildren);
        }
        return validChildren;
    }

    /**
     * Collects the nearest valid descendants, one valid level down each branch, skipping invalid
     * intermediate levels. Leaves are dropped even if they are valid, because validity is judged
     * from a node's children.
     */
    private static void addValidChildren(DefaultMutableTreeNode parent, PeriodTypeName[] levels, List validChildren) {
        if(parent.isLeaf()) {
            return;
        }
        if(isChildLevelValid(parent, levels)) {
            Enumeration children = parent.children();
            while(children.hasMoreElements()) {
                validChildren.add(children.nextElement());
            }
        }
        else {
            Enumeration children = parent.children();
            while(children.hasMoreElements()) {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
                addValidChildren(child, levels, validChildren);
            }
        }
    }

    private static boolean isLevelValid(DefaultMutableTreeNode node, PeriodTypeName[] levels) {
        Period period = (Period) node.getUserObject();
        // The levels array is compared against the period type's name.
        return Util.arrayContains(levels, period.getType().getName());
    }

    private static TimeMemberProperties newTimeMemberProperties(String name, String label, String desc, LocaleID localeId, boolean additive, Period period) {
        TimeMemberProperties props = new TimeMemberProperties(name, label, desc, localeId, additive);
        // Properties are set in this order so the "Level", "StartDate" and "EndDate" properties
        // are all filled from the period.
        props.setPeriodType(period.getType().getName());
        props.setStartDate(period.getStartDate());
        props.setEndDate(period.getEndDate());
        return props;
    }

    private static void createAndAddProperties(DefaultMutableTreeNode parentNode, String yearName, LocaleID localeId, Locale locale, boolean additive, CalendarMemberFormatsPane memberFormats, Map propsToNodeMap)
            throws OLAPException {
        Enumeration enumeration = parentNode.children();
        while(enumeration.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
            Period period = (Period) node.getUserObject();
            // The year name is passed down so child member names can be qualified by their year.
            String name = memberFormats.getMemberName(period, yearName, locale);
            String label = memberFormats.getMemberLabel(period, locale);
            String descr = memberFormats.getMemberDescription(period, locale);
            TimeMemberProperties props = newTimeMemberProperties(name, label, descr, localeId, additive, period);
            // Depth-first traversal: each child is recorded before its own descendants.
            propsToNodeMap.put(props, node);
            // now drill through children
            createAndAddProperties(node, yearName, localeId, locale, additive, memberFormats, propsToNodeMap);
        }
    }

    private static void addChildMembers(MemberTree tree, DefaultMutableTreeNode parentNode, Map membersByNode) {
        if(parentNode.isLeaf()) {
            return;
        }

        List mList = new ArrayList(parentNode.getChildCount());
        // The parent member may be null if its name was not found among the server members.
        MemberInterface parentMember = (MemberInterface) membersByNode.get(parentNode);
        Enumeration children = parentNode.children();
        while(children.hasMoreElements()) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) children.nextElement();
            MemberInterface childMember = (MemberInterface) membersByNode.get(childNode);
            mList.add(childMember);
            // Recursion happens before setChildren, so grandchildren are registered before their
            // parent's children.
            addChildMembers(tree, childNode, membersByNode);
        }

        // Nothing is registered for a node with no children, so leaves never get an empty children
        // entry.
        if(!mList.isEmpty()) {
            MemberInterface[] childArray = (MemberInterface[]) mList.toArray(new MemberInterface[mList.size()]);
            tree.setChildren(parentMember, childArray);
        }
    }

}
