package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.app.PickList;
import com.ralnoro.app.Plugin;
import com.ralnoro.app.Repository;
import com.ralnoro.app.RepositoryException;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.visuals.LegalNoticeDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * A modal about dialog that shows environment information, the manifest of
 * the named plugin and the manifests of the loaded plugins, with buttons to
 * close the dialog and to show the legal notices.
 */
public class ITRMAboutBox extends JDialog implements ActionListener {
	
	/**
	 * Serialization version id for this serializable dialog.
	 */
	private static final long serialVersionUID = 1L;
	
    /**
     * Root panel that layoutWidgets() installs as the content pane.
     */
    protected JPanel m_pnlMain;

    /**
     * Title label whose font initialize() enlarges.
     */
    protected JLabel m_lblTitle;

    /**
     * Scroll pane holding the environment list built by getEnvironmentInfo().
     */
    protected JScrollPane m_scrENVinfo;

    /**
     * Scroll pane holding the named plugin's manifest entries, or placeholder entries when no
     * manifest was found.
     */
    protected JScrollPane m_scrPRSinfo;

    /**
     * Scroll pane holding one entry per plugin whose manifest could be read.
     */
    protected JScrollPane m_scrJARinfo;

    /**
     * Name compared with each loaded plugin's getName() to choose the manifest shown in the
     * product resources section.
     */
    protected String m_sVJRPluginName;

    /**
     * Label shown in the top grid row; its preferred width also sets the panel's preferred width.
     */
    protected JLabel m_lblIcon;

    // Control buttons
    protected JButton m_btnOk;

    /**
     * Opens a LegalNoticeDialog through its own listener, not through actionPerformed().
     */
    protected JButton m_btnLegal;

    /**
     * Environment lines kept after initialize() builds the list from them.
     */
    protected Vector m_vEnvironmentInfo;

    /**
     * Manifest lines for the named plugin, either real attributes or placeholders.
     */
    protected Vector m_vManifestInfo;

    // bundle supplying the legal notice texts, if one was given
    private WAdminResource m_parentbundle; 

    
    // Localizable strings specific to this dialog
    private static final WAdminResource m_bundle = WAdminResource.getBundle(ITRMAboutBox.class); 
    /**
     * Fixed RGB colour (0, 49, 156).
     */
    protected static Color SAS_BLUE = new Color(0, 49, 156); // RGB 0x00319C
    /**
     * Fixed RGB colour (26, 8, 128).
     */
    protected static Color DRK_BLUE = new Color(26, 8, 128); // RGB 0x1A0880

    private String m_sCopyright; // Standard copyright text

    /**
     * Third-party notice text for the legal dialog, read only when m_parentbundle is null.
     */
    private String m_sThirdPartyNotices; // html about third-party products

	/**
	 * When non-null it replaces the version label as the first environment line; it must be set
	 * before initialize() runs.
	 */
	private String m_sVersion;

    /**
     * Creates instance for comparable known resource bundle passed as param
     *
     * @param icon
     * @param title
     * @param bundle
     * @param sJarName
     */
    public ITRMAboutBox(ImageIcon icon, String title, WAdminResource bundle, String sJarName) 
    {
        // Uses the workspace as parent frame and sJarName as the plugin name, with no version
        // text.
        this(com.ralnoro.workspace.Workspace.getWorkspace(), icon, title, sJarName);
        // Safe to assign after construction because the bundle is read only when the legal button
        // is clicked, and the constructor never shows the dialog.
        m_parentbundle = bundle;
    }

    public ITRMAboutBox(JFrame frmParent, Icon icon, String title, String sVJRPluginName, String sVersion)
    {
       // Modal dialog. Field initializers such as m_sEnvArray run after this call returns and
       // before the statements below, so initialize() can read them.
       super(frmParent, title, true);
       m_lblIcon = new JLabel();
       m_lblIcon.setIcon(icon);
       m_sVJRPluginName = sVJRPluginName;
       m_sVersion = sVersion;
       
       // Size is fixed by pack(), so resizing is turned off.
       setResizable(false);
       setDefaultCloseOperation(DISPOSE_ON_CLOSE);
       // Order matters: layoutWidgets() adds the components initialize() creates, pack() sizes
       // them, and center() reads the packed preferred size.
       initialize();
       layoutWidgets();
       pack();
       center();
    }

    /**
     * Creates an instance of the dialog.
     *
     * @param frmParent The parent frame container.
     * @param icon Image to display in the dialog.
     * @param title Dialog title.
     * @param sVJRPluginName Name of the plugin whose manifest is shown.
     */
    public ITRMAboutBox(JFrame frmParent, Icon icon, String title, String sVJRPluginName)
    {
       // Passing a null version makes getEnvironmentInfo() show the version label text instead of
       // a version string.
       this(frmParent, icon, title,sVJRPluginName, null);
    }

    /**
     * Set the copyright text shown in the legal notices dialog.
     *
     * @param sText string containing copyright's text
     */
    public void setCopyright(String sText)
    {
        // Only used by the legal dialog when no parent bundle was given.
        m_sCopyright = sText;
    }

    /**
     * Returns the copyright text shown in the legal notices dialog.
     * @return string containing copyright's text
     */
    public String getCopyright()
    {
        return m_sCopyright;
    }

    /**
     * Sets the notice text the legal dialog shows when no parent bundle was given.
     */
    public void setThirdPartyNotices(String sText)
    {
        m_sThirdPartyNotices = sText;
    }

    /**
     * Returns the stored notice text, which the legal button ignores when a parent bundle is set.
     */
    public String getThirdPartyNotices()
    {
        return m_sThirdPartyNotices;
    }

    /**
     * Initializes the dialog's components.
     */
    protected void initialize() {
        // Creates every widget and fills the three lists; the constructor must call it before
        // layoutWidgets(), which adds these fields to the panel.
        m_pnlMain      = new JPanel();
        m_lblTitle     = new JLabel();

        // OK closes the dialog through actionPerformed().
        m_btnOk = new JButton(m_bundle.getString("Common.OK.txt"));
        m_btnOk.addActionListener(this);

        // Associate the Escape key as a "cancel"
        m_btnOk.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
               .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");

        // The WHEN_IN_FOCUSED_WINDOW binding above lets Escape reach this action from any focused
        // component in the dialog.
        m_btnOk.getActionMap()
               .put("cancel", new AbstractAction() {
            // Serialization version id for the anonymous action.
            private static final long serialVersionUID = 1L;

            // Disposing matches DISPOSE_ON_CLOSE, so Escape, OK and the window close button all
            // end the dialog the same way.
            @Override
               public void actionPerformed(ActionEvent e) {
                   // Close the dialog
                   ITRMAboutBox.this.dispose();
               }
        });

        // Legal notices button launches a nested legal notice dialog
        m_btnLegal = new JButton(m_bundle.getString("Common.LegalNotices.txt"));
        // The texts are read at click time, so setCopyright() and setThirdPartyNotices() may be
        // called after construction.
        m_btnLegal.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // A parent bundle wins over the setter values even if those were set.
                String copyright = m_parentbundle != null ? m_parentbundle.getString("aboutDialog.copyright.txt") : m_sCopyright;
                String thirdParty = m_parentbundle != null ? m_parentbundle.getRawString("aboutDialog.thirdPartyInfo.txt") : m_sThirdPartyNotices;
                // The about box is the legal dialog's owner.
                LegalNoticeDialog legalDialog = new LegalNoticeDialog(ITRMAboutBox.this, copyright, thirdParty);
                legalDialog.setVisible( true );
            }
        });


        /***********************************************************************
         *   ENVIRONMENT TABLE SECTION
         ***********************************************************************/

        m_scrENVinfo = new JScrollPane();
        // Pane, viewport and list all use the system control colour so the sections blend into the
        // dialog.
        m_scrENVinfo.setBackground( SystemColor.control  );
        m_scrENVinfo.getViewport().setBackground( SystemColor.control );
        m_scrENVinfo.setBorder(BorderFactory.createTitledBorder(
              m_bundle.getString("WsAboutBox.label.ENVinfo.txt")));
        // Kept in a field as well as shown, so the list keeps this vector as its data.
        m_vEnvironmentInfo = getEnvironmentInfo();
        JList tmpList = new JList(m_vEnvironmentInfo);
        tmpList.setBackground( SystemColor.control );
        m_scrENVinfo.getViewport().add(tmpList);


        /***********************************************************************
         *   PRODUCT RESOURCES SECTION
         ***********************************************************************/
        m_scrPRSinfo = new JScrollPane();
        m_scrPRSinfo.setBackground( SystemColor.control  );
        m_scrPRSinfo.getViewport().setBackground( SystemColor.control );
        m_scrPRSinfo.setBorder(BorderFactory.createTitledBorder(
                m_bundle.getString("WsAboutBox.label.PRSinfo.txt")));

        // Attempt to read the manifest of the named plugin.
        Manifest wadminManifest = null;

        //Get list of loaded plugins
        Plugin[] loadVJRPlugins = new Plugin[0];
        try
        {
            // Reads the pick list at installDir/plugins/itrmetl/picklist; if opening or parsing
            // fails, the catch leaves the plugin array empty and the manifest null.
            PickList theList = new PickList(new FileReader(new File(Workspace.getWorkspace().getInstallDir()+File.separatorChar+"plugins"+File.separatorChar+"itrmetl"+File.separatorChar+"picklist")));
            // The resulting array is reused below for the jar section, so a failed lookup affects
            // both sections.
            loadVJRPlugins = Repository.getDefaultRepository().find(theList);
            // Every plugin is checked with no break, so if several share the name the last one's
            // manifest is used.
            for(int i=0; i < loadVJRPlugins.length; i++){
                // Each getName() must be non-null here; a null name throws, the catch takes over,
                // and any manifest already matched is kept.
                if(loadVJRPlugins[i].getName().equals(m_sVJRPluginName))
                    wadminManifest = loadVJRPlugins[i].getBundleManifest();
            }
        }
        catch(Exception e)
        {
            // Failures are only printed; the dialog still opens with placeholder data.
            e.printStackTrace();
        }

        // A null manifest, from no match or from a failure above, gives placeholder lines instead
        // of an empty list.
        if (wadminManifest==null)
        {
            // Produces one "key = null text" line for each key in m_sKeyArray.
            m_vManifestInfo = setDummyManifestInfo();
        }else
            m_vManifestInfo = getManifestInfo(wadminManifest);
        tmpList = new JList(m_vManifestInfo);
        tmpList.setBackground( SystemColor.control );
        // An empty vector, from a manifest with no main attributes, leaves the pane showing only
        // its titled border.
        if (m_vManifestInfo.size()>0)
            m_scrPRSinfo.getViewport().add(tmpList);

        /***********************************************************************
         *   JAR FILE INFO SECTION
         ***********************************************************************/
        m_scrJARinfo = new JScrollPane();
        m_scrJARinfo.setBackground( SystemColor.control  );
        m_scrJARinfo.getViewport().setBackground( SystemColor.control );
        m_scrJARinfo.setBorder(BorderFactory.createTitledBorder(
                m_bundle.getString("WsAboutBox.label.JARinfo.txt")));

        // Each element is a two-item collection, so the list shows its toString(), such as the
        // plugin name followed by its manifest lines in brackets.
        Vector jarlist = getJarfileInfo(loadVJRPlugins);
        tmpList = new JList(jarlist);
        tmpList.setBackground( SystemColor.control );
        // getJarfileInfo() always returns at least one element, either plugin entries or a
        // formatted message.
        if (jarlist.size()>0)
            m_scrJARinfo.getViewport().add(tmpList);

        /***********************************************************************
         *   TITLE SECTION
         ***********************************************************************/

        // Adjust the font size of the title
        Font fntLabel = m_lblTitle.getFont();
        // Enlarge this font by 50%
        Font fntTitle = fntLabel.deriveFont(Font.PLAIN, (float)(fntLabel.getSize() * 1.5));
        // A 12-point font becomes 18-point through the 1.5 factor above.
        m_lblTitle.setFont(fntTitle);
    }

    /**
     * Lays out the dialog's components with predefined padding, margins and position
     */
    protected void layoutWidgets()
    {
        // Rows 0 to 4 in a two-column grid: icon, three info panes, then the buttons side by side.
        m_pnlMain.setLayout(new GridBagLayout());
        // Weights of zero keep the icon at its natural size, centered across both columns.
        m_pnlMain.add(m_lblIcon,
                      new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                                    GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
        // The three panes have equal weighty of 1.0, so extra height is split evenly between them.
        m_pnlMain.add(m_scrENVinfo,
                      new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(10, 0, 0, 0), 0, 0));
        m_pnlMain.add(m_scrPRSinfo,
                      new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(10, 0, 0, 0), 0, 0));
        m_pnlMain.add(m_scrJARinfo,
                      new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(10, 0, 0, 0), 0, 0));

        // weightx 1.0 with an EAST anchor pushes OK to the right edge of column 0, next to the
        // legal button in column 1.
        m_pnlMain.add(m_btnOk, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        m_pnlMain.add(m_btnLegal, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 10, 10), 0, 0));
        // Keeps the computed height but uses the icon's width, so the dialog is as wide as the
        // icon image.
        m_pnlMain.setPreferredSize(new Dimension(m_lblIcon.getPreferredSize().width, m_pnlMain.getPreferredSize().height));

        setContentPane(m_pnlMain);
        // Enter activates OK, which closes the dialog.
        getRootPane().setDefaultButton(m_btnOk);
    }

    /**
     * Capture action events relating to the buttons within the dialog
     */
    public void actionPerformed(ActionEvent e)
    {
        // Only OK is handled here; the legal button and the Escape action have their own handlers.
        Object source = e.getSource();
        if (source == m_btnOk)
        {
            dispose();
        }
    }
    /**
     * Builds one line per entry in m_sEnvArray. Each entry is compared with the bundle strings
     * that built the array, so each label reaches its own branch, and a label matching none adds
     * nothing.
     */
    private Vector getEnvironmentInfo()
    {
        Vector vecEnvInfo =  new Vector();
        // Array order sets list order, so the version line always comes first.
        for (int i =0; i < m_sEnvArray.length; i++)
        {
            String strEnvKey  = m_sEnvArray[i];
            // The version line has no "label =" prefix: it is the version string alone, or the
            // bare label when no version was given.
            if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.versioninfo.txt"))==0)
            {
                if (m_sVersion!=null)
                    vecEnvInfo.addElement( m_sVersion );
                else
                    vecEnvInfo.addElement( m_bundle.getString("WsAboutBox.label.versioninfo.txt")  );
            }else if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.OSVersion.txt"))==0)
            {
                // For example "label = os.name os.version", with name and version joined by one
                // space.
                vecEnvInfo.addElement(  strEnvKey + m_bundle.getString("Common.Equal.txt") + System.getProperty("os.name") + " " + System.getProperty("os.version")   );
            }else if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.Architecture.txt"))==0)
            {
                vecEnvInfo.addElement(  strEnvKey + m_bundle.getString("Common.Equal.txt") + System.getProperty("os.arch")   );
            }else if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.JREVersion.txt"))==0)
            {
                vecEnvInfo.addElement(  strEnvKey + m_bundle.getString("Common.Equal.txt") + System.getProperty("java.version")   );
            }
            else if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.JREPath.txt"))==0)
            {
                vecEnvInfo.addElement(  strEnvKey + m_bundle.getString("Common.Equal.txt") + System.getProperty("java.home")   );
            }
            else if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.ServerVersion.txt"))==0)
            {
                // Defaults to the no-connection text and shows the metadata server version only
                // when the workspace has a CMR handle.
                String strVersion = m_bundle.getString("WsAboutBox.NoConnection.txt");
                if(Workspace.getWorkspace().getCMRHandle() != null)
                    strVersion = Integer.toString(Workspace.getMetadataServerVersionNumber());
                vecEnvInfo.addElement(  strEnvKey + m_bundle.getString("Common.Equal.txt") + strVersion  );
            }
            else if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.CurrentUser.txt"))==0)
            {
                vecEnvInfo.addElement(  strEnvKey + m_bundle.getString("Common.Equal.txt") + System.getProperty("user.name")   );
            }
            else if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.UserHome.txt"))==0)
            {
                vecEnvInfo.addElement(  strEnvKey + m_bundle.getString("Common.Equal.txt") + System.getProperty("user.home")   );
            }
            else if(strEnvKey.compareTo(m_bundle.getString("WsAboutBox.label.WorkingDir.txt"))==0)
            {
                vecEnvInfo.addElement(  strEnvKey + m_bundle.getString("Common.Equal.txt") + System.getProperty("user.dir")   );
            }
        }
        return vecEnvInfo;
    }

    /**
     Create Dummy Manifest information when there are no resources
    **/
    private Vector setDummyManifestInfo()
    {
      // Gives the same placeholder lines as getManifestInfo(null), so the product section has one
      // line per known key.
      Vector result = new Vector();
      for (int i =0; i<m_sKeyArray.length; i++)
      {
        result.addElement(m_sKeyArray[i]+m_bundle.getString("Common.Equal.txt") + m_bundle.getString("Common.Null.txt"));
      }

      return result;
    }

    /**
     * @param mf
     * @return String Vector
     */
    private Vector getManifestInfo(Manifest mf)
    {
      // Result order: known keys in m_sKeyArray order, then other attributes in keySet() iteration
      // order. With main attributes Manifest-Version and Created-By, ten blanks are reserved, slot
      // 9 gets Manifest-Version, nine blanks are removed, and Created-By is appended.
      Vector result = new Vector();
      try
      {
        // Null manifests, such as a plugin with no bundle manifest in getJarfileInfo(), give
        // placeholder lines, not an empty vector.
        if (null == mf) {
          // Manifest not found - make as if it were an empty one.
          // Return a vector where all interesting keys are mapped to null
          for (int i =0; i < m_sKeyArray.length; i++)
              result.addElement(m_sKeyArray[i]+m_bundle.getString("Common.Equal.txt") + m_bundle.getString("Common.Null.txt"));
          return result;
        }

            // Only main attributes are read; per-entry sections are ignored.
            Attributes attr = mf.getMainAttributes();

            Vector vOtherKeyValues = new Vector();

            // With no main attributes the result is empty, and initialize() then shows nothing in
            // that pane.
            if (attr.isEmpty())
            {
                return result;
            }else
            {
                // reserve a blank position for each known key so they keep their order
                for (int i =0; i<m_sKeyArray.length; i++)
                {
                    // Blank slots hold each known key's position so matches can be set by index
                    // whatever order the manifest lists them in.
                    result.addElement("");
                }
                String keystr = null;
                Set ks = attr.keySet();
                Iterator ki = ks.iterator();
                while (ki.hasNext())
                {
                    boolean bKeyMatch = false;
                    Object keyobj = ki.next();
                    // The attribute name as a string; a match needs it to equal the key label
                    // exactly, including case.
                    keystr = keyobj.toString();
                    for (int i =0; i<m_sKeyArray.length; i++)
                    {
                        if (keystr.equals(m_sKeyArray[i])) /* Key Match */
                        {
                            // Only the first matching slot is filled because of the break, so a
                            // duplicate label later in m_sKeyArray stays blank and is removed.
                            result.set(i, keystr+m_bundle.getString("Common.Equal.txt") + attr.getValue(keystr) );
                            bKeyMatch = true;
                            break;
                        }
                    }

                    if (!bKeyMatch)
                        vOtherKeyValues.addElement(keystr+m_bundle.getString("Common.Equal.txt") + attr.getValue(keystr));
                }
                //remove empty positions
                for (int i = result.size()-1; i>=0; i--)
                {
                    // Going backwards keeps the indexes of unvisited elements valid while
                    // removing.
                    if ( result.elementAt(i).toString().equals("") )
                        result.remove(i);
                }
                /* Add any keys not in m_sKeyArray */
                if (vOtherKeyValues.size()>0)
                {
                    Iterator OKVit = vOtherKeyValues.iterator();
                    while (OKVit.hasNext())
                    {
                        result.addElement(OKVit.next().toString());
                    }
                }

            }
        }catch (Exception ex)
        {
                // Errors are logged and whatever was built so far is returned, which may still
                // contain blank slots.
                Workspace.getDefaultLogger().error("",ex);
        }

    return result;
    }

    /**
     * Returns one [name, manifest lines] collection per plugin whose manifest can be read; a
     * RepositoryException skips that plugin alone.
     */
    private Vector getJarfileInfo(Plugin[] vjrPlugins)
    {
      Vector result = new Vector();
      Vector tmpinfo = new Vector();
      boolean jarsFound = false;

      for(int i=0; i < vjrPlugins.length; i++){
          try{
              // A null manifest becomes placeholder lines, and the plugin is still listed.
              tmpinfo = getManifestInfo(vjrPlugins[i].getBundleManifest());
              Collection c = new Vector();
              c.add(vjrPlugins[i].getName());
              c.add(tmpinfo);
              result.addElement(c);
              jarsFound=true;
          }catch(RepositoryException re){}
      }
      // Covers an empty array, such as after a failed pick-list read, and the case where every
      // plugin threw.
      if (! jarsFound)
        result.addElement(m_bundle.formatString("WsAboutBox.NoJars.txt", new File("").toString()));
    return result;
    }
    /**
     * Filename filter that accepts names ending with the given suffix; the test is case-sensitive,
     * so ".jar" accepts "a.jar" but not "a.JAR".
     */
    class FileExtension implements FilenameFilter {

        private String m_extension;

        public FileExtension(String ext) {
           m_extension = ext;
        }

        public boolean accept(File dir, String name) {
           return name.endsWith(m_extension);
        }
    }
    /**
     * Centers on the parent and then clamps to the screen. A parent at (100, 50) sized 800x600
     * with a 400x300 dialog gives (300, 200); a dialog larger than the screen gets a negative
     * minimum, which max(0, ...) turns into 0.
     */
    private void center()
    {
        // Get sizes
        Dimension szDialog = getPreferredSize();
        // Needs a non-null parent, which both JFrame constructors give to the modal dialog.
        Dimension szParent = getParent().getSize();
        Dimension szScreen = getToolkit().getScreenSize();
        Point ptParent   = getParent().getLocation();

        int x = ptParent.x + (szParent.width -szDialog.width)/2;
        int y = ptParent.y + (szParent.height - szDialog.height)/2;

        // Keep the dialog on screen
        x = Math.max(0, Math.min(x, (szScreen.width - szDialog.width)));
        y = Math.max(0, Math.min(y, (szScreen.height - szDialog.height)));

        setLocation(x, y);
    }
    /**
        Environment and manifest key labels
    **/
    String[] m_sEnvArray = new String[]
        {
            m_bundle.getString("WsAboutBox.label.versioninfo.txt"),
            m_bundle.getString("WsAboutBox.label.OSVersion.txt"),
            m_bundle.getString("WsAboutBox.label.Architecture.txt"),
            m_bundle.getString("WsAboutBox.label.JREVersion.txt"),
            m_bundle.getString("WsAboutBox.label.JREPath.txt"),
            m_bundle.getString("WsAboutBox.label.ServerVersion.txt"),
            m_bundle.getString("WsAboutBox.label.CurrentUser.txt"),
            m_bundle.getString("WsAboutBox.label.UserHome.txt"),
            m_bundle.getString("WsAboutBox.label.WorkingDir.txt")
        };
    /**
     * m_sEnvArray and this array are instance initializers that run before the constructor body,
     * so initialize() can use them. Their entries are the localized labels that
     * getEnvironmentInfo() compares against and that getManifestInfo() compares with manifest
     * attribute names.
     */
    String[] m_sKeyArray = new String[]
    {
        m_bundle.getString("WsAboutBox.label.Extension-Name.txt"),
        m_bundle.getString("WsAboutBox.label.Main-Class.txt"),
        m_bundle.getString("WsAboutBox.label.Implementation-Version.txt"),
        m_bundle.getString("WsAboutBox.label.Implementation-Title.txt"),
        m_bundle.getString("WsAboutBox.label.Implementation-Vendor.txt"),
        m_bundle.getString("WsAboutBox.label.Implementation-Vendor-Id.txt"),
        m_bundle.getString("WsAboutBox.label.Specification-Version.txt"),
        m_bundle.getString("WsAboutBox.label.Specification-Title.txt"),
        m_bundle.getString("WsAboutBox.label.Specification-Vendor.txt"),
        m_bundle.getString("WsAboutBox.label.Manifest-Version.txt")
    };

}
