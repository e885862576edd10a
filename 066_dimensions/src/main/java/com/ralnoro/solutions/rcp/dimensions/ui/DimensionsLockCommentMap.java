/*
 * Translates lock comments written in English into the texts for the default locale. Each public
 * constant holds a comment's English wording, fetched from Resources with Locale.ENGLISH. The
 * single shared instance fills its map with those English strings as keys and the same Resources
 * texts, fetched without a locale, as values. getText looks a string up in that map and falls back
 * to the string itself when no entry matches.
 */
package com.ralnoro.solutions.rcp.dimensions.ui;

import com.ralnoro.solutions.rcp.commons.ui.IApplicationLockCommentMap;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DimensionsLockCommentMap implements IApplicationLockCommentMap{
	/**
	 * Keys are the English constants below and values are the texts for the default locale. If two
	 * constants happen to hold the same English wording, the later put in populateMap replaces the
	 * earlier value.
	 */
	private Map<String, String> lockCommentMap = new HashMap<String, String>();
	
	/**
	 * Fetching with Locale.ENGLISH gives each constant the same value whatever the default locale,
	 * so the constants work as stable lookup keys for getText.
	 */
	public static final String DIM_NEW_LOCK = Resources.Dimension_New_LockComment_txt(Locale.ENGLISH);
	public static final String DIM_EDIT_LOCK = Resources.Dimension_Edit_LockComment_txt(Locale.ENGLISH);
	public static final String DIM_DELETE_LOCK = Resources.Dimension_Delete_LockComment_txt(Locale.ENGLISH);
	public static final String DIM_COPY_LOCK = Resources.Dimension_Copy_LockComment_txt(Locale.ENGLISH);
	public static final String DIM_EXPORT_LOCK = Resources.Dimension_Export_LockComment_txt(Locale.ENGLISH);
	
	public static final String DIMTYPE_EDIT_LOCK = Resources.DimensionType_Edit_LockComment_txt(Locale.ENGLISH);
	public static final String DIMTYPE_DELETE_LOCK = Resources.DimensionType_Delete_LockComment_txt(Locale.ENGLISH);

	public static final String DIMMEMBERS_DELETE_LOCK = Resources.DimensionMembers_Delete_LockComment_txt(Locale.ENGLISH);
	public static final String DIMMEMBERS_COPY_LOCK = Resources.DimensionMembers_Copy_LockComment_txt(Locale.ENGLISH);
	public static final String DIMMEMBERS_DUPLICATE_LOCK = Resources.DimensionMembers_Duplicate_LockComment_txt(Locale.ENGLISH);
	
	public static final String MEMBER_EDIT_LOCK = Resources.Member_Edit_LockComment_txt(Locale.ENGLISH);
	public static final String MEMBERS_EDIT_LOCK = Resources.Members_Edit_LockComment_txt(Locale.ENGLISH);
	public static final String MEMBER_NEW_LOCK = Resources.Dimension_NewMembers_LockComment_txt(Locale.ENGLISH);

	public static final String HIERARCHYMEMBER_MOVE_LOCK = Resources.HierarchyMember_Move_LockComment_txt(Locale.ENGLISH);
	public static final String HIERARCHYMEMBER_REMOVE_LOCK = Resources.HierarchyMember_Remove_LockComment_txt(Locale.ENGLISH);
	
	public static final String HIERARCHY_ADD_LOCK = Resources.Hierarchy_Add_LockComment_txt(Locale.ENGLISH);
	public static final String HIERARCHY_EDIT_LOCK = Resources.Hierarchy_Edit_LockComment_txt(Locale.ENGLISH);
	public static final String HIERARCHY_NEW_LOCK = Resources.Hierarchy_New_LockComment_txt(Locale.ENGLISH);
	public static final String HIERARCHY_COPY_LOCK = Resources.Hierarchy_Copy_LockComment_txt(Locale.ENGLISH);
	public static final String HIERARCHY_DELETE_LOCK = Resources.Hierarchy_Delete_LockComment_txt(Locale.ENGLISH);	
	public static final String HIERARCHY_SET_DEFAULT_MEMBER_LOCK = Resources.Hierarchy_SetDefault_Member_LockComment_txt(Locale.ENGLISH);

	public static final String PROPERTY_EDIT_LOCK = Resources.Property_Edit_LockComment_txt(Locale.ENGLISH);
	public static final String PROPERTY_DELETE_LOCK = Resources.Property_Delete_LockComment_txt(Locale.ENGLISH);

	public static final String DATA_LOCALE_EDIT_LOCK = Resources.DataLocale_Edit_LockComment_txt(Locale.ENGLISH);
	public static final String DATA_LOCALE_SET_DEFAULT_LOCK = Resources.DataLocale_SetDefault_LockComment_txt(Locale.ENGLISH);
	public static final String DATA_LOCALE_DELETE_LOCK = Resources.DataLocale_Delete_LockComment_txt(Locale.ENGLISH);
	
	public static final String CALENDAR_TEMPLATE_EDIT_LOCK = Resources.CalendarTemplate_Edit_LockComment_txt(Locale.ENGLISH);
	public static final String CALENDAR_TEMPLATE_DUPLICATE_LOCK = Resources.CalendarTemplate_Copy_LockComment_txt(Locale.ENGLISH);
	public static final String CALENDAR_TEMPLATE_DELETE_LOCK = Resources.CalendarTemplate_Delete_LockComment_txt(Locale.ENGLISH);

	
	
	
	/**
	 * Stays null until the first getInstance call, which is when the map is built and the
	 * default-locale texts are fetched.
	 */
	private static DimensionsLockCommentMap _instance = null;	
	
	/**
	 * The constructor is private, so getInstance is the only way to get a map. It fills the map at
	 * once, so getText works right after construction.
	 */
	private DimensionsLockCommentMap(){
		populateMap();
	}
	
	/**
	 * The first call creates and fills the single instance, and each later call returns that same
	 * object.
	 */
	public static DimensionsLockCommentMap getInstance(){
		if(_instance == null)
			_instance = new DimensionsLockCommentMap();
		return _instance;
	}
	
	/**
	 * Returns the mapped text, or the key unchanged when there is no entry. For example,
	 * getText(DIM_EDIT_LOCK) gives the default-locale form of the dimension edit comment, while
	 * getText("foo") gives "foo". A null key finds no entry in the HashMap, so getText returns
	 * null.
	 */
	public String getText(String key){
		String comment  = lockCommentMap.get(key);
		if(comment != null) 
			return comment;
		else
			return key;
	}

	/**
	 * Puts an entry for each constant declared above, keyed by its English text and valued by the
	 * no-argument Resources text. Running it again keeps the same keys but replaces each value
	 * with the text the resources give at that time.
	 */
	public void populateMap() {	
		lockCommentMap.put(DIM_NEW_LOCK, Resources.Dimension_New_LockComment_txt());
		lockCommentMap.put(DIM_EDIT_LOCK, Resources.Dimension_Edit_LockComment_txt());
		lockCommentMap.put(DIM_DELETE_LOCK, Resources.Dimension_Delete_LockComment_txt());
		lockCommentMap.put(DIM_COPY_LOCK, Resources.Dimension_Copy_LockComment_txt());
		lockCommentMap.put(DIM_EXPORT_LOCK, Resources.Dimension_Export_LockComment_txt());
		
		lockCommentMap.put(DIMTYPE_EDIT_LOCK, Resources.DimensionType_Edit_LockComment_txt());
		lockCommentMap.put(DIMTYPE_DELETE_LOCK, Resources.DimensionType_Delete_LockComment_txt());

		lockCommentMap.put(DIMMEMBERS_DELETE_LOCK, Resources.DimensionMembers_Delete_LockComment_txt());	
		lockCommentMap.put(DIMMEMBERS_COPY_LOCK, Resources.DimensionMembers_Copy_LockComment_txt());
		lockCommentMap.put(DIMMEMBERS_DUPLICATE_LOCK, Resources.DimensionMembers_Duplicate_LockComment_txt());
		
		lockCommentMap.put(MEMBER_EDIT_LOCK, Resources.Member_Edit_LockComment_txt());	
		lockCommentMap.put(MEMBERS_EDIT_LOCK, Resources.Members_Edit_LockComment_txt());	
		lockCommentMap.put(MEMBER_NEW_LOCK, Resources.Dimension_NewMembers_LockComment_txt());	
		
		// The hierarchy edit entry is put together with the hierarchy member entries rather than
		// next to its declaration. Entry order has no effect on lookups.
		lockCommentMap.put(HIERARCHY_EDIT_LOCK, Resources.Hierarchy_Edit_LockComment_txt());
		lockCommentMap.put(HIERARCHYMEMBER_MOVE_LOCK, Resources.HierarchyMember_Move_LockComment_txt());
		lockCommentMap.put(HIERARCHYMEMBER_REMOVE_LOCK, Resources.HierarchyMember_Remove_LockComment_txt());
		
		lockCommentMap.put(HIERARCHY_ADD_LOCK, Resources.Hierarchy_Add_LockComment_txt());
		lockCommentMap.put(HIERARCHY_NEW_LOCK, Resources.Hierarchy_New_LockComment_txt());
		lockCommentMap.put(HIERARCHY_COPY_LOCK, Resources.Hierarchy_Copy_LockComment_txt());
		lockCommentMap.put(HIERARCHY_DELETE_LOCK, Resources.Hierarchy_Delete_LockComment_txt());
		lockCommentMap.put(HIERARCHY_SET_DEFAULT_MEMBER_LOCK, Resources.Hierarchy_SetDefault_Member_LockComment_txt());
		
		lockCommentMap.put(PROPERTY_EDIT_LOCK, Resources.Property_Edit_LockComment_txt());
		lockCommentMap.put(PROPERTY_DELETE_LOCK, Resources.Property_Delete_LockComment_txt());
		
		lockCommentMap.put(DATA_LOCALE_EDIT_LOCK, Resources.DataLocale_Edit_LockComment_txt());
		lockCommentMap.put(DATA_LOCALE_SET_DEFAULT_LOCK, Resources.DataLocale_SetDefault_LockComment_txt());
		lockCommentMap.put(DATA_LOCALE_DELETE_LOCK, Resources.DataLocale_Delete_LockComment_txt());
		
		lockCommentMap.put(CALENDAR_TEMPLATE_EDIT_LOCK, Resources.CalendarTemplate_Edit_LockComment_txt());
		lockCommentMap.put(CALENDAR_TEMPLATE_DUPLICATE_LOCK, Resources.CalendarTemplate_Copy_LockComment_txt());
		lockCommentMap.put(CALENDAR_TEMPLATE_DELETE_LOCK, Resources.CalendarTemplate_Delete_LockComment_txt());
	}
}
