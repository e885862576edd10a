/*
 * Holds string constants that name dimension commands and their settings. Only the values matter
 * to code that matches on them, so a constant can be renamed freely, but its value cannot.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

/**
 * Defines the action keys used by the dimensions commands.
 */
public final class DimensionsActionKeys {

    /**
     * Command keys. Each value is its constant name in camel case, apart from the few noted below.
     */
    public static final String VIEW_DIMENSIONS = "ViewDimensions";
    public static final String COPY_HIERARCHY = "CopyHierarchy";
    public static final String COPY_METADATA_ENTITY = "CopyMetadataEntity";
    public static final String COPY_MEMBER = "CopyMember";
    /**
     * The value is singular although the name is plural, so string matches see DuplicateMember.
     */
    public static final String DUPLICATE_MEMBERS = "DuplicateMember";
    public static final String EDIT_DIMENSION = "EditDimension";
    public static final String EDIT_DIMENSION_TYPE = "EditDimensionType";
    /**
     * The value includes Custom, which the constant name leaves out.
     */
    public static final String EDIT_DIMENSION_HIERARCHIES = "EditCustomDimensionHierarchies";
    public static final String EDIT_HIERARCHY = "EditHierarchy";
    public static final String EDIT_DIMENSION_MEMBER =  "EditDimensionMember";
    public static final String EDIT_HIERARCHY_MEMBER = "EditHierarchyMember";
    public static final String DELETE_DIMENSION = "DeleteDimension";
    public static final String DELETE_DIMENSION_TYPE = "DeleteDimensionType";
    public static final String DELETE_HIERARCHY = "DeleteHierarchy";
    public static final String DELETE_DIMENSION_MEMBER = "DeleteDimensionMember";
    public static final String REMOVE_HIERARCHY_MEMBER= "RemoveHierarchyMember";
    /**
     * The value is CopyDimension, not DuplicateDimension, so it uses the Copy wording of the other
     * copy keys.
     */
    public static final String DUPLICATE_DIMENSION = "CopyDimension";
    public static final String NEW_DIMENSION = "NewDimension";
    public static final String NEW_DIMENSION_TYPE = "NewDimensionType";
    public static final String NEW_HIERARCHY = "NewHierarchy";
    public static final String ADD_MEMBER = "AddMember";
    public static final String NEW_MEMBER = "NewMember";
    public static final String PASTE_METADATA_ENTITY = "PasteMetadataEntity";
    public static final String PASTE_MEMBER = "PasteMember";
    public static final String MOVE_MEMBER = "MoveMember";
    public static final String MOVE_MEMBER_UP = "MoveMemberUp";
    public static final String MOVE_MEMBER_DOWN = "MoveMemberDown";
    public static final String SET_DEFAULT_HIERARCHY_MEMBER = "SetDefaultHierarchyMember";
    public static final String LOAD_DIMENSION = "LoadDimension";
    public static final String EXPORT_DIMENSION = "ExportDimension";
    public static final String REFRESH_METADATA = "RefreshMetadata";
    public static final String FILTER_MEMBERS = "FilterMembers";
    public static final String FIND_MEMBER = "FindMember";

    /**
     * Unlike the action keys, this value starts with a dot, so it is not a command name by itself.
     */
    public static final String NO_DIMENSION_MODELER_LIST_SUFFIX = ".NoDimModeler";

    // Timeouts
    public static final String NEW_DIMENSION_TIMEOUT_KEY = "Dimensions.Timeouts.NewDimension";
    /**
     * These are dotted setting keys under one Dimensions.Timeouts prefix. They name timeouts and
     * hold no durations.
     */
    public static final String NEW_HIERARCHY_TIMEOUT_KEY = "Dimensions.Timeouts.NewHierarchy";
    public static final String NEW_MEMBER_TIMEOUT_KEY = "Dimensions.Timeouts.NewMember";
    public static final String EDIT_DIMENSION_TIMEOUT_KEY = "Dimensions.Timeouts.EditDimension";
    public static final String EDIT_MEMBER_TIMEOUT_KEY = "Dimensions.Timeouts.EditMember";

    /**
     * Generic keys without the dimension wording. The value of EDIT is EditProperties rather than
     * Edit.
     */
    public static final String COPY = "Copy";
    public static final String DELETE = "Delete";
    public static final String EDIT = "EditProperties";
    public static final String EDIT_COLUMNS = "EditColumns";
    public static final String FILTER = "Filter";
    public static final String MOVE = "Move";
    public static final String PASTE = "Paste";
    public static final String REFRESH = "Refresh";
    /**
     * The tree-table keys come as a matched pair, one to collapse and one to expand.
     */
    public static final String COLLAPSE_TREETABLE = "CollapseTreeTable";
    public static final String EXPAND_TREETABLE = "ExpandTreeTable";

}
