/*
 * Declares the command-line options for the batch table-maintenance tool, built on the shared
 * batch driver option set. Each option is a commons-cli Option that takes one argument, with its
 * help text and argument name read from the package's resource bundle through RB. Commit and
 * AdapterName are marked required, so parsing fails when either is missing; the other five are
 * optional. The name constants are the keys callers use to read the parsed values.
 */
package com.ralnoro.solutions.itms.batch.maintaintable;

import com.ralnoro.metadata.logical.batch.BatchDriverOptions;

import org.apache.commons.cli.Option;

public class BatchMaintainTableOptions extends BatchDriverOptions {
	
	// Constants:
	public final static String OPTION_COMMIT = "Commit"; 
	public final static String OPTION_ADAPTER_NAME = "AdapterName"; 
	public final static String OPTION_IT_DATAMART_NAME = "ITDataMartName"; 
	public final static String OPTION_TEMPLATE_TABLE_NAME = "TemplateTableName"; 
	public final static String OPTION_ADD_AND_UPDATE_COLUMNS = "AddAndUpdateColumns";
	public final static String OPTION_ADD_NEW_COLUMNS_ONLY = "AddNewColumnsOnly"; 
	public final static String OPTION_UPDATE_RECOMMENDED_COLUMNS_ONLY = "UpdateRecommendedColumnsOnly"; 

	
	/**
	 * Protected, so instances come only from this package or subclasses; super() runs first so the
	 * inherited base options are registered before these are added.
	 */
	protected BatchMaintainTableOptions() {
		super();
		
		// Inject command line option
		Option isCommit = new Option(OPTION_COMMIT, true, RB.getStringResource("BatchMaintainTableOptions.Commit.Desc.txt"));
		isCommit.setArgName(RB.getStringResource("BatchMaintainTableOptions.Commit.ArgName.notrans"));
		// Required: commons-cli parsing throws MissingOptionException when this option is absent.
		isCommit.setRequired(true);
		addOption(isCommit);
		
		// Inject command line option
		Option mAdapterName = new Option(OPTION_ADAPTER_NAME, true, RB.getStringResource("BatchMaintainTableOptions.AdapterName.Desc.txt"));
		mAdapterName.setArgName(RB.getStringResource("BatchMaintainTableOptions.AdapterName.ArgName.notrans"));
		mAdapterName.setRequired(true);
		addOption(mAdapterName);
		
		
		// Inject command line option
		Option mITDataMartName = new Option(OPTION_IT_DATAMART_NAME, true, RB.getStringResource("BatchMaintainTableOptions.ITDataMartName.Desc.txt"));
		mITDataMartName.setArgName(RB.getStringResource("BatchMaintainTableOptions.ITDataMartName.ArgName.notrans"));
		// Optional; when it is not given, callers reading it get no value.
		mITDataMartName.setRequired(false);
		addOption(mITDataMartName);
		
		// Inject command line option
		Option mTemplateTableName = new Option(OPTION_TEMPLATE_TABLE_NAME, true, RB.getStringResource("BatchMaintainTableOptions.TemplateTableName.Desc.txt"));
		mTemplateTableName.setArgName(RB.getStringResource("BatchMaintainTableOptions.TemplateTableName.ArgName.notrans"));
		mTemplateTableName.setRequired(false);
		addOption(mTemplateTableName);
		
		
		// Inject command line option
		Option mAddAndUpdateColumns = new Option(OPTION_ADD_AND_UPDATE_COLUMNS, true, RB.getStringResource("BatchMaintainTableOptions.AddAndUpdateColumns.Desc.txt"));
		mAddAndUpdateColumns.setArgName(RB.getStringResource("BatchMaintainTableOptions.AddAndUpdateColumns.ArgName.notrans"));
		mAddAndUpdateColumns.setRequired(false);
		addOption(mAddAndUpdateColumns);
				
		// Inject command line option
		Option mAddNewColumnsOnly = new Option(OPTION_ADD_NEW_COLUMNS_ONLY, true, RB.getStringResource("BatchMaintainTableOptions.AddNewColumnsOnly.Desc.txt"));
		mAddNewColumnsOnly.setArgName(RB.getStringResource("BatchMaintainTableOptions.AddNewColumnsOnly.ArgName.notrans"));
		mAddNewColumnsOnly.setRequired(false);
		addOption(mAddNewColumnsOnly);
		
		// Inject command line option
		Option mUpdateRecommendedColumnsOnly = new Option(OPTION_UPDATE_RECOMMENDED_COLUMNS_ONLY, true, RB.getStringResource("BatchMaintainTableOptions.UpdateRecommendedColumnsOnly.Desc.txt"));
		mUpdateRecommendedColumnsOnly.setArgName(RB.getStringResource("BatchMaintainTableOptions.UpdateRecommendedColumnsOnly.ArgName.notrans"));
		mUpdateRecommendedColumnsOnly.setRequired(false);
		addOption(mUpdateRecommendedColumnsOnly);
		
	}

}
