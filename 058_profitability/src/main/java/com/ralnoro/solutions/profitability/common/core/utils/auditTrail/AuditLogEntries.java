/*
 * Turns a domain object and an action code into a formatted audit message and hands it to an
 * AuditLogService. Callers use one of two addAuditLogEntry overloads. Each lazily creates the
 * service, copies the action, the model or rule name, and either a table or a file name into
 * static fields, then dispatches on the object's runtime type to one trail method per kind of
 * object. Each trail method passes the model to the service, switches on the action code, builds
 * text from Resources message keys, and sometimes fills AuditLogDetails before logging. All state
 * is static and outlives the call, so the import/export report and the exception type must be set
 * through their setters before the call that should use them, and they stay in place for later
 * calls.
 */
package com.ralnoro.solutions.profitability.common.core.utils.auditTrail;

import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.AuditLogService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;
import com.ralnoro.solutions.profitability.common.core.utils.AuditLogDetails;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Static-only utility. The fields below are written by each entry call and read by the trail
 * method it dispatches to, instead of being passed as parameters.
 */
public final class AuditLogEntries
{

   /**
    * Model the current entry belongs to. It is set by generateAuditTrail for most object kinds,
    * but left unchanged for transaction tables, for an AssignmentRule without a table group, and
    * for a null object, so those paths see whatever model an earlier call left here.
    */
   private static Model model = null;

   /**
    * Action code of the current call, read by every trail switch. The copy and delete-all branches
    * overwrite it with 1 or 3 before logging, and the next entry call replaces it again.
    */
   private static int action;

   /**
    * Only the file overload writes this. After one file call with a non-empty name it stays
    * non-empty, so the import/export branches keep choosing the file text even for later
    * table-based calls.
    */
   private static String srcFileName = "";

   /**
    * Caller-supplied model or rule name. It is passed to the service as the model name, used as a
    * fallback name in modelAuditTrail when model is null, and used as the target name in the
    * assignment rule copy message.
    */
   private static String modelOrRuleName = "";

   /**
    * Created on the first entry call from ServerConnection.getServer() and reused by every later
    * call.
    */
   private static AuditLogService auditService = null;

   /**
    * Only the table overload writes this. The import/export branches read its library name and
    * table name whenever srcFileName is empty, so it must be non-null on that path.
    */
   private static PhysicalTable srcOrTargetTable = null;

   /**
    * Optional import/export counts; while it is null the bracketed count summary is skipped.
    * Nothing here clears it, so it applies to later import and export calls until the setter is
    * called again.
    */
   private static ImportExportReport report = null;

   /**
    * Outcome flag read only by the model import, export and calculate branches. Any value other
    * than 1, 2 or 3, including the initial 0, adds no outcome note, and the value is not reset
    * after use.
    */
   private static int operationExceptionType = 0;

   /**
    * Platform line separator, read once. Several trails call System.getProperty directly instead,
    * which yields the same text.
    */
   private static final String NEWLINE = System.getProperty( "line.separator" );

   /**
    * Must be called before the import or export entry call it describes. Passing null removes the
    * count summary from later import/export messages.
    */
   public static void setImportExportReport( ImportExportReport _report )
   {
      report = _report;
   }

   /**
    * Set this before a model import, export or calculate entry. The value remains in effect for
    * every later such call until it is changed.
    */
   public static void setExceptionType( int type )
   {
      operationExceptionType = type;
   }

   /**
    * Table overload: records the table used by import/export text and leaves srcFileName as the
    * last file call set it.
    */
   public static void addAuditLogEntry( Object object2BLogged, int action2Perform, String modelName, PhysicalTable table ) throws ProfitabilityManagementException
   {
      // Because creation is lazy, the first call needs ServerConnection.getServer() to be usable;
      // later calls skip this.
      if ( auditService == null )
      {
         auditService = new AuditLogService( ServerConnection.getServer() );
      }
      // These fields must be assigned before dispatch because the trail methods read them rather
      // than receiving parameters.
      action = action2Perform;
      modelOrRuleName = modelName;
      srcOrTargetTable = table;
      generateAuditTrail( object2BLogged );
   }

   /**
    * File overload: records the file name and leaves srcOrTargetTable untouched. An empty fileName
    * makes the import/export branches fall back to the table, which must then have been set by an
    * earlier table call.
    */
   public static void addAuditLogEntry( Object object2BLogged, int action2Perform, String modelName, String fileName ) throws ProfitabilityManagementException
   {
      if ( auditService == null )
      {
         auditService = new AuditLogService( ServerConnection.getServer() );
      }
      action = action2Perform;
      modelOrRuleName = modelName;
      srcFileName = fileName;
      generateAuditTrail( object2BLogged );
   }

   /**
    * Chooses a trail from the runtime type, tested in the order below; the first matching branch
    * of the chain runs. An object of none of the listed types logs nothing.
    */
   private static void generateAuditTrail( Object object2BLogged ) throws ProfitabilityManagementException
   {
      if ( object2BLogged instanceof Model )
      {
         model = (Model) object2BLogged;
         modelAuditTrail();
      }
      else if ( object2BLogged instanceof BehaviorAssignment )
      {
         model = ((BehaviorAssignment)object2BLogged).getModel();
         behaviorAssignmentAuditTrail( (BehaviorAssignment) object2BLogged );
      }
      else if ( object2BLogged instanceof AssignmentRule )
      {
         // The model is taken only when a table group exists; otherwise the model from a previous
         // call stays in the field.
         if ( ((AssignmentRule) object2BLogged).getTableGroup() != null )
         {
            model = ((AssignmentRule) object2BLogged).getTableGroup().getModel();
         }
         assignmentRuleAuditTrail( (AssignmentRule) object2BLogged );
      }
      else if ( object2BLogged instanceof TransactionTableGroup )
      {
         model = ((TransactionTableGroup) object2BLogged).getModel();
         transactionTableGroupAuditTrail( (TransactionTableGroup) object2BLogged );
      }
      else if ( object2BLogged instanceof java.util.Collection )
      {
         // the table group of the first TransactionTable found is used for the whole collection
         Iterator iter = ((java.util.Collection) object2BLogged).iterator();
         // Elements before the first TransactionTable are skipped, but the whole collection is
         // passed on, and the trail casts every element to TransactionTable. An empty collection,
         // or one with no TransactionTable, logs nothing.
         while ( iter.hasNext() )
         {
            Object element = iter.next();
            if ( element instanceof TransactionTable )
            {
               TransactionTable transTable = (TransactionTable) element;
               transactionTableAuditTrail( ((java.util.Collection) object2BLogged), transTable.getTableGroup() );
               break;
            }
         }
      }
      else if ( object2BLogged instanceof TransactionTable )
      {
         // A single table is wrapped in a one-element list so that it shares the collection trail.
         // The model field is not updated here because that trail reads the model from the table
         // group.
         TransactionTable transTable = (TransactionTable) object2BLogged;
         Collection tables = new ArrayList();
         tables.add( transTable );
         transactionTableAuditTrail( tables, transTable.getTableGroup() );
      }
      else if ( object2BLogged instanceof SummaryReport )
      {
         model = ((SummaryReport) object2BLogged).getModel();
         summaryReportAuditTrail( (SummaryReport) object2BLogged );
      }
      else if ( object2BLogged instanceof DetailReport )
      {
         model = ((DetailReport) object2BLogged).getModel();
         detailReportAuditTrail( (DetailReport) object2BLogged );
      }
      else if ( object2BLogged instanceof ReportHierarchy )
      {
         model = ((ReportHierarchy) object2BLogged).getModel();
         reportHierarchyAuditTrail( (ReportHierarchy) object2BLogged );
      }
      // This test begins a separate if chain, so it is evaluated after the chain above has run.
      // Its null branch sends a null object to modelAuditTrail, which then uses the model and name
      // already in the fields.
      if ( object2BLogged instanceof ReportLayout )
      {
         // The layout must have a report hierarchy; that hierarchy's model becomes the entry's
         // model.
         model = ((ReportLayout) object2BLogged).getReportHierarchy().getModel();
         reportLayoutAuditTrail( (ReportLayout) object2BLogged );
      }
      else if ( object2BLogged == null )
      {
         modelAuditTrail();
      }
   }

   /**
    * Logs report layout create, update and delete; any other action code logs nothing.
    */
   private static void reportLayoutAuditTrail( ReportLayout reportlayout )
         throws ProfitabilityManagementException
   {
      String auditMessage = "";
      auditService.setModel( model );
      auditService.setModelName( modelOrRuleName );

      switch ( action )
      {
         case 1: // create
            // The create text takes the layout name and its hierarchy name and ends with a line
            // separator.
            auditMessage =
                  MessageFormat.format(
                        Resources.getString( "Audit.ReportLayout.Create.fmt" ) + System.getProperty( "line.separator" ),
                        new Object[] { reportlayout.getName(), reportlayout.getReportHierarchy().getName() } );

            // Details are cleared, given one row naming the layout's storage as library.table, and
            // then accumulated before the entry is added. This clear, fill, accumulate, log order
            // is kept in each trail that fills details.
            AuditLogDetails.clearDetails();
            AuditLogDetails.setPropertyNamesAndValues(
                  Resources.getString( "Audit.ReportHierarchy.Create.Details.TableName.txt" ),
                  reportlayout.getLibrefName() + "." + reportlayout.getSasTableName(), "", "" );
            AuditLogDetails.accumulateDetails();

            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 2: // update
            auditMessage =
                  MessageFormat.format(
                        Resources.getString( "Audit.ReportLayout.Update.fmt" ) + System.getProperty( "line.separator" ),
                        new Object[] { reportlayout.getName() } );
            // Update and delete log only the layout name, with no detail rows.
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 3: // delete
            auditMessage =
                  MessageFormat.format(
                        Resources.getString( "Audit.ReportLayout.Delete.fmt" ) + System.getProperty( "line.separator" ),
                        new Object[] { reportlayout.getName() } );

            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         default:
            break;
      }
   }

   /**
    * Logs report hierarchy create, update and delete, each keyed by the hierarchy name.
    */
   private static void reportHierarchyAuditTrail( ReportHierarchy reporthierarchy )
         throws ProfitabilityManagementException
   {
      String auditMessage = "";
      auditService.setModel( model );
      auditService.setModelName( modelOrRuleName );

      switch ( action )
      {
         case 1: // create
            auditMessage =
                  MessageFormat.format(
                        Resources.getString( "Audit.ReportHierarchy.Create.fmt" ) + System.getProperty( "line.separator" ),
                        new Object[] { reporthierarchy.getName() } );

            AuditLogDetails.clearDetails();
            // The detail row is built as libref.name from the dimension table, so create needs a
            // non-null dimension table.
            AuditLogDetails.setPropertyNamesAndValues(
                  Resources.getString( "Audit.ReportHierarchy.Create.Details.TableName.txt" ),
                  reporthierarchy.getDimensionTable().getLibrefName() + "."
                        + reporthierarchy.getDimensionTable().getName(), "", "" );
            AuditLogDetails.accumulateDetails();

            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 2: // update
            auditMessage =
                  MessageFormat.format(
                        Resources.getString( "Audit.ReportHierarchy.Update.fmt" ) + System.getProperty( "line.separator" ),
                        new Object[] { reporthierarchy.getName() } );
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 3: // delete
            auditMessage =
                  MessageFormat.format(
                        Resources.getString( "Audit.ReportHierarchy.Delete.fmt" ) + System.getProperty( "line.separator" ),
                        new Object[] { reporthierarchy.getName() } );

            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         default:
            break;
      }
   }

   /**
    * Create logs the report's column together with a detail list. Update and delete log only the
    * column value, and unlike create their text gets no trailing line separator.
    */
   private synchronized static void detailReportAuditTrail( DetailReport detailReport ) throws ProfitabilityManagementException
   {
      String auditMessage = "";
      auditService.setModel( model );
      auditService.setModelName( modelOrRuleName );

      switch ( action )
      {
         case 1: // create
         {
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Create.DetailReport.Message.fmt" ) + System.getProperty( "line.separator" ), new Object[] { detailReport.getColumn() } );

            AuditLogDetails.clearDetails();
            // The first row pairs the hierarchy name and the layout name; both objects must be
            // non-null.
            AuditLogDetails.setPropertyNamesAndValues( Resources.getString( "Audit.DetailReport.Details.Reporthierarchy.txt" ), detailReport.getReportHierarchy().getName(), Resources.getString( "Audit.DetailReport.Details.Reportlayout.txt" ), detailReport.getReportLayout().getName() );
            final Set usedReportDimLevels = detailReport.getDimensionLevels();
            // Adds one row per dimension level, giving its dimension table and level name, in the
            // set's iteration order.
            for ( final Iterator dimensionLevelIterator = usedReportDimLevels.iterator(); dimensionLevelIterator.hasNext(); )
            {
               final ReportDimensionLevel dimensionLevel = (ReportDimensionLevel)dimensionLevelIterator.next();
               AuditLogDetails.setPropertyNamesAndValues( Resources.getString( "Audit.DetailReport.Details.Dimensions.txt" ), dimensionLevel.getDimensionTableName(), Resources.getString( "Audit.DetailReport.Details.Dimension.Level.txt" ), dimensionLevel.getName() );
            }
            final Set measuresUsed = detailReport.getMeasures();
            // Adds one row per measure, leaving the second name/value pair empty.
            for ( final Iterator measureIterator = measuresUsed.iterator(); measureIterator.hasNext(); )
            {
               final ReportMeasure measure = (ReportMeasure)measureIterator.next();
               AuditLogDetails.setPropertyNamesAndValues( Resources.getString( "Audit.DetailReport.Details.Measures.txt" ), measure.getMeasureName(), "", "" );
            }

            AuditLogDetails.accumulateDetails();

            // The detail rows are accumulated just above, so this entry is added after them.
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         }
         case 2: // update
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Update.DetailReport.Message.fmt" ), new Object[] { detailReport.getColumn() } );
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 3: // delete
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Delete.DetailReport.Message.fmt" ), new Object[] { detailReport.getColumn() } );
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         default:
            break;
      }
   }

   /**
    * Same structure as detailReportAuditTrail, but keyed by report name and with an extra cube
    * build action. The model name is not passed to the service in this method.
    */
   private synchronized static void summaryReportAuditTrail( SummaryReport summaryReport ) throws ProfitabilityManagementException
   {
      String auditMessage = "";
      auditService.setModel( model );

      switch ( action )
      {
         case 1: // create
         {
            // The create text formats the report name and ends with a line separator.
            auditMessage = MessageFormat.format( Resources.getString( "Audit.New.SummaryReport.Message.fmt" ) + System.getProperty( "line.separator" ), new Object[] { summaryReport.getName() } );

            AuditLogDetails.clearDetails();
            AuditLogDetails.setPropertyNamesAndValues( Resources.getString( "Audit.DetailReport.Details.Reporthierarchy.txt" ), summaryReport.getReportHierarchy().getName(), Resources.getString( "Audit.DetailReport.Details.Reportlayout.txt" ), summaryReport.getReportLayout().getName() );
            final Set usedReportDimLevels = summaryReport.getDimensionLevels();
            for ( final Iterator dimensionLevelIterator = usedReportDimLevels.iterator(); dimensionLevelIterator.hasNext(); )
            {
               final ReportDimensionLevel dimensionLevel = (ReportDimensionLevel)dimensionLevelIterator.next();
               AuditLogDetails.setPropertyNamesAndValues( Resources.getString( "Audit.DetailReport.Details.Dimensions.txt" ), dimensionLevel.getDimensionTableName(), Resources.getString( "Audit.DetailReport.Details.Dimension.Level.txt" ), dimensionLevel.getName() );
            }
            final Set measuresUsed = summaryReport.getMeasures();
            for ( final Iterator measureIterator = measuresUsed.iterator(); measureIterator.hasNext(); )
            {
               final ReportMeasure measure = (ReportMeasure)measureIterator.next();
               AuditLogDetails.setPropertyNamesAndValues( Resources.getString( "Audit.DetailReport.Details.Measures.txt" ), measure.getMeasureName(), "", "" );
            }

            AuditLogDetails.accumulateDetails();

            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         }
         case 2: // update
            // Update and delete log only the report name, with no trailing separator and no detail
            // rows.
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Update.SummaryReport.Message.fmt" ), new Object[] { summaryReport.getName() } );
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 3: // delete
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Delete.SummaryReport.Message.fmt" ), new Object[] { summaryReport.getName() } );
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         // Cube build clears the details without adding any rows, and it uses the two-argument
         // addAuditLogEntry.
         case 6: // cube build
            AuditLogDetails.clearDetails();
            auditMessage = MessageFormat.format( Resources.getString( "Audit.New.Cube.SummaryReport.Message.fmt" ), new Object[] { summaryReport.getName() } );
            auditService.addAuditLogEntry( auditMessage, action );

            break;
         default:
            break;
      }
   }

   /**
    * Builds assignment rule messages. Create, delete and copy share one layout: a headline, a
    * newline, an opening bracket, tab-indented selection criteria and driver formula lines, and a
    * closing bracket. Import and export describe a file or table plus optional counts.
    */
   @SuppressWarnings( "unchecked" )
   private synchronized static void assignmentRuleAuditTrail( AssignmentRule assignmentRule ) throws ProfitabilityManagementException
   {
      String auditMessage = ""; //$NON-NLS-1$
      auditService.setModel( model );
      auditService.setModelName( modelOrRuleName );
      StringBuilder messageBuffer = new StringBuilder();
      String value;

      switch ( action )
      {
         case 1: // create
         {
            // The headline needs a non-null table group, because its name is the second format
            // argument.
            messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.NewAssignmentRule.Message.fmt" ), assignmentRule.getName(), assignmentRule.getTableGroup().getName() ) );
            messageBuffer.append( NEWLINE );
            messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$
            // getSelectionCriteria must return a non-null value, because its length is read next.
            value = assignmentRule.getSelectionCriteria();

            // Long text is cut when it is over 500 characters: the first 385 are kept and the
            // marker is appended. For example, 600 characters become 385 + 5 = 390; text of
            // exactly 500 characters stays whole.
            if ( value.length() > 500 )
            {
               value = value.substring( 0, 385 ) + "(...)"; //$NON-NLS-1$ 
            }
            // Create reuses the delete detail keys for both the criteria line and the formula
            // line.
            messageBuffer.append( "\t" + MessageFormat.format( Resources.getString( "Audit.Delete.AssignmentRule.Details.SelectionCriteria.fmt" ), new Object[] { value } ) ); //$NON-NLS-1$
            messageBuffer.append( NEWLINE );
            value = assignmentRule.getDriverFormula();
            if ( value.length() > 500 )
            {
               value = value.substring( 0, 385 ) + "(...)"; //$NON-NLS-1$ 
            }
            messageBuffer.append( "\t" + MessageFormat.format( Resources.getString( "Audit.Delete.AssignmentRule.Details.DriverFormula.fmt" ), new Object[] { value } ) ); //$NON-NLS-1$
            messageBuffer.append( NEWLINE );
            messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$
            // Create passes false as the third argument, while delete below passes true; neither
            // fills AuditLogDetails.
            auditService.addAuditLogEntry( messageBuffer.toString(), action, false );
            break;
         }
         case 2: // update
            // Update logs only the rule name.
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Update.AssignmentRule.Message.fmt" ), assignmentRule.getName() ); //$NON-NLS-1$
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 3: // delete
         {
            // The delete layout is identical to create apart from the headline key and the third
            // argument passed to the service.
            messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Delete.AssignmentRule.Message.fmt" ), assignmentRule.getName(), assignmentRule.getTableGroup().getName() ) );
            messageBuffer.append( NEWLINE );
            messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$
            value = assignmentRule.getSelectionCriteria();
            if ( value.length() > 500 )
            {
               value = value.substring( 0, 385 ) + "(...)"; //$NON-NLS-1$ 
            }
            messageBuffer.append( "\t" + MessageFormat.format( Resources.getString( "Audit.Delete.AssignmentRule.Details.SelectionCriteria.fmt" ), new Object[] { value } ) ); //$NON-NLS-1$
            messageBuffer.append( NEWLINE );
            value = assignmentRule.getDriverFormula();
            if ( value.length() > 500 )
            {
               value = value.substring( 0, 385 ) + "(...)"; //$NON-NLS-1$ 
            }
            messageBuffer.append( "\t" + MessageFormat.format( Resources.getString( "Audit.Delete.AssignmentRule.Details.DriverFormula.fmt" ), new Object[] { value } ) ); //$NON-NLS-1$
            messageBuffer.append( NEWLINE );
            messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$
            auditService.addAuditLogEntry( messageBuffer.toString(), action, true );
            break;
         }
         case 4: // import
         {
            messageBuffer.append( Resources.getString( "Audit.Import.AssignmentRule.Message.fmt" ) ); //$NON-NLS-1$

            // Names a source file when srcFileName is non-empty; otherwise it names the source
            // table by library and table name.
            if ( srcFileName.length() > 0 )
            {

               messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Import.Source.File.Name.fmt" ), new Object[] { srcFileName } ) ); //$NON-NLS-1$
            }
            else
            {
               String srcLibraryRef = srcOrTargetTable.getSasLibrary().getName();
               String srcTableName = srcOrTargetTable.getName();
               messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Import.Source.Table.Name.fmt" ), new Object[] { srcLibraryRef, srcTableName } ) ); //$NON-NLS-1$
            }
            // The success count and the failure count are each added only when above zero. A
            // report with 3 successes and 0 failures shows only the success line inside the
            // brackets, and one with 0 and 0 shows empty brackets.
            if ( report != null )
            {
               messageBuffer.append( NEWLINE );
               messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$
               if ( report.getTotalSuccess() > 0 )
               {
                  String successMsg = MessageFormat.format( Resources.getString( "Audit.Import.Rules.Success.Details.Summary.fmt" ), new Object[] { new Integer( report.getTotalSuccess() ) } ); //$NON-NLS-1$
                  messageBuffer.append( successMsg );
               }
               if ( report.getTotalFail() > 0 )
               {
                  String successMsg = MessageFormat.format( Resources.getString( "Audit.Import.Rules.Failures.Details.Summary.fmt" ), new Object[] { new Integer( report.getTotalFail() ) } ); //$NON-NLS-1$
                  messageBuffer.append( successMsg );
               }
               messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
            }
            auditService.addAuditLogEntry( messageBuffer.toString(), action, false );
            break;
         }
         case 5: // export
         {
            // Export mirrors import but uses the target keys, and its counts use the export
            // summary keys.
            messageBuffer.append( Resources.getString( "Audit.Export.AssignmentRule.Message.fmt" ) ); //$NON-NLS-1$
            if ( srcFileName.length() > 0 )
            {

               messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Import.Target.File.Name.fmt" ), new Object[] { srcFileName } ) ); //$NON-NLS-1$
            }
            else
            {
               // On export the table is the destination; its library name and table name fill the
               // target key.
               String srcLibraryRef = srcOrTargetTable.getSasLibrary().getName();
               String srcTableName = srcOrTargetTable.getName();
               messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Import.Target.Table.Name.fmt" ), new Object[] { srcLibraryRef, srcTableName } ) ); //$NON-NLS-1$
            }
            if ( report != null )
            {
               messageBuffer.append( NEWLINE );
               messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$
               if ( report.getTotalSuccess() > 0 )
               {
                  String successMsg = MessageFormat.format( Resources.getString( "Audit.Export.Rules.Success.Details.Summary.fmt" ), new Object[] { new Integer( report.getTotalSuccess() ) } ); //$NON-NLS-1$
                  messageBuffer.append( successMsg );
               }
               if ( report.getTotalFail() > 0 )
               {
                  String successMsg = MessageFormat.format( Resources.getString( "Audit.Export.Rules.Failures.Details.Summary.fmt" ), new Object[] { new Integer( report.getTotalFail() ) } ); //$NON-NLS-1$
                  messageBuffer.append( successMsg );
               }
               messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
            }
            auditService.addAuditLogEntry( messageBuffer.toString(), action, false );
            break;
         }
         // Copy logs the full criteria and formula without the 500-character cut, and names
         // modelOrRuleName as the place the rule was copied to.
         case 10: // copy
         {
            messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Copy.AssignmentRule.Message.fmt" ), assignmentRule.getName(), modelOrRuleName, assignmentRule.getTableGroup().getName() ) );
            messageBuffer.append( NEWLINE );
            messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$

            messageBuffer.append( "\t" + MessageFormat.format( Resources.getString( "Audit.Delete.AssignmentRule.Details.SelectionCriteria.fmt" ), new Object[] { assignmentRule.getSelectionCriteria() } ) ); //$NON-NLS-1$
            messageBuffer.append( NEWLINE );

            messageBuffer.append( "\t" + MessageFormat.format( Resources.getString( "Audit.Delete.AssignmentRule.Details.DriverFormula.fmt" ), new Object[] { assignmentRule.getDriverFormula() } ) ); //$NON-NLS-1$
            messageBuffer.append( NEWLINE );
            messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$

            /*
               The following action value must be corrected. If you copy an assignment rule, it creates a new one, therefore
               it has an action of create.
            */
            action = 1;

            // The two-argument addAuditLogEntry is used here, so no third argument is passed.
            auditService.addAuditLogEntry( messageBuffer.toString(), action );
            break;
         }
         // Delete all is logged under code 3 with fixed text and no rule details.
         case 11: // delete all
            action = 3;
            auditMessage = Resources.getString( "Audit.Delete.All.AssignmentRules.Message.txt" ); //$NON-NLS-1$
            auditService.addAuditLogEntry( auditMessage, action, false );
            break;
         default:
            break;
      }
   }

   /**
    * Trail for one or more transaction tables that share tableGroup. The model comes from the
    * group rather than from the model field, so tableGroup must be non-null.
    */
   @SuppressWarnings( "unchecked" )
   private synchronized static void transactionTableAuditTrail( Collection tables, TransactionTableGroup tableGroup ) throws ProfitabilityManagementException
   {
      String auditMessage = ""; //$NON-NLS-1$
      auditService.setModel( tableGroup.getModel() );
      auditService.setModelName( modelOrRuleName );

      switch ( action )
      {
         case 1: // create
         {
            // Create writes one heading for the group, then one line per table with its name and
            // period description, then a closing bracket and a newline.
            StringBuffer buffer = new StringBuffer();
            buffer.append( MessageFormat.format( Resources.getString( "Audit.NewTransactionTable.Message.fmt" ), tableGroup.getName() ) );
            buffer.append( NEWLINE );

            Iterator iter = tables.iterator();
            while ( iter.hasNext() )
            {
               final TransactionTable element = (TransactionTable) iter.next();
               final String message = MessageFormat.format( Resources.getString( "Audit.NewTransactionTable.Message.TransactionTableName.fmt" ), element.getName(), element.getPeriodDescription() );
               buffer.append( message );
               buffer.append( NEWLINE );
            }
            buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) + NEWLINE ); //$NON-NLS-1$
            auditService.addAuditLogEntry( buffer.toString(), action, false );
            break;
         }
         case 2: // update
         {
            // Each pass overwrites auditMessage, so the entry names only the last table; an empty
            // collection logs an empty message.
            Iterator iter = tables.iterator();
            while ( iter.hasNext() )
            {
               final TransactionTable element = (TransactionTable) iter.next();
               auditMessage = MessageFormat.format( Resources.getString( "Audit.UpdateTransactionTable.Message.fmt" ), element.getName() );
            }
            auditService.addAuditLogEntry( auditMessage, action );
            break;
         }
         case 3: // delete
         {
            // Delete adds a period row and a library row for every table, while the message keeps
            // only the last table's name.
            AuditLogDetails.clearDetails();
            Iterator iter = tables.iterator();
            while ( iter.hasNext() )
            {
               final TransactionTable element = (TransactionTable) iter.next();
               auditMessage = MessageFormat.format( Resources.getString( "Audit.DeleteTransactionTable.Message.fmt" ), element.getName(), tableGroup.getName() );
               AuditLogDetails.setPropertyNameAndValues( Resources.getString( "Audit.TransactionTable.Details.Period.txt" ), element.getPeriodDescription() );
               AuditLogDetails.setPropertyNameAndValues( Resources.getString( "Audit.TransactionTable.Details.Library.txt" ), element.getLibrefName() );
            }
            AuditLogDetails.accumulateDetails();

            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         }
         default:
            break;
      }
   }

   /**
    * Transaction table group trail. Create lists the columns that link to a dimension table inside
    * brackets and embeds that block as the second argument of the headline format.
    */
   private synchronized static void transactionTableGroupAuditTrail( TransactionTableGroup tableGroup ) throws ProfitabilityManagementException
   {
      String auditMessage = ""; //$NON-NLS-1$
      auditService.setModel( model );
      auditService.setModelName( modelOrRuleName );

      switch ( action )
      {
         case 1: // create
         {
            StringBuffer columns = new StringBuffer();
            columns.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) + NEWLINE ); //$NON-NLS-1$
            Iterator iColumn = tableGroup.getColumns().iterator();

            while ( iColumn.hasNext() )
            {
               TransactionTableColumn column = (TransactionTableColumn) iColumn.next();
               // Columns without a dimension table are left out of the list; if none have one, the
               // block holds only the brackets and a newline.
               if ( column.getDimensionTable() != null )
               {
                  columns.append( MessageFormat.format( Resources.getString( "Audit.New.TransactionTableGroup.Columns.Message.fmt" ),
                        column.getSasColumnName(), column.getDimensionTable().getSasTableName() ) );
                  columns.append( NEWLINE );
               }
            }

            columns.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$

            auditMessage = MessageFormat.format( Resources.getString( "Audit.NewTransactionTableGroup.Message.fmt" ), 
                  tableGroup.getName(), columns.toString() );
            auditService.addAuditLogEntry( auditMessage, action, false );
            break;
         }
         case 2: // update
         {
            // Update logs only the group name and passes true as the third argument.
            auditMessage = MessageFormat.format( Resources.getString( "Audit.UpdateTransactionTableGroup.Message.fmt" ), tableGroup.getName() );
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         }
         case 3: // delete
         {
            auditMessage = MessageFormat.format( Resources.getString( "Audit.DeleteTransactionTableGroup.Message.fmt" ), tableGroup.getName() );
            // Delete uses the two-argument addAuditLogEntry, unlike update.
            auditService.addAuditLogEntry( auditMessage, action );
            break;
         }
         default:
            break;
      }
   }

   /**
    * Behavior assignment trail. Create and delete name the behavior and its rule, while update
    * names only the behavior. Import and export follow the same file-or-table plus count-summary
    * pattern as the assignment rule trail.
    */
   private synchronized static void behaviorAssignmentAuditTrail( BehaviorAssignment behaviorAssignment )
         throws ProfitabilityManagementException
   {
      String auditMessage = ""; //$NON-NLS-1$
      auditService.setModel( model );
      auditService.setModelName( modelOrRuleName );
      StringBuilder messageBuffer = new StringBuilder();

      switch ( action )
      {
         case 1: // create
            // getRule() must be non-null, because create formats the rule's name.
            auditMessage = MessageFormat.format( Resources.getString( "Audit.BehaviorAssociation.New.Message.fmt" ), new Object[] { behaviorAssignment.getBehaviorName(), behaviorAssignment.getRule().getName() } );
            auditService.addAuditLogEntry( auditMessage, action, false );
            break;
         case 2: // update
            auditMessage = MessageFormat.format( Resources.getString( "Audit.BehaviorAssociation.Update.Message.fmt" ), new Object[] { behaviorAssignment.getBehaviorName() } );
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 3: // delete
            auditMessage = MessageFormat.format( Resources.getString( "Audit.BehaviorAssociation.Delete.Message.fmt" ), new Object[] { behaviorAssignment.getBehaviorName(), behaviorAssignment.getRule().getName() } );
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 4: // import
         {
            messageBuffer.append( Resources.getString( "Audit.BehaviorAssociation.Import.Message.txt" ) ); //$NON-NLS-1$ 
            // The file name is preferred; the table fields are read only when srcFileName is
            // empty.
            if ( srcFileName.length() > 0 )
            {
               messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Import.Source.File.Name.fmt" ), new Object[] { srcFileName } ) ); //$NON-NLS-1$ 
            }
            else
            {
               String srcLibraryRef = srcOrTargetTable.getSasLibrary().getName();
               String srcTableName = srcOrTargetTable.getName();
               messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Import.Source.Table.Name.fmt" ), new Object[] { srcLibraryRef, srcTableName } ) ); //$NON-NLS-1$ 
            }
            if ( report != null )
            {
               messageBuffer.append( NEWLINE );
               messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
               if ( report.getTotalSuccess() > 0 )
               {
                  String successMsg = MessageFormat.format( Resources.getString( "Audit.Import.Associations.Success.Details.Summary.fmt" ), new Object[] { new Integer( report.getTotalSuccess() ) } ); //$NON-NLS-1$ 
                  messageBuffer.append( successMsg );
               }
               if ( report.getTotalFail() > 0 )
               {
                  String successMsg = MessageFormat.format( Resources.getString( "Audit.Import.Associations.Failures.Details.Summary.fmt" ), new Object[] { new Integer( report.getTotalFail() ) } ); //$NON-NLS-1$ 
                  messageBuffer.append( successMsg );
               }
               // Unlike the export branch, import adds a newline before the closing bracket.
               messageBuffer.append( NEWLINE );
               messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
            }
            auditService.addAuditLogEntry( messageBuffer.toString(), action, false );
            break;
         }
         case 5: // export
         {
            // Export builds its file and table lines from the same keys as import; only the
            // headline and the count keys differ.
            messageBuffer.append( Resources.getString( "Audit.BehaviorAssociation.Export.Message.txt" ) ); //$NON-NLS-1$ 
            if ( srcFileName.length() > 0 )
            {
               messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Import.Source.File.Name.fmt" ), new Object[] { srcFileName } ) ); //$NON-NLS-1$ 
            }
            else
            {
               String srcLibraryRef = srcOrTargetTable.getSasLibrary().getName();
               String srcTableName = srcOrTargetTable.getName();
               messageBuffer.append( MessageFormat.format( Resources.getString( "Audit.Import.Source.Table.Name.fmt" ), new Object[] { srcLibraryRef, srcTableName } ) ); //$NON-NLS-1$ 
            }
            if ( report != null )
            {
               messageBuffer.append( NEWLINE );
               messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
               if ( report.getTotalSuccess() > 0 )
               {
                  String successMsg = MessageFormat.format( Resources.getString( "Audit.Export.Associations.Success.Details.Summary.fmt" ), new Object[] { new Integer( report.getTotalSuccess() ) } ); //$NON-NLS-1$ 
                  messageBuffer.append( successMsg );
               }
               if ( report.getTotalFail() > 0 )
               {
                  String successMsg = MessageFormat.format( Resources.getString( "Audit.Export.Associations.Failures.Details.Summary.fmt" ), new Object[] { new Integer( report.getTotalFail() ) } ); //$NON-NLS-1$ 
                  messageBuffer.append( successMsg );
               }
               messageBuffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
            }
            auditService.addAuditLogEntry( messageBuffer.toString(), action, false );
            break;
         }
         // Logged under code 3 with fixed text and no per-assignment names.
         case 11: // delete all
            action = 3;
            auditMessage = Resources.getString( "Audit.BehaviorAssociation.Delete.All.Message.txt" ); //$NON-NLS-1$ 
            auditService.addAuditLogEntry( auditMessage, action, false );
            break;
         default:
            break;
      }
   }

   /**
    * Model trail, also reached for a null object. The model name comes from the model when one is
    * set, and otherwise from modelOrRuleName.
    */
   private synchronized static void modelAuditTrail() throws ProfitabilityManagementException
   {
      String auditMessage = ""; //$NON-NLS-1$
      auditService.setModel( model );
      auditService.setModelName( modelOrRuleName );
      StringBuilder buffer = new StringBuilder();
      String modelName = "";

      // The fallback lets a deleted or not-yet-loaded model still be named from the string the
      // caller passed.
      if ( model == null )
         modelName = modelOrRuleName;
      else
         modelName = model.getName();

      // operationExceptionType: 1 = cancelled, 2 = exception, 3 = unexpected
      switch ( action )
      {
         case 1: // create
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Model.Created.fmt" ), new Object[] { modelName } ); //$NON-NLS-1$
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 2: // update
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Model.Updated.fmt" ), new Object[] { modelName } ); //$NON-NLS-1$
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         case 3: // delete
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Model.Deleted.fmt" ), new Object[] { modelName } ); //$NON-NLS-1$
            auditService.addAuditLogEntry( auditMessage, action, true );
            break;
         // Import and export format the model name together with srcFileName, which may be left
         // over from an earlier file call.
         case 4: // import
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Model.Imported.fmt" ), new Object[] { modelName, srcFileName } ); //$NON-NLS-1$
            buffer.append( auditMessage );
            // Appends a bracketed outcome note for types 1 to 3 after a newline. The same block is
            // repeated for export and calculate, so a change to one should be matched in the
            // others.
            switch ( operationExceptionType )
            {
               case 1:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Cancelled.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
                  break;
               case 2:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Exception.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
                  break;
               case 3:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Unexpected.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
                  break;
               default:
                  break;
            }
            // Import, export and calculate pass false as the third argument, whereas create,
            // update and delete pass true.
            auditService.addAuditLogEntry( buffer.toString(), action, false );
            break;
         case 5: // export
            auditMessage = MessageFormat.format( Resources.getString( "Audit.Model.Exported.fmt" ), new Object[] { modelName, srcFileName } ); //$NON-NLS-1$
            buffer.append( auditMessage );
            switch ( operationExceptionType )
            {
               case 1:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Cancelled.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
                  break;
               case 2:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Exception.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
                  break;
               case 3:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Unexpected.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 

                  break;
               default:
                  break;
            }
            auditService.addAuditLogEntry( buffer.toString(), action, false );
            break;
         // The calculate text has no model or file argument; only the outcome note varies.
         case 9: // calculate
            auditMessage = Resources.getString( "Audit.Model.Calculate.txt" );
            buffer.append( auditMessage );
            switch ( operationExceptionType )
            {
               case 1:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Cancelled.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
                  break;
               case 2:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Exception.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
                  break;
               case 3:
                  buffer.append( NEWLINE );
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Opening.Bracket.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.Model.Operation.Unexpected.txt" ) ); //$NON-NLS-1$ 
                  buffer.append( Resources.getString( "Audit.AuditLog.Message.Closing.Bracket.txt" ) ); //$NON-NLS-1$ 
                  break;
               default:
                  break;
            }
            auditService.addAuditLogEntry( buffer.toString(), action, false );

         default:
            break;
      }
   }
}
