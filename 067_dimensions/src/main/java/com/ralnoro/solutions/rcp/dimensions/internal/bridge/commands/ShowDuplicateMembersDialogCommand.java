package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.app.util.ValidationInterface;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.MessageHeaderPanel;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.CharLimitDocument;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageView;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.log4j.Logger;

public class ShowDuplicateMembersDialogCommand extends AbstractNewObjectCommand {
  MessageHeaderPanel _msgPanel;
  JButton            _finishButton;
  private List _memberCopies;
  private MemberInterface[] _copies;
  private boolean           _copyMembersOnFinish;
  
  /**
   * Creates a new <code>ShowDuplicateMembersDialogCommand</code>. Successful completion of the command
   * requires that the member copies be duplicated.
   * 
   * @see AbstractNewObjectCommand#AbstractNewObjectCommand()
   */
  public ShowDuplicateMembersDialogCommand() {
    this( true );
  }
  
  /**
   * Creates a new <code>ShowDuplicateMembersDialogCommand</code>. Unless the user cancels
   * out of the dialog, the command will return normally.
   * 
   * @param copyMembersOnFinish Initiate the actual copying of the member prototypes.
   */
  public ShowDuplicateMembersDialogCommand( boolean copyMembersOnFinish ) {
    setVisualType( 1 );
    _copyMembersOnFinish = copyMembersOnFinish;
  }
  
  protected boolean onLock() throws SASSolutionsException, OLAPException {
    return true;
  }

  protected void onUnlock() throws SASSolutionsException, OLAPException {
    // do nothing
  }

  protected String getPanelCreationThreadMessage() {
    return getWizardCreationThreadMessage();
  }
  
  
  /*
   * Retrieves the panel used to display the wizard header. This panel displays
   * the panel title, the wizard purpose and panel messages.
   * The panel is created once and then retrieved (not re-created).
   * 
   * @return The header panel.
   */
  protected MessageHeaderPanel getHeaderPanel() {
    if ( _msgPanel == null ) {
      _msgPanel = new MessageHeaderPanel();
    }
    return _msgPanel;
  }
  
  protected MessageView createMessageView() {
    final MessageHeaderPanel msgPanel = getHeaderPanel();
    return new MessageView() {
      public void showMessage( String message, int msgType ) {
        msgPanel.setErrorMessage( message );
      }
      
      public void clearMessage() {
        msgPanel.setErrorMessage( null );
      };
      
      public JComponent getMessageComponent() {
        return msgPanel;
      }
    }; // end of "new MessageView()"
  } // end of "createMessageView()"

  protected void preparePanelDialog( final Dialog dialog ) {
    dialog.addButtonSeparator();
    dialog.getContentPane().add( getHeaderPanel(), BorderLayout.NORTH );
    dialog.getRootPane().setPreferredSize( UIConstants.getPreferredWizardSize() );
    _finishButton = dialog.getButton( 512 );
    _finishButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent event ) {
        // The dialog closes only when onFinish reports success.
        if ( onFinish() ) {
          dialog.onOK();
        }
      }
    } );
    dialog.getRootPane().setDefaultButton( _finishButton );
    PanelInterface panel = dialog.getPanel();
    // The Finish button follows the panel's contentsValid property, which the cell editor updates
    // as values change.
    panel.getPanel().addPropertyChangeListener( "contentsValid", new PropertyChangeListener() {
      public void propertyChange( PropertyChangeEvent event ) {
        _finishButton.setEnabled( ((Boolean) event.getNewValue()).booleanValue() );
      }
    } );
    _finishButton.setEnabled( panel.isContentsValid() );
  }
  
  protected int getButtonsForPanel( PanelInterface panel ) {
    return 522;
  }
  
  /**
   * Retrieves the list of pending member copies.
   *  
   * @return The pending member copies, or null if the table model hasn't been created yet. 
   */
  public List getMemberCopies() {
    return _memberCopies;
  }
  
  /*
   * Obtains the member interfaces for the specified context. 
   * 
   * @return A non-empty, non-null array of member interfaces.
   */
  private MetadataEntityInterface[] getMembers() {
    // The context is either an array of entities or a single entity; a single one is wrapped so
    // callers can always index element 0.
    Object objMembers = getContext();
    
    if ( objMembers instanceof MetadataEntityInterface[] ) {
      return (MetadataEntityInterface[]) objMembers;
    } else {
      // single-member in context
      return new MetadataEntityInterface[] {(MetadataEntityInterface) objMembers };
    }
  }
  
  /*
   * Retrieves the codes of the active members of the dimension.
   * 
   * @return A non-null list of member codes.
   */
  protected List getMemberCodes() {
    try {
      DimensionInterface dim = OLAPUtilities.getDimension( getMembers()[0] );
      String[] memCodes = OLAPUtilities.getActiveMemberCodes( dim );
      
      // Both a null and an empty result become an empty list, so callers never need a null check;
      // lookup failures are logged and also give an empty list.
      if ( memCodes != null && memCodes.length > 0 ) {
        return Arrays.asList( memCodes );
      }
    } catch ( OLAPException ex ) {
      Logger.getLogger( getClass() ).warn( ex.getMessage(), ex );
    }

    return new ArrayList();
  }
  
  
  protected PanelInterface newPanelInterface() throws SASSolutionsException, OLAPException {
    DefaultPanel panel = new DefaultPanel();

    panel.setLayout( new BorderLayout( 3, 3 ) );
    panel.setHelpID( "wizcopymembersident" );

    MetadataEntityInterface[] members = getMembers();

    if ( members != null && members.length == 1 ) {
      getHeaderPanel().setTitle( Resources.getWizardPageCopyMembersIDTitleTxt() );
      getHeaderPanel().setMessage( Resources.getWizardPageCopyMemberIDPurposeTxt() );
      panel.setDialogTitle( Resources.getWizardCopyMemberTitleTxt() );
    } else {
      getHeaderPanel().setTitle( Resources.getWizardPageCopyMembersIDTitleTxt() );
      getHeaderPanel().setMessage( Resources.getWizardPageCopyMembersIDPurposeTxt() );
      panel.setDialogTitle( Resources.getWizardCopyMembersTitleTxt() );
    }
    
    String mbrLabels = Resources.getWizardPageCopyMembersIDMemberLabelsControlLabel();
    JLabel label = new JLabel();
    Util.configureMnemonicForLabel( label, mbrLabels );
    JTable table = new JTable();
    table.setModel( createTableModel() );
    table.getTableHeader().setReorderingAllowed( false );
    table.setColumnSelectionAllowed( false );
    table.setRowSelectionAllowed( false );
    table.setCellSelectionEnabled( false );
    // Moving focus out of the table ends the current edit, so the last value is checked before
    // Finish is pressed.
    table.putClientProperty( "terminateEditOnFocusLost", Boolean.TRUE );
    // Clicking a header sorts the table; the edit is stopped first so a pending value is validated
    // and stored before rows move.
    table.getTableHeader().addMouseListener( new MouseAdapter() {
      public void mousePressed( MouseEvent event ) {
        JTable t = ((JTableHeader) event.getSource()).getTable();
        if ( t.isEditing() ) {
          t.getCellEditor().stopCellEditing();
        }
      }
    } );
    table.setGridColor( UIConstants.TABLE_GRID_COLOR );
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer( new DimensionsIconMap(), MetadataEntityToCodeTransform.getInstance() );
    renderer.setOpaque( true );
    renderer.setBackground( UIConstants.UNEDITABLE_TABLE_CELL_BACKGROUND_COLOR );
    table.setDefaultRenderer( MetadataEntityInterface.class, renderer );
    TableCellEditor editor = new TableCellEditor( getHeaderPanel(), panel, getMemberCodes() );
    table.setDefaultEditor( String.class, editor );
    panel.add( label, BorderLayout.NORTH );
    label.setLabelFor( table );
    panel.add( new JScrollPane( table ) );
    // Finish starts disabled because every copy begins with no code.
    panel.setContentsValid( false );  // not valid until the copies have valid codes
    JTableController controller = new JTableController( table );
    controller.setSortingEnabled( true );
    controller.setColumnReorderingEnabled( false );
    controller.setVisibleColumnTogglingEnabled( false );

    return panel;
  }
  
  protected Object onCreate() throws SASSolutionsException, OLAPException {
    // do nothing
    return null;
  }

  /*
   * Creates the table model used to display the member prototypes.
   * 
   * @return An editable, non-null table model.
   */
  private TableModel createTableModel() {
    DefaultListModel dlm = new DefaultListModel();
    MetadataEntityInterface[] entities = getMembers();
    int cnt = entities.length;
    
    for ( int i = 0; i < cnt; i++ ) {
      dlm.add( new MemberCopy( (MemberInterface) entities[i] ) );
    }
    // The list model itself is kept, so edits made through the table are visible in
    // getMemberCopies without copying back.
    _memberCopies = dlm;
    
    ColumnInfo codeCol = new ColumnInfo( "copy.code", MetadataColumns.getColumnInfo( "metadata.column.code" ).getName() );
    codeCol.setColumnClass( String.class );
    codeCol.setTransform( new TransformInterface() {
      public Object transform( Object o ) throws TransformException {
        if ( o instanceof MemberCopy ) {
          return ((MemberCopy) o).getCode();
        } else {
          throw new TransformException( "Invalid object type: " + o );
        }
      }
    } );

    ColumnInfo nameCol = new ColumnInfo( "copy.name", MetadataColumns.getColumnInfo( "metadata.column.name" ).getName() );
    nameCol.setColumnClass( String.class );
    nameCol.setTransform(  new TransformInterface() {
      public Object transform( Object o ) throws TransformException {
        if ( o instanceof MemberCopy ) {
          return ((MemberCopy) o).getName();
        } else {
          throw new TransformException( "Invalid object type: " + o );
        }
      }
    } );
    
    ColumnInfo descCol = new ColumnInfo( "copy.desc", MetadataColumns.getColumnInfo( "metadata.column.description" ).getName() );
    descCol.setColumnClass( String.class );
    descCol.setTransform( new TransformInterface() {
      public Object transform( Object o ) throws TransformException {
        if ( o instanceof MemberCopy ) {
          return ((MemberCopy) o).getDescription();
        } else {
          throw new TransformException( "Invalid object type: " + o );
        }
      }
    } );

    // The shared code column description is reused and renamed for the source member, so its
    // values stay MetadataEntityInterface and use the uneditable renderer set up for that type.
    ColumnInfo srcMember = MetadataColumns.getColumnInfo( "metadata.column.code" );
    srcMember.setTransform( new TransformInterface() {
      public Object transform( Object o ) throws TransformException {
        if ( o instanceof MemberCopy ) {
          return ((MemberCopy) o).getSource();
        } else {
          throw new TransformException( "Inavlid object type: " + o );
        }
      }
    } );
    srcMember.setName( Resources.getWizardPageCopyMembersIDSourceMemberHeaderTitle() );
    
    // Column order matters: the source column must be index 0 and code, name and description 1 to
    // 3, because isCellEditable, setValueAt and the editor pick behaviour by index.
    List list = new ArrayList( 3 );
    list.add( srcMember );
    list.add( codeCol );
    list.add( nameCol );
    list.add( descCol );

    ColumnInfoTableModel model = new EditableColumnInfoTableModel();
    model.setModel( dlm );
    model.setColumnInfo( list );
    return model;
  }
  
  /*
   * Performs processing when the "Finish" button is pressed. This currently
   * initiates the member copy operation.
   * 
   * @return True if the normal processing of the action is to occur.
   */
  protected boolean onFinish() {
    DimensionInterface dimension = null;
    
    try {
      // All members in the context are taken to belong to the dimension of the first one; an empty
      // context array would throw here.
      dimension = OLAPUtilities.getDimension( getMembers()[0] );
    } catch ( OLAPException ex ) {
      handleError( ex );
      return false;
    }
    
    List historicalCodes = getHistoricalMemberCodes();
    List codesForCopy = new ArrayList();
    int cnt = _memberCopies.size();
    
    for ( int i = 0; i < cnt; i++ ) {
      MemberCopy copy = (MemberCopy) _memberCopies.get( i );
      
      // Codes of retired members may be reused only after the user confirms; each copy whose code
      // matches a historical code is listed in the warning.
      if ( historicalCodes.contains( copy.getCode() ) ) {
        codesForCopy.add( copy.getCode() );
      }
    }
    
    if ( !codesForCopy.isEmpty() ) {
      String[] inUseCodes = (String[]) codesForCopy.toArray( new String[codesForCopy.size()] );
      int rc = showResurrectedMemberWarning( getPanelInterface().getPanel(), inUseCodes );
      
      // A return of 1 from the yes/no dialog is taken as declining, which keeps the dialog open so
      // the codes can be changed.
      if ( 1 == rc ) {
        return false;
      }
    }
    
    // When copying is not requested, finishing only confirms the entered values; the caller reads
    // them through getMemberCopies and getCopies stays null.
    if ( !_copyMembersOnFinish ) {
      // don't continue processing since we shouldn't be doing this now
      return true;
    }
    
    DuplicateMembersCommand command = new DuplicateMembersCommand( dimension );
    command.setContext( _memberCopies );

    _copies = (MemberInterface[]) command.execute( Resources.getWizardPageCopyMembersIDCopyProgressMessageTxt(),
                                                   true );

    // A failure in the background copy leaves the dialog open so the user can correct the values
    // and try again.
    return command.getThreadThrowable() == null;  // don't close if thread in error
  }
  
  /**
   * Retrieves the copies if the wizard completes successfully and the copy member
   * option was selected.
   * 
   * @return The copies on successful completion. Otherwise, <code>null</code> is 
   * returned.
   */
  public MemberInterface[] getCopies() {
    return _copies;
  }
  
  /*
   * Retrieves the codes of the historical members for the dimension type of the
   * dimension that contains the members.
   * 
   * @return A non-null list of historical member codes.
   */
  protected List getHistoricalMemberCodes() {
    try {
      DimensionInterface dimension = OLAPUtilities.getDimension( getMembers()[0] );
      DimensionType dimensionType = OLAPUtilities.getDimensionType( dimension );
      MemberDelegate mbrDelegate = OLAPUtilities.getMemberDelegate( dimension.getMetadata() );
      String[] historicalCodes = mbrDelegate.getHistoricalMemberCodes( OLAPUtilities.getDimensionTypeId( dimensionType ) );
      
      if ( historicalCodes != null && historicalCodes.length > 0 ) {
        return Arrays.asList( historicalCodes );
      }
    } catch ( OLAPException ex ) {
      Logger.getLogger( getClass() ).warn( ex.getMessage(), ex );
    }
    
    return new ArrayList();
  }
  
  protected void onFinished( Object newObject ) throws OLAPException, SASSolutionsException {
    // do nothing
  }
  
  
  /**
   * Displays a warning message indicating that the specified retired member codes are being used as
   * the identifier of the members being created.
   * 
   * @param overComponent The component over which the dialog will be centered.
   * @param resurrectedMemberCodes The codes of the retired members to be displayed in the dialog.
   * @return The response of the yes/no dialog.
   */
  public static final int showResurrectedMemberWarning( Component overComponent, String[] resurrectedMemberCodes ) {
    String title = Resources.getWarningTxt();
    StringBuffer buffer = new StringBuffer();
    int cnt = resurrectedMemberCodes.length;
    
    for ( int i = 0; i < cnt; i++ ) {
      buffer.append( resurrectedMemberCodes[ i ] );
      buffer.append( "\n" );
    }

    JComponent label = Util.createMultiLineLabel( Resources.getMsgResurrectedMemberWarningTxt(), 75 );
    Util.workaroundForJavaBugID_4545951( label );
    JComponent codes = Util.createMultiLineLabel( buffer.toString(), 75 );
    codes.setFocusable( true );
    FontMetrics fm = codes.getFontMetrics( codes.getFont() );
    codes = new JScrollPane( codes );

    // make sure we don't have any ugly scrollbars when the number of codes is small 
    Insets codesInsets = codes.getInsets();
    // The codes list is held between 3 and 10 text lines high plus the pane insets; with a
    // 15-pixel line and 2 pixels of insets that is 47 to 152 pixels.
    int rows3 = (fm.getHeight() * 3) + (codesInsets.top + codesInsets.bottom);
    int rows10 = (fm.getHeight() * 10) + (codesInsets.top + codesInsets.bottom);
    Dimension prefSize = codes.getPreferredSize();
    
    if ( prefSize.height < rows3 ) {
      // panel won't be tall enough - adjust
      codes.setPreferredSize( new Dimension( prefSize.width, rows3 ) );
    } else if ( prefSize.height > rows10 ) {
      // panel will be too tall - adjust
      codes.setPreferredSize( new Dimension( prefSize.width, rows10 ) );
    }
    
    // add a label for mnemonic keyboard navigation to the scroll pane containing the retired codes
    JLabel retiredMemberCodes = new JLabel();
    retiredMemberCodes.setLabelFor( codes );
    Util.configureMnemonicForLabel( retiredMemberCodes, Resources.getMsgRetiredMemberCodesControlLabel() );

    // prepare the component area containing the code scroll pane and the label
    JPanel codesPanel = new JPanel();
    codesPanel.setLayout( new BorderLayout() );
    codesPanel.setBorder( UIConstants.MARGIN_BORDER );
    codesPanel.add( codes );
    codesPanel.add( retiredMemberCodes, BorderLayout.NORTH );
    
    String continueMsg = CommonResources.Msg_ContinuePrompt_txt();

    // pass in the components that should be displayed one by one, placing "continue" question last
    Object[] warningMsg = new Object[] { label, codesPanel, continueMsg };

    return Util.showYesNoDialog( overComponent, warningMsg, title, 2 );
  }
  

  /*
   * Member codes must be unique (and valid). Provide visual indication if a code is
   * not valid to be consistent with the basic create new member command. The Finish button will
   * need to be disabled if any members have invalid codes.
   */
  /** 
   * Provides editing capabilities for the copy member codes, names and descriptions.
   * 
   */
  private class TableCellEditor extends DefaultCellEditor implements PropertyChangeListener,
                                                                     DocumentListener {
    private JTextField _textField;
    private Border _normalBorder;
    private Border _errorBorder;
    private List _existingMemberCodes; // codes for all members at start of wizard
    private int    _currentRow;
    private int    _currentColumn;
    private String _oriValue;
    private MessageHeaderPanel _header;
    private DefaultPanel _panel;
    private int[][] _editedCells; // 1 if value changed; -1 if not changed
    private JTable _table;
    private CodeValidator _codeValidator;
    private NameValidator _nameValidator;
    private DescriptionValidator _descValidator;
    
    /*
     * Creates a new <code>TableCellEditor</code>.
     * 
     * @param header The panel that contains the error message.
     * @param panel The wizard panel that must have its contents set to valid.
     * @param existingMemberCodes The codes used by existing members.
     */
    public TableCellEditor( MessageHeaderPanel header, DefaultPanel panel, List existingMemberCodes ) {
      super( new JTextField() );

      _header = header;
      _panel = panel;
      _existingMemberCodes = existingMemberCodes;

      setClickCountToStart( 1 );
      _textField = (JTextField) getComponent();
      // The normal border uses the bitwise inverse of the field background colour so it contrasts
      // with the background; for example a white background of 0xFFFFFFFF gives black.
      _normalBorder = new LineBorder( new Color( ~_textField.getBackground().getRGB() ) );
      _errorBorder = new LineBorder( Color.red );
      _codeValidator = new CodeValidator();
      _nameValidator = new NameValidator();
      _descValidator = new DescriptionValidator();
      
      // The character limit document is replaced per column in getTableCellEditorComponent, so one
      // text field serves code, name and description.
      _textField.setDocument( new CharLimitDocument() );
      _textField.setBorder( _normalBorder );
      _textField.getDocument().addDocumentListener( this );
    }
    
    /* (non-Javadoc)
     * @see javax.swing.DefaultCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
     */
    public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column ) {
      _table = table;
      _currentRow = row;
      _currentColumn = column;
      _oriValue = (String) ((value == null) ? "" : value);
      
      // create status table on the fly
      if ( _editedCells == null ) {
        // The status grid is sized from the table model on the first edit and reused for the life
        // of the editor; it is indexed by view row, so it assumes the row count never changes
        // while the dialog is open. Every cell starts at -1, meaning untouched.
        _editedCells = new int[table.getModel().getRowCount()][table.getModel().getColumnCount()];
        
        for ( int ri = 0, rCnt = _editedCells.length; ri < rCnt; ri++ ) {
          for ( int ci = 0, cCnt = _editedCells[ri].length; ci < cCnt; ci++ ) {
            _editedCells[ri][ci] = -1;
          }
        }
      }
      
      // add a listener to ensure edit for current cell
      // is not terminated unless the value has not been
      // altered or the value is valid
      _table.addPropertyChangeListener( "tableCellEditor", this );
      
      CharLimitDocument doc = (CharLimitDocument) _textField.getDocument();
      
      if ( column == 1 ) {
        // set new limit for code and set list of existing codes to compare
        doc.setCharacterLimit( MemberDTO.getMaxCodeLen() );
        ColumnInfoTableModel citm = (ColumnInfoTableModel) TableUtil.getDataModel( table.getModel() );
        List codes = new ArrayList();
        // The model index, not the view index, is needed because sorting is enabled; a sorted view
        // would otherwise exclude the wrong copy from the duplicate check.
        int currentDataRow = TableUtil.convertRowIndexForDataModel( table, row );
        
        // The row being edited is left out so its own current code is not reported as already in
        // use; empty codes are skipped so several blank copies do not clash with each other.
        for ( int cnt = citm.getModel().getSize(), i = 0; i < cnt; i++ ) {
          if ( i != currentDataRow ) {
            // generate list of copied member codes excluding the one currently being edited
            MemberCopy copy = (MemberCopy) citm.getModel().getElementAt( i );
  
            if ( copy.getCode() != null && copy.getCode().length() > 0 ) {
              codes.add( copy.getCode() );
            }
          }
        }
        
        // add to codes to those of the existing members
        codes.addAll( _existingMemberCodes );

        _codeValidator.setCodesInUse( codes );
      } else if ( column == 2 ) {
        // set new limit for name
        doc.setCharacterLimit( MemberDTO.getMaxNameLen() );
      } else if ( column == 3 ) {
        // set new limit for description
        doc.setCharacterLimit( MemberDTO.getMaxDescriptionLen() );
      }

      Component editor = super.getTableCellEditorComponent( table, value, isSelected, row, column );
      // Validation is switched on only after the superclass has loaded the cell value into the
      // text field, so document events raised while that value is set are ignored by
      // changedUpdate.
      getCurrentValidator().setValidating( true );
      return editor;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.DefaultCellEditor#stopCellEditing()
     */
    public boolean stopCellEditing() {
      if ( !isTextValid() ) {
        return false;
      }
      
      // Only a real change marks the cell as edited; from then on the cell is always validated,
      // even if the user types the original value back.
      if ( !_oriValue.equals( _textField.getText() ) ) {
        _editedCells[_currentRow][_currentColumn] = 1;
      }

      _table.removePropertyChangeListener( "tableCellEditor", this );
      boolean rc = super.stopCellEditing();
      // Validation is switched off after the edit ends so later document changes from other cells
      // do not re-run checks for this column.
      getCurrentValidator().setValidating( false );
      return rc;
    }

    /**
     * Retrieves the current row being edited.
     * 
     * @return The row.
     */
    public int getCurrentRow() {
      return _currentRow;
    }
    
    /**
     * Retrieves the current column being edited.
     * 
     * @return The column.
     */
    public int getCurrentColumn() {
      return _currentColumn;
    }
    
    /**
     * Determines if the text is valid based on column and value.
     * 
     * @return True if the code is valid.
     */
    public boolean isTextValid() {
      // An untouched cell that still holds its original text passes without running the validator,
      // so a copy whose code starts null (shown as "") can be entered and left without an error;
      // the Finish check in setValid still catches the missing code.
      if ( _editedCells[_currentRow][_currentColumn] == -1 && _oriValue.equals( _textField.getText() ) ) {
        return true;
      } 
      
      return getCurrentValidator().isValid( _textField.getText() );
    }
    
    /**
     * Retrieves the appropriate error message based on the column and text content.
     * If the text is valid, <code>null</code> is returned.
     *  
     * @return The error message; otherwise <code>null</code>.
     */
    public String getErrorMessage() {
      if ( isTextValid() ) {
        return null;
      }

      String text = _textField.getText();
      
      if ( _currentColumn == 1 ) {
        // empty or invalid code
        if ( text == null || text.length() == 0 ) {
          return Resources.getIdentificationErrorNoCodeTxt();
        } else {
          return Resources.getIdentificationErrorInvalidCodeFmtTxt( text );
        }
      } else if ( _currentColumn == 2 ) {
        // empty or invalid name
        if ( text == null || text.length() == 0 ) {
          return Resources.getIdentificationErrorNoNameTxt();
        } else {
          return Resources.getIdentificationErrorInvalidNameFmtTxt( text );
        }
      } else if ( _currentColumn == 3 ) {
        // empty or invalid description
        if ( text == null || text.length() == 0 ) {
          return Resources.getIdentificationErrorNoDescriptionTxt();
        } else {
          return Resources.getIdentificationErrorInvalidDescriptionFmtTxt( text );
        }
      }
      
      return null;
    }
    
    /**
     * Processes changes from behaviors that occur by clicking on other
     * cells in the table for which data editing is not permitted. These
     * types of operations attempt to stop the editing process for the 
     * current value and in effect "double-click" another cell. 
     * Editing is allowed to continue if the current value is valid (and
     * has changed).
     *
     * @param event The converted table cell editor property change event.
     */
    public void propertyChange( PropertyChangeEvent event ) {
      // for acceptable actions, we don't receive a null value for the new value property
      if ( event.getNewValue() != null ) {
        return;
      }

      // When the edit is abandoned on a cell that started empty, the cell is put back to untouched
      // so the empty value is accepted again on the next edit instead of being flagged.
      if ( _oriValue == null || _oriValue.length() == 0 ) {
        _editedCells[_currentRow][_currentColumn] = -1;
      }
      
      _table.removePropertyChangeListener( "tableCellEditor", this );
      _textField.setText( _oriValue );
      setValid( getCurrentValidator().isValid( _textField.getText() ) );
      getCurrentValidator().setValidating( false );
    }
    
    /*
     * Retrieves the appropriate validator based on the column.
     */
    private SwitchedValidator getCurrentValidator() {
      if ( _currentColumn == 1 ) {
        return _codeValidator;
      } else if ( _currentColumn == 2 ) {
        return _nameValidator;
      } else if ( _currentColumn == 3 ) {
        return _descValidator;
      }
      
      return null;
    }
    
    /*
     * Indicates whether the contents of the panel are valid. For those columns
     * where there is only one error message, both the message and enablement
     * of the Finish button is modified.
     * 
     * @param newValue The validation status of this row.
     */
    private void setValid( boolean newValue ) {
      // The border and header message follow isTextValid, which reads the text field directly,
      // while newValue comes from the caller's validator result.
      _textField.setBorder( isTextValid() ? _normalBorder : _errorBorder );
      _header.setErrorMessage( getErrorMessage() );

      boolean enableFinish = newValue;
      
      // Finish stays enabled only if every copy holds a valid code. For the code column the row
      // being edited is skipped because its stored code is still the old value; its new text was
      // already checked through newValue.
      if ( enableFinish ) {
        // check the codes before enabling the finish button
        int currentDataRow = TableUtil.convertRowIndexForDataModel( _table, _currentRow );
        ColumnInfoTableModel citm = (ColumnInfoTableModel) TableUtil.getDataModel( _table.getModel() );
        
        for ( int cnt = citm.getModel().getSize(), i = 0; i < cnt; i++ ) {
          if ( _currentColumn == 1 && i == currentDataRow ) {
            continue;
          } else {
            MemberCopy copy = (MemberCopy) citm.getModel().getElementAt( i );
            
            if ( !MemberDTO.isValidCode( copy.getCode() ) ) {
              enableFinish = false;
              break;
            }
          }
        }
      }
      
      _panel.setContentsValid( enableFinish );
    }
    
    // methods from DocumentListener used to determine if any change is made in the
    // current table cell to re-evaluate the Finish button enablement.
    public void changedUpdate( DocumentEvent event ) {
      final SwitchedValidator validator = getCurrentValidator();

      // Document events also fire while the editor is not active or the column has no validator;
      // those must not change the Finish button or the message.
      if ( validator == null || !validator.isValidating() ) {
        return;
      }

      Document doc = event.getDocument();
      
      try {
        String text = doc.getText(0, doc.getLength() );
        setValid( validator.isValid( text ) );
      } catch ( BadLocationException ble ) {
        // ignore
      }
    }
    
    public void insertUpdate( DocumentEvent event )  {
      changedUpdate( event );
    }
    
    public void removeUpdate( DocumentEvent event ) {
      changedUpdate( event );
    }
  }
  
  /*
   * Used to conditionalize the validation of the elements depending on whether
   * a edit widget is in use.
   *  
   * 
   */
  private class SwitchedValidator implements ValidationInterface {
    private boolean _validating;
    private boolean _emptyTextValid;

    /**
     * Determines if validation should take place.
     * 
     * @return True if validation is to be executed.
     */
    public final boolean isValidating() {
      return _validating;
    }
    
    /**
     * Sets whether the value will be validated by the <code>isValid</code>
     * method.
     * 
     * @param newValue The updated validation state.
     */
    public void setValidating( boolean newValue ) {
      _validating = newValue;
    }
    
    /**
     * Determines if an empty value is considered to be valid.
     * 
     * @return True if an empty string is acceptable.
     */
    public final boolean isEmptyTextValid() {
      return _emptyTextValid;
    }
  
    /**
     * Sets whether an empty string is acceptable as valid.
     * 
     * @param newValue Indicate the acceptability of an empty string being valid.
     */
    public void setEmptyTextValid( boolean newValue ) {
      _emptyTextValid = newValue;
    }

    /**
     * While validation is switched off every value is reported valid.
     */
    public boolean isValid( Object obj ) {
      if ( isValidating() ) {
        return isTextValid( (String) obj );
      }
      
      return true;
    }
    
    /**
     * Determines if the text of the current cell editor is valid.
     * An empty value is considered invalid unless <code>isEmptyTextValid</code>
     * returns <code>true</code>. By default, <code>isEmptyTextValid</code> returns <code>false</code>.
     * 
     * @param text The text representing the new value.
     * @return True if the text is valid.
     */
    protected boolean isTextValid( String text ) {
      // text must not be null here; isValid casts the value straight to String and this check
      // calls length on it.
      if ( !isEmptyTextValid() && text.length() == 0 ) {
        return false;
      }
      
      return true;
    }
  } 
  
  /*
   * Provides validation of a code by verifying valid characters as well as checking if the
   * code is being used by an existing member or another member within the member copies.
   * 
   * 
   */
  private class CodeValidator extends SwitchedValidator {
    private List _codesInUse = new ArrayList();
    
    /**
     * Creates a new <code>CodeValidator</code>.
     * 
     * @see NameValidator#NameValidator()
     */
    public CodeValidator() {
      super();

      // Empty text counts as valid only if MemberDTO accepts an empty code; the same rule is
      // applied for names and descriptions in the other validators.
      setEmptyTextValid( MemberDTO.isValidCode( "" ) );
    }
    
    /**
     * Retrieves the codes currently in use.
     *   
     * @return The non-<code>null</code> codes in use for all members in this dimension. The list may be empty.
     */
    public final List getCodesInUse() {
      return _codesInUse;
    }
    
    /**
     * Sets the codes in use for all members in this dimension.
     * 
     * @param newValue A non-<code>null</code> list of codes in use.
     */
    public void setCodesInUse( List newValue ) {
      // The list is copied into a private list, so later changes to the caller's list have no
      // effect; null clears all codes.
      _codesInUse.clear();
      
      if ( newValue != null ) {
        _codesInUse.addAll( newValue );
      }
    }
    
    protected boolean isTextValid( String text ) {
      if ( !super.isTextValid( text ) ) {
        return false;
      }
      
      if ( !MemberDTO.isValidCode( text ) ) {
        return false;
      }
      
      // The duplicate check is an exact, case-sensitive match against the list built for the
      // current edit.
      return !_codesInUse.contains( text );
    }
  }
  
  /*
   * Provides validation of a name by verifying valid characters.
   * 
   * 
   */
  private class NameValidator extends SwitchedValidator  {
    /**
     * Creates a new <code>NameValidator</code>.
     * 
     * @see CodeValidator#CodeValidator()
     */
    public NameValidator() {
      super();
      
      setEmptyTextValid( MemberDTO.isValidName( "" ) );
    }

    protected boolean isTextValid( String text ) {
      return super.isTextValid( text ) && MemberDTO.isValidName( text );
    }
  }
  
  
  /*
   * Provides validation of a description by verifying valid characters.
   * 
   * 
   */
  private class DescriptionValidator extends SwitchedValidator  {
    /**
     * Creates a new <code>DescriptionValidator</code>.
     * 
     * @see CodeValidator#CodeValidator()
     */
    public DescriptionValidator() {
      super();
      
      setEmptyTextValid( MemberDTO.isValidDescription( "" ) );
    }

    protected boolean isTextValid( String text ) {
      return super.isTextValid( text ) && MemberDTO.isValidDescription( text );
    }
  }

  
 /*
  * Provides restricted editing access to the duplicated member codes, names
  * and descriptions. The source member column is uneditable.
  * 
  * 
  */
  private class EditableColumnInfoTableModel extends ColumnInfoTableModel {
    /**
     * Creates a new <code>EditableColumnInfoTableModel</code>.
     *
     */
    public EditableColumnInfoTableModel() {
      // nothing custom to do
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable( int row, int column ) {
      return column != 0;  // source member cells are not editable
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt( int rowIndex, int columnIndex ) {
      return super.getValueAt( rowIndex, columnIndex );
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    public void setValueAt( Object aValue, int rowIndex, int columnIndex ) {
      // rowIndex is already a model index here, so it is used directly against the list model;
      // values for column 0 are ignored.
      MemberCopy copy = (MemberCopy) getModel().getElementAt( rowIndex );
      
      // no need to validate whether the value has actually changed here; this is taken care of in the
      // overall validation of the wizard contents
      if ( columnIndex == 1 ) {
        copy.setCode( (String) aValue );
      } else if ( columnIndex == 2 ) {
        copy.setName( (String) aValue );
      } else if ( columnIndex == 3 ) {
        copy.setDescription( (String) aValue );
      }
    }
  }
  
  /**
   * Captures the attributes of a member that is being copied. It retrieves the
   * source member. For the member prototype definition, it retrieves or 
   * uses null (code), source name and source description.
   * 
   * 
   */
  public static class MemberCopy {
    private MemberInterface _srcMember;
    private String _code;
    private String _name;
    private String _description;
    
    /**
     * Creates a new <code>MemberCopy</code>. The source object of this class is the specified
     * member interface. The default field values are taken as follows: the code is set to 
     * <code>null</code> to represent an area in which the user will need to provide the value;
     * the name and description attributes are initialized to current source member attributes. 
     * 
     * @param srcMember The member which will provide the attributes of the member prototype.
     */
    public MemberCopy( MemberInterface srcMember ) {
      _srcMember = srcMember;
      // The code starts null so the user must supply one before Finish is enabled; name and
      // description start as the source member's values.
      _code = null;
      _name = MetadataEntityToNameTransform.getInstance().transform( srcMember );
      _description = MetadataEntityToDescriptionTransform.getInstance().transform( srcMember );
    }
    
    /**
     * Retrieves the source member.
     * 
     * @return The source member.
     */
    public final MemberInterface getSource() {
      return _srcMember;
    }
    
    /**
     * Retrieves the code of the member prototype.
     * 
     * @return The code. If null is returned, the value hasn't been specified.
     */
    public final String getCode() {
      return _code;
    }
    
    /**
     * Sets the code for the member prototype.
     * 
     * @param newValue The code.
     */
    public void setCode( String newValue ) {
      _code = newValue;
    }
    
    /**
     * Retrieves the name of the member prototype.
     * 
     * @return The name of the member prototype. It is initially set to the name of the member.
     */
    public final String getName() {
      return _name;
    }
    
    /**
     * Sets the name of the member prototype.
     * 
     * @param newValue The updated member prototype name.
     */
    public void setName( String newValue ) {
      _name = newValue;
    }
    
    /**
     * Retrieves the description of the member prototype.
     * 
     * @return The description of the member prototype. It is initially set to the description of 
     * the member.
     */
    public final String getDescription() {
      return _description;
    }
    
    /**
     * Sets the description for the member prototype.
     * 
     * @param newValue The updated member prototype description.
     */
    public void setDescription( String newValue ) {
      _description = newValue;
    }
    
  } // end of "public static class MemberCopy"

}
