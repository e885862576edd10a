package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToIDTransform;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.core.TransformAdapter;
import com.ralnoro.solutions.rcp.commons.core.TransformComparator;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IdentityHashcodeColumn;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DescriptionTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.core.NameTransform;
import com.ralnoro.solutions.rcp.dimensions.core.ReportingEntityType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DateTimeToStringTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeMemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyValueTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionImageProvider;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;
import com.ralnoro.util.Util;

import java.util.Collection;
import java.util.Comparator;
import java.util.Date;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Methods and constants for adding columns appropriate to a specific type of
 * data to an IColumnProvider.
 */
public final class DimensionsColumns {
		
	// Column IDs
	public static final String CODE_COLUMN = "Code"; //$NON-NLS-1$
	public static final String NAME_COLUMN = "Name"; //$NON-NLS-1$
	public static final String DESCRIPTION_COLUMN = "Description"; //$NON-NLS-1$
	public static final String DIMENSION_COLUMN = "Dimension"; //$NON-NLS-1$
	public static final String DIMENSION_TYPE_COLUMN = "DimensionType"; //$NON-NLS-1$
	
	public static final String PROPERTY_CODE_COLUMN = "dims.props.code"; //$NON-NLS-1$
	public static final String PROPERTY_NAME_COLUMN = "dims.props.name"; //$NON-NLS-1$
	public static final String PROPERTY_DESCRIPTION_COLUMN = "dims.props.description"; //$NON-NLS-1$
	public static final String PROPERTY_TYPE_COLUMN = "dims.props.type"; //$NON-NLS-1$
	
	/**
	 * Built once when the class loads, from the data locale current at that moment; the Name and
	 * Description comparators keep sorting with that locale even if the current data locale
	 * changes later.
	 */
	public static final Comparator CURRENT_DATA_LOCALE_COMPARATOR = SolutionsCommonsUtils.getSASComparator( DimensionsMode.getCurrentDataLocale() );
	
	/**
	 * Add generic columns used in any dimensions view to the specified IColumnProvider.
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getDimensionsViewColumns( IColumnProvider columnProvider ) {
		// add columns
		
		// Code, Name, & Description
		DimensionsColumns.addCodeColumn( columnProvider );	
		DimensionsColumns.addNameColumn( columnProvider );
		DimensionsColumns.addDescriptionColumn( columnProvider );

		// Type ColumnDescriptor
		ColumnDescriptor column = new ColumnDescriptor( DimensionsColumns.DIMENSION_TYPE_COLUMN, CommonResources.Column_DimensionType_header_title() );
		column.setCellValueTransform( new ITransform() {
			@SuppressWarnings("synthetic-access")
			public Object transform(Object obj) {
				// The element is first reduced to its dimension type and then to that type's code;
				// if the element has no dimension type, the code transform receives whatever
				// getDimensionType returned.
				obj = DimensionCoreUtils.getDimensionType( obj );
				obj = MetadataEntityToCodeTransform.getInstance().transform( obj );
				return obj;
			}
		} );
		columnProvider.addColumn( column );
		
		// The Id and identity hashcode columns are independent: developer mode adds only Id, debug
		// mode adds only the hashcode column, and both add both.
		if ( DeveloperUtils.isDeveloperMode() ) {
			// add column
			addIdColumn(columnProvider);
		}
		if ( DeveloperUtils.isDebugMode() ) {
			// add column
			addIdentityHashcodeColumn(columnProvider);
		}
		return columnProvider;
	}

	/**
	 * Add generic columns used in any dimension type view to the specified IColumnProvider.
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getDimensionTypesViewColumns( IColumnProvider columnProvider ) {
		// add columns
		
		// Code, Name, & Description
		DimensionsColumns.addCodeColumn( columnProvider );	
		DimensionsColumns.addNameColumn( columnProvider );
		DimensionsColumns.addDescriptionColumn( columnProvider );

		if ( DeveloperUtils.isDeveloperMode() ) {
			// add column
			addIdColumn(columnProvider);
		}
		if ( DeveloperUtils.isDebugMode() ) {
			// add column
			addIdentityHashcodeColumn(columnProvider);
		}
		return columnProvider;
	}
	
	/**
	 * Add generic columns used in hierarchy views to the specified IColumnProvider.
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getHierarchiesViewColumns( IColumnProvider columnProvider ) {
		// add columns
		
		// Code, Name, & Description
		
		ColumnDescriptor codeColumn = DimensionsColumns.addCodeColumn( columnProvider );	
		// The Code column is the one that carries the tree expanders in hierarchy views, so it
		// must stay the first column added here.
		codeColumn.setTreeColumn( true );
		codeColumn.setImageProvider( new IImageProvider() {			
			public ImageDescriptor getImageDescriptor(Object element) {
				// Members get their icon from DimensionImageProvider's member-specific lookup;
				// this cast assumes DimensionsUI's provider is a DimensionImageProvider and throws
				// ClassCastException otherwise.
				if( element instanceof MemberInterface) { 
					//In a scenario of Hierarchies being displayed for selection of Member
					DimensionImageProvider imgProvider = (DimensionImageProvider) DimensionsUI.getImageProvider();
					return imgProvider.getMemberImageDescriptor( (MemberInterface) element, true );				
				}
				else //In a scenario where Hierarchy itself is being displayed
					return DimensionsUI.getImageProvider().getImageDescriptor( element );	
			}
	    });
		
		DimensionsColumns.addNameColumn( columnProvider );
		DimensionsColumns.addDescriptionColumn( columnProvider );

		if ( DeveloperUtils.isDeveloperMode() ) {
			// add column
			addIdColumn(columnProvider);
		}
		if ( DeveloperUtils.isDebugMode() ) {
			// add column
			addIdentityHashcodeColumn(columnProvider);
		}
		return columnProvider;
	}
	
	/**
	 * Add generic columns used by the rate types and members table control to the specified IColumnProvider.
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getRateTypesMembersTableControlColumns( IColumnProvider columnProvider ) {
		// add columns
		
		// Code
		DimensionsColumns.addCodeColumn( columnProvider );	

		if ( DeveloperUtils.isDeveloperMode() ) {
			// add column
			addIdColumn(columnProvider);
		}
		if ( DeveloperUtils.isDebugMode() ) {
			// add column
			addIdentityHashcodeColumn(columnProvider);
		}
		return columnProvider;
	}
	
	/**
	 * This method adds 3 columns: Code, Name (hidden), and Description,
	 * with Name and Description not limited to the current locale.
	 * 
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getMembersTableControlColumns(IColumnProvider columnProvider) {
		// add columns
		
		// Code
		DimensionsColumns.addCodeColumn(columnProvider);

		// Name, & default Description
		DimensionsColumns.addNameColumn(columnProvider, false);
		// Passing false lets Name and Description show strings that are not in the current data
		// locale, so this table is not limited to the current locale as the other views are.
		DimensionsColumns.addDescriptionColumn(columnProvider, false);

		if ( DeveloperUtils.isDeveloperMode() ) {
			// add column
			addIdColumn(columnProvider);
		}
		if ( DeveloperUtils.isDebugMode() ) {
			// add column
			addIdentityHashcodeColumn(columnProvider);
		}
		return columnProvider;
	}
	
	/**
	 * Add member columns appropriate to the type of the specified dimension,
	 * plus one hidden column per custom property, to the specified IColumnProvider.
	 * @param columnProvider the columnProvider to add columns to.
	 * @param dimension the dimension whose members are shown.
	 * @return the same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getDimensionBasedHierarchiesViewColumns( IColumnProvider columnProvider, DimensionInterface dimension ) {
		// The branches are exclusive: an account dimension never gets the generic formula-count
		// check below, even though it also adds that column.
		DimensionType dimType = OLAPUtilities.getDimensionType( dimension );
		if( dimType.isAccount() ) {
			DimensionsColumns.addAccountTypeColumn( columnProvider );
			DimensionsColumns.addBalanceTypeColumn( columnProvider );
			DimensionsColumns.addExchangeRateTypeColumn( columnProvider );
			DimensionsColumns.addFormulaTypeColumn( columnProvider );
			DimensionsColumns.addFormulaCountColumn( columnProvider );
			DimensionsColumns.addRollsUpColumn( columnProvider );
			DimensionsColumns.addIntercompanyColumn( columnProvider );
		}
		else if ( dimType.isOrganization() ) {
			DimensionsColumns.addReportingEntityColumn( columnProvider );
			DimensionsColumns.addFunctionalCurrencyColumn( columnProvider );
			DimensionsColumns.addFormulaCountColumn( columnProvider );
			DimensionsColumns.addRollsUpColumn( columnProvider );
		}
		else if ( dimType.isTime() ) {
			DimensionsColumns.addPeriodTypeColumn( columnProvider );
			DimensionsColumns.addStartDateColumn( columnProvider );
			DimensionsColumns.addEndDateColumn( columnProvider );
		}
		else {
			//all other dimensions
			if(DimensionCoreUtils.getFormulasAllowed(dimType))
				DimensionsColumns.addFormulaCountColumn( columnProvider );
			if(InternalDimensionUtils.getSupportsAdditiveMemberProperty(dimType))
				DimensionsColumns.addRollsUpColumn( columnProvider );
		}

		// A failure reading custom properties is logged and leaves the type-specific columns
		// already added in place; any property columns added before the failure remain too.
		try{
			Collection<PropertyInterface> properties =PropertyUtilities.getCustomProperties(dimension);
			for( PropertyInterface property : properties )
				DimensionsColumns.addPropertyColumn(columnProvider,property);
		} catch(OLAPException ex) {
			DimensionsUIActivator.logError( DimensionsColumns.class, ex);
		}

		return columnProvider;
	}
	
	/**
	 * Adds one hidden column per custom property, keyed and titled by the property name, so two
	 * properties with the same name give two columns with the same ID. Double, Date and Boolean
	 * get typed value transforms; every other data type, including Integer, falls back to the
	 * plain transform.
	 */
	public static final void addPropertyColumn( IColumnProvider columnProvider, PropertyInterface property ) throws OLAPException {		
		String propertyName = property.getName();
		// The raw property name is used both as the column ID and as the untranslated header.
		ColumnDescriptor column = new ColumnDescriptor(propertyName, propertyName );
		
		//set appropriate transform based on data type.
		if( Double.class.equals( property.getDataType() ) )	{
			column.setCellValueTransform(new MemberPropertyValueTransform.NumberPropertyValueTransform( propertyName ));			
		}		
		else if( Date.class.equals( property.getDataType() ) )	{
			column.setCellValueTransform(new MemberPropertyValueTransform.DatePropertyValueTransform( propertyName ));			
		}
		else if( Boolean.class.equals( property.getDataType() ) )	{
			column.setCellValueTransform(new MemberPropertyValueTransform.BooleanPropertyValueTransform( propertyName ));			
		}
		else
			column.setCellValueTransform(new MemberPropertyValueTransform( propertyName ));
		
		column.setVisible(false);
		
		columnProvider.addColumn(column);		
	}

	/**
	 * Add generic columns used in the data locales table control to the specified IColumnProvider.
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getDataLocalesViewColumns( IColumnProvider columnProvider ) {
		// add columns
		
		// Language Column
		ColumnDescriptor column = new ColumnDescriptor( "Language", Resources.Column_DataLocales_Language_header_title() ); //$NON-NLS-1$
		column.setCellValueTransform( new ITransform() {
			@SuppressWarnings("synthetic-access")
			public Object transform(Object object) {
				if (object instanceof DataLocale) {
					DataLocale locale = (DataLocale) object;
					String language = locale.getLocale().getDisplayLanguage();
					// "Current" compares against the data locale at render time, unlike the
					// comparator constant, which is fixed at class load.
					boolean isCurrent = Util.equal( DimensionsMode.getCurrentDataLocale(), locale.getLocale() );
					boolean isDefault = locale.isDefault();
					// Both flags are checked first so a locale that is both default and current
					// shows both labels rather than just one.
					if (isDefault && isCurrent) {
						return Resources.Column_DataLocales_DefaultCurrent_fmt_txt( language );
					}
					else if (isDefault) {
						return Resources.Column_DataLocales_Default_fmt_txt( language );
					}
					else if (isCurrent) {
						return Resources.Column_DataLocales_Current_fmt_txt( language );
					}
					else {	
						return language;
					}
				}
				else {
					return null;
				}
			}
		} );
		column.setShowImage(true);
		columnProvider.addColumn( column );
		
		// Country Column
		column = new ColumnDescriptor( "Country", Resources.Column_DataLocales_CountryRegion_header_title() ); //$NON-NLS-1$
		column.setCellValueTransform( new ITransform() {
			public Object transform(Object object) {
				if (object instanceof DataLocale) {
					return ((DataLocale) object).getLocale().getDisplayCountry();
				}
				else {
					return null;
				}
			}
		} );
		columnProvider.addColumn( column );
		
		// Unlike the other views, the hashcode column here depends on developer mode, not debug
		// mode, and is added right after Id.
		if ( DeveloperUtils.isDeveloperMode() ) {
			ITransform idAdapter = new ITransform() {
				public Object transform(Object object) {
					if ( object instanceof DataLocale ) { 
						return ((DataLocale) object).getLocaleId();
					}
					else {
						return null;
					}
				}
			};
			// add column
			ColumnDescriptor idColumn = addIdColumn(columnProvider);
			// Replaces the metadata-ID transform that addIdColumn installs, because DataLocale
			// rows are identified by their locale ID.
			idColumn.setCellValueTransform( idAdapter );
			// add column
			addIdentityHashcodeColumn(columnProvider);
		}
		return columnProvider;
	}
	
	/**
	 * Add generic columns used in a cubes table control to the specified IColumnProvider.
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getCubesViewColumns( IColumnProvider columnProvider ) {
		// Cubes use exactly the dimension-types layout; any change there changes the cubes table
		// as well.
		return getDimensionTypesViewColumns( columnProvider );
	}
	
	/**
	 * Add generic columns used in the dimension properties table view the specified IColumnProvider.
	 * @param columnProvider The columnProvider to add columns to.
	 * @return The same columnProvider passed in, for chained calls.
	 */
	public static final IColumnProvider getCustomPropertiesViewColumns( IColumnProvider columnProvider ) {
		// name
		ColumnDescriptor desc = new ColumnDescriptor( PROPERTY_CODE_COLUMN, CommonResources.Column_Code_header_title() );
		desc.setCellValueTransform( new ITransform() {
			@SuppressWarnings("synthetic-access")
			public Object transform(Object object) {
				// Elements that do not adapt to PropertyInterface, and properties whose getter
				// throws, show an empty cell instead of an error.
				PropertyInterface property = CoreUtilities.adapt( PropertyInterface.class, object );
				if ( property != null ) {
					try {
						return property.getName();
					}
					catch (OLAPException ex) {
						return null;
					}
				}
				return null;
			}
		} );
		desc.setImageProvider( DimensionsUIActivator.getDefault().getImageProvider() );
		desc.setShowImage( true );
		// The weights 2, 3 and 1 make Description the widest column and Type the narrowest, with
		// Code in between and Name at the default weight.
		desc.setWeight( 2 );
		columnProvider.addColumn( desc );
		// label
		desc = new ColumnDescriptor( PROPERTY_NAME_COLUMN, CommonResources.Column_Name_header_title() );
		desc.setCellValueTransform( new ITransform() {
			@SuppressWarnings("synthetic-access")
			public Object transform(Object object) {
				PropertyInterface property = CoreUtilities.adapt( PropertyInterface.class, object );
				if ( property != null ) {
					try {
						return property.getLabel();
					}
					catch (OLAPException ex) {
						return null;
					}
				}
				return null;
			}
		} );
		columnProvider.addColumn( desc );
		// description
		desc = new ColumnDescriptor( PROPERTY_DESCRIPTION_COLUMN, CommonResources.Column_Description_header_title() );
		desc.setCellValueTransform( new ITransform() {
			@SuppressWarnings("synthetic-access")
			public Object transform(Object object) {
				PropertyInterface property = CoreUtilities.adapt( PropertyInterface.class, object );
				if ( property != null ) {
					try {
						return property.getDescription();
					}
					catch (OLAPException ex) {
						return null;
					}
				}
				return null;
			}
		} );
		desc.setWeight( 3 );
		columnProvider.addColumn( desc );
		// data type
		desc = new ColumnDescriptor( PROPERTY_TYPE_COLUMN, CommonResources.Column_Type_header_title() );
		desc.setCellValueTransform( new ITransform() {
			public Object transform(Object object) {
				PropertyInterface property = CoreUtilities.adapt( PropertyInterface.class, object );
				if ( property != null ) {
					try {
						Class dt = property.getDataType();
						// Only Boolean, Date, Double and Integer get their own label; every other
						// data type is shown as a string.
						if ( dt.equals( Boolean.class ) ) {
							return Resources.Property_Type_boolean_txt();
						}
						else if ( dt.equals( Date.class ) ) {
							return Resources.Property_Type_date_txt();
						}
						else if ( dt.equals( Double.class ) ) {
							return Resources.Property_Type_number_double_txt();
						}
						else if ( dt.equals( Integer.class ) ) {
							return Resources.Property_Type_number_integer_txt();
						}
						else {
							return Resources.Property_Type_string_txt();
						}
					}
					catch (OLAPException ex) {
						return null;
					}
				}
				return null;
			}
		} );
		desc.setWeight( 1 );
		columnProvider.addColumn( desc );

		return columnProvider;
	}
	
	/**
	 * Add an id column to the specified IColumnProvider.
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the ColumnDescriptor that was added.
	 */
	public static final ColumnDescriptor addIdColumn( IColumnProvider columnProvider ) {
		// create column
		ColumnDescriptor column = new ColumnDescriptor( "Id", "Id" ); //$NON-NLS-1$ //$NON-NLS-2$
		// Reused by the data locales view, which replaces this transform after the call.
		column.setCellValueTransform( new TransformAdapter( MetadataEntityToIDTransform.getInstance() ) );

		// add column
		columnProvider.addColumn( column );
		
		return column;
	}
	
	/**
	 * Add an identity hashcode column to the specified IColumnProvider.
	 * This is used for developer mode and debugging only.
	 * 
	 * @param columnProvider the columnProvider to add columns to.
	 * @return the ColumnDescriptor that was added.
	 */
	public static final ColumnDescriptor addIdentityHashcodeColumn( IColumnProvider columnProvider ) {
		// create column
		ColumnDescriptor column = new IdentityHashcodeColumn();

		// add column
		columnProvider.addColumn( column );
		
		return column;
	}
	
	/**
	 * Add a Code column to the specified IColumnProvider.
	 * @param columnProvider The columnProvider to add columns to.
	 * @return The ColumnDescriptor that was added.
	 */
	private static final ColumnDescriptor addCodeColumn( IColumnProvider columnProvider ) {
		// create column
		ColumnDescriptor column = new ColumnDescriptor( CODE_COLUMN, CommonResources.Column_Code_header_title() );
		column.setCellValueTransform(new CodeTransform() );
		// Marked required, so the Code column is the one every layout built here is guaranteed to
		// keep.
		column.setRequired( true );
		column.setShowImage( true );
		column.setImageProvider(DimensionsUI.getImageProvider());

		// add column
		columnProvider.addColumn( column );
		
		return column;
	}
	
	/**
	 * Add a Name column to the specified IColumnProvider.
	 * @param columnProvider The columnProvider to add columns to.
	 * @return The ColumnDescriptor that was added.
	 */
	private static final ColumnDescriptor addNameColumn( IColumnProvider columnProvider ) {
		return addNameColumn(columnProvider, true);
	}

	/**
	 * Add a Description column to the specified IColumnProvider.
	 * @param columnProvider The columnProvider to add columns to.
	 * @return The ColumnDescriptor that was added.
	 */
	private static final ColumnDescriptor addDescriptionColumn( IColumnProvider columnProvider ) {
		return addDescriptionColumn(columnProvider, true);
	}

	/**
	 * Add a Name column to the specified IColumnProvider.
	 * @param columnProvider The columnProvider to add columns to.
	 * @param currentLocaleOnly whether to return only strings in
	 * 		 the current locale
	 * @return The ColumnDescriptor that was added.
	 */
	private static final ColumnDescriptor addNameColumn( IColumnProvider columnProvider, boolean currentLocaleOnly ) {
		// add column
		ColumnDescriptor column = new ColumnDescriptor( NAME_COLUMN, CommonResources.Column_Name_header_title() );
		column.setCellValueTransform(new NameTransform( currentLocaleOnly ));
		
		// Sorting compares the transformed cell text, not the raw elements, so the sort order
		// matches what is shown, collated for the data locale captured in
		// CURRENT_DATA_LOCALE_COMPARATOR.
		column.setComparator( new TransformComparator( column.getCellValueTransform(), CURRENT_DATA_LOCALE_COMPARATOR ) );
		// Name starts hidden in every view that uses it; Description below stays visible and gets
		// twice the default weight.
		column.setVisible(false);
		columnProvider.addColumn( column );
		
		return column;
	}
	
	/**
	 * Add a Description column to the specified IColumnProvider.
	 * @param columnProvider The columnProvider to add columns to.
	 * @param currentLocaleOnly whether to return only strings in
	 * 		 the current locale
	 * @return The ColumnDescriptor that was added.
	 */
	private static final ColumnDescriptor addDescriptionColumn( IColumnProvider columnProvider, boolean currentLocaleOnly ) {
		// add column
		ColumnDescriptor column = new ColumnDescriptor( DESCRIPTION_COLUMN, CommonResources.Column_Description_header_title() );
		column.setCellValueTransform(new DescriptionTransform( currentLocaleOnly ));
		// Uses the same transform-then-collate sort as the Name column, so both text columns order
		// their values the same way.
		column.setComparator( new TransformComparator( column.getCellValueTransform(), CURRENT_DATA_LOCALE_COMPARATOR ) );
		column.setWeight( 2 );
		columnProvider.addColumn( column );
		
		return column;
	}
	
	/**
	 * Add a column showing the account type for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addAccountTypeColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "accountType", Resources.Column_AccountType_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
                
                if (object instanceof MemberInterface) {
                	try {
						// IllegalArgumentException is caught as well as OLAPException, so a member
						// with an unrecognized account type shows an empty cell instead of failing
						// the whole table render.
						return AccountType.getAccountType( (MemberInterface)object );
					} catch (OLAPException ex) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred while getting the account type for a member.", ex ); //$NON-NLS-1$
						return null;
					} catch (IllegalArgumentException ex) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred while getting the account type for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} ); 
        column.setVisible(true);
        column.setComparator( AccountType.getLabelComparator() );

        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
	
	/**
	 * Add a column showing the balance type for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addBalanceTypeColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "balanceType", Resources.Column_BalanceType_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
                if (object instanceof MemberInterface) {
                	try {
						return BalanceType.getBalanceType((MemberInterface) object);
					} catch (OLAPException ex) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred while getting the balance type for a member.", ex ); //$NON-NLS-1$
						return null;
					} catch (IllegalArgumentException ex) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred while getting the balance type for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} ); 
        column.setVisible(true);
        column.setComparator( BalanceType.getLabelComparator() );
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
	
	/**
	 * Add a column showing the exchange rate type for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addExchangeRateTypeColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "exchangeRateType", Resources.Column_ExchangeRateType_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
                if (object instanceof MemberInterface) {
                	MemberInterface acctMember = (MemberInterface)object;
                	try {
                		// A member with no exchange rate type gives null rather than throwing; the
                		// label string is returned, while the comparator set below works on
                		// labels.
                		ExchangeRateType xRateType = ExchangeRateType.getExchangeRateType(acctMember);
                		if(xRateType==null)
                			return null;
                		else
                			return xRateType.getLabel();
					} catch (OLAPException ex) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred while getting the exchange rate type for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
            }
		} ); 
        column.setVisible(true);
        column.setComparator( ExchangeRateType.getLabelComparator());
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
	
	/**
	 * Add a column showing the formula type for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addFormulaTypeColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "formulaType", Resources.Column_FormulaType_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {    
            @SuppressWarnings("synthetic-access")
			public Object transform(Object object) {                
                FormulaTargetDTO target = null;
                if( object instanceof MemberInterface ) { 
                try {
						// A member can have several formula targets; only the first one decides
						// the type shown.
						FormulaTargetDTO[] targets = OLAPUtilities.getFormulaTargets( (MemberInterface) object );
						// Only the first formula target is used
						if ( ( targets != null ) && ( targets.length > 0 ) ) {
							target = targets[0];
						}
					} catch ( OLAPException ex ) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred transforming member to formula type: " + object, ex ); //$NON-NLS-1$
					}
	            }
                else if ( object instanceof FormulaTargetDTO ) {
                	target = (FormulaTargetDTO)object;
                }
				if ( target != null ) {
					int formulaType = target.getFormulaType();
					// Formula types other than these three show an empty cell.
					if ( FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS == formulaType ) {
						return Resources.FormulaType_Reporting_txt();
					}
					else if ( FormulaTargetDTO.FORMULA_TYPE_LEAF == formulaType ) {
						return Resources.FormulaType_Modeling_txt();
					}
					else if ( FormulaTargetDTO.FORMULA_TYPE_PROVISIONAL_MEMBERS == formulaType ) {
						return Resources.FormulaType_Driver_txt();
					}
				}
				return null;
			}
		} ); 
        column.setVisible(true);
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}

	/**
	 * Add a column showing the count of formulas for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addFormulaCountColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "formulaCount", Resources.Column_FormulaCount_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {            
			public Object transform(Object object) { 
                if( object instanceof MemberInterface ) {
                	MemberInterface member = (MemberInterface) object;
                	try {
						FormulaTargetDTO[] targets = OLAPUtilities.getFormulaTargets( member );
						if ( ( targets != null ) && ( targets.length > 0 ) ) {
							// Zero targets give null, not 0, so members without formulas show a
							// blank cell.
							return new Integer( targets.length );
						}
					} catch ( OLAPException ex ) {
						DimensionsUIActivator.logWarning( this.getClass(), "Unable to get the formulas for member: " + member, ex ); //$NON-NLS-1$
					}
                }
				return null;
			}
		} ); 
        column.setVisible( false );
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
	
	/**
	 * Add a column showing the rolls up value for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addRollsUpColumn( IColumnProvider columnProvider ) {
		// create column
		ColumnDescriptor column = new ColumnDescriptor( "rollsUp", Resources.Column_RollsUp_header_title() ); //$NON-NLS-1$
		column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
                if (object instanceof MemberInterface) {
                	try {
                		MemberInterface member = (MemberInterface) object;
                		// The additive flag is shown as the localized yes or no text, not as a
                		// boolean, so sorting this column is by that text.
                		boolean additive = MemberHelper.isAdditive(member);
						return additive ? com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getYesTxt() : 
							com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getNoTxt();
					} catch (OLAPException ex) {
						DimensionsCoreActivator.logWarning( this.getClass(), "An error occurred while getting the additive property for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} );
		column.setVisible( false );
		columnProvider.addColumn( column );
		return column;
	}
	
	/**
	 * Add a column showing the intercompany type for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addIntercompanyColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "intercompany", Resources.Column_Intercompany_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
                if (object instanceof MemberInterface) {
                	try {
						return IntercompanyType.getIntercompanyType( (MemberInterface) object);
					} catch (OLAPException ex) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred while getting the intercompany type for a member.", ex ); //$NON-NLS-1$
						return null;
					} catch (IllegalArgumentException ex) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred while getting the intercompany type for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} ); 
        column.setVisible(false);
        column.setComparator( IntercompanyType.getLabelComparator() );
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
	
	/**
	 * Add a column showing the reporting entity for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addReportingEntityColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "reportingEntity", Resources.Column_ReportingEntity_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
            	if (object instanceof MemberInterface) {
                	try {
                		ReportingEntityType reType = ReportingEntityType.getReportingEntityType((MemberInterface) object);
                		return reType;
                	} catch (OLAPException ex) {
						DimensionsUIActivator.logWarning( this.getClass(), "An error occurred while getting the reporting entity value for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} ); 
        column.setVisible(true);
        column.setComparator( ReportingEntityType.getLabelComparator() );
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
	
	
	
	/**
	 * Add a column showing the functional currency for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addFunctionalCurrencyColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "functionalCurrency", Resources.Column_FunctionalCurrency_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
            	if (object instanceof MemberInterface) {
                	try {
                		MemberInterface member = DimensionCoreUtils.getFunctionalCurrency((MemberInterface) object);
						return member != null ? member.getName() : null;
					} catch (OLAPException ex) {
						// This warning passes the transform instance and no exception, so the
						// cause of the failure is not logged.
						DimensionsCoreActivator.logWarning( this, "An error occurred while getting the functional currency for a member." ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} ); 
        column.setVisible(true);
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}	
	
	/**
	 * Add a column showing the period type name for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addPeriodTypeColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "periodType", CommonResources.Column_PeriodType_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
                if (object instanceof MemberInterface) {
                	try {
                		MemberInterface member = (MemberInterface) object;
                		PeriodTypeName periodType = TimeMemberProperties.getPeriodType(member);
						// This dereferences getPeriodType's result without a null check, so a null
						// period type would throw NullPointerException instead of leaving the cell
						// empty.
						return periodType.getLabel();
					} catch (OLAPException ex) {
						DimensionsCoreActivator.logWarning( this.getClass(), "An error occurred while getting the period type for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} ); 
        column.setVisible(true);
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
	
	/**
	 * Add a column showing the start date for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addStartDateColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "startDate", Resources.Column_StartDate_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
            	if (object instanceof MemberInterface) {
                	try {
                		MemberInterface member = (MemberInterface) object;
                		Date date = TimeMemberProperties.getStartDate(member);
						// Dates are turned into strings here, so any sort on this column follows
						// the formatted text rather than date order.
						return DateTimeToStringTransform.DATE.transform( date );
					} catch (OLAPException ex) {
						DimensionsCoreActivator.logWarning( this.getClass(), "An error occurred while getting the start date for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} ); 
        column.setVisible(true);
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
	
	/**
	 * Add a column showing the end date for a member.
	 * @param columnProvider the provider to add to.
	 * @return the descriptor for the column. 
	 */
	private static final ColumnDescriptor addEndDateColumn( IColumnProvider columnProvider ) {
		ColumnDescriptor column = new ColumnDescriptor( "endDate", Resources.Column_EndDate_header_title() ); //$NON-NLS-1$
        column.setCellValueTransform( new ITransform() {
            public Object transform(Object object) {
            	if (object instanceof MemberInterface) {
                	try {
                		MemberInterface member = (MemberInterface) object;
                		Date date = TimeMemberProperties.getEndDate(member);
						return DateTimeToStringTransform.DATE.transform( date );
					} catch (OLAPException ex) {
						DimensionsCoreActivator.logWarning( this.getClass(), "An error occurred while getting the end date for a member.", ex ); //$NON-NLS-1$
						return null;
					}
                }
                else {
                	return null;
                }
			}
		} ); 
        column.setVisible(true);
        // add column
        columnProvider.addColumn( column );
        
        return column;
	}
}
