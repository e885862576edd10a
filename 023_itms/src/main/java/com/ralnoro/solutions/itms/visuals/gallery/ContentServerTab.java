/*
 * Builds a property tab where a gallery transformation chooses a content server, one of that
 * server's repository folder paths and a URL/file-name parameter string, and writes these choices
 * back to the gallery transformation model. Widgets, the OMR adapter and the initial data are
 * created lazily on the first load-direction doDataExchange, in the order initialize,
 * initializeData, layoutWidgets. Choosing a server in the combo box runs cContentServerListener,
 * which refills the path list and picks a path; moveDataToStore writes the selections as one
 * compound undoable step, and validateData checks them before saving.
 */
package com.ralnoro.solutions.itms.visuals.gallery;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.impl.DirectoryImpl;
import com.ralnoro.metadata.remote.impl.ServerComponentImpl;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAComboBox;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class ContentServerTab extends WAPropertyTab
{
    private static final long serialVersionUID = 1L;

    private static WAdminResource bundle = new WAdminResource(ContentServerTab.class);

    private GalleryTransformationModel m_galleryTransformationModel;

    /**
     * Guards the one-time lazy set-up in doDataExchange, so reloading the tab does not rebuild
     * widgets or add the servers to the combo a second time.
     */
    private boolean m_bInitialized = false;

    // GUI
    private JLabel m_lblContentServer = null;
    private WAComboBox m_cmbContentServer = null;
    /**
     * Backing model for the path list; cContentServerListener clears and refills it on each server
     * change.
     */
    private DefaultListModel m_listModel = null;
    private JLabel m_lblPath = null;
    private JList m_jlPath;

    private JLabel m_lblURLFileNameParameters;
    private WATextArea m_txtURLFileNameParameters;

    /**
     * Adapter created in doDataExchange, used to list servers and to acquire the server object on
     * save; released in saveSettingsAndCleanUp.
     */
    private OMRAdapter m_omr = null;
    private BaseModel m_baseModel = null;

    // ------------------------------------> public functions <--------------------------------
    public ContentServerTab(GalleryTransformationModel galleryTransformationModel) {
        setName(bundle.getString("ContentServerTab.Title.txt"));
        this.m_galleryTransformationModel = galleryTransformationModel;
    }

    protected void initialize() {
        m_cmbContentServer = new WAComboBox(true);
        m_cmbContentServer.setToolTipText(bundle.getString("ContentServerTab.Label.ContentServer.tip"));
        m_lblContentServer = WsUIUtilities.createLabelForComponent(m_cmbContentServer,
                bundle.getString("ContentServerTab.Label.ContentServer.txt"));

        m_listModel = new DefaultListModel();
        m_jlPath = new JList(m_listModel);
        m_lblPath = WsUIUtilities.createLabelForComponent(m_jlPath,
                bundle.getString("ContentServerTab.Label.RepositoryFolderPath.txt"));
        m_jlPath.setToolTipText(bundle.getString("ContentServerTab.Label.RepositoryFolderPath.tip"));
        m_jlPath.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Registered before initializeData fills and selects in the combo, so the selection made
        // there can already refill the path list.
        m_cmbContentServer.addActionListener(new cContentServerListener());

        m_txtURLFileNameParameters = new WATextArea(2, 5);
        m_txtURLFileNameParameters
                .setToolTipText(bundle.getString("ContentServerTab.Label.URLFileNameParameters.tip"));
        m_lblURLFileNameParameters = WsUIUtilities.createLabelForComponent(m_txtURLFileNameParameters,
                bundle.getString("ContentServerTab.Label.URLFileNameParameters.txt"));
        // setup doc
        LimitedStyledDocument limitedStyleDoc = new LimitedStyledDocument(512,
                ITMSDataUtil.INVALID_CHARS_IN_URL, false);
        // The limited document takes the invalid URL character set from ITMSDataUtil while typing;
        // validateData checks the text again against a tokenizer-based character set.
        m_txtURLFileNameParameters.setDocument(limitedStyleDoc);

        // make sure data changes cause dirty to be set
        listenForDataChangesTo(m_cmbContentServer);
        listenForDataChangesTo(m_jlPath);
        listenForDataChangesTo(m_txtURLFileNameParameters);
    }

    /**
     * Fills the combo with the content servers from the OMR store and selects the one whose ID
     * matches the server persisted in the model. With no persisted match, the first server is
     * selected and the tab is marked dirty so that a save records this default; with no servers,
     * nothing is selected and validateData reports it later. Must run after initialize, since it
     * uses the widgets created there.
     */
    private void initializeData() throws RemoteException, MdException {
        // currently persisted server
        IServer persistedServer = m_galleryTransformationModel.getContentServer();
        ServerComponentImpl persistedServerComponentImpl = null;

        // get list of content servers
        List contentServers = ITMSDataUtil.getContentServers(m_omr.getOMRStore());

        // first list servers, and try to select current one
        for (int i = 0; i < contentServers.size(); i++) {
            Object iObject = contentServers.get(i);
            ServerComponentImpl serverComponentImpl = (ServerComponentImpl) iObject;
            m_cmbContentServer.addItem(serverComponentImpl);

            // Matching is by ID, because the persisted IServer and the listed ServerComponentImpl
            // are different objects for the same metadata.
            if (persistedServer != null && serverComponentImpl.getId().equals(persistedServer.getID()))
                persistedServerComponentImpl = serverComponentImpl;
        }

        // if a sever was already persisted, select that one
        if (persistedServerComponentImpl != null) {
            m_cmbContentServer.setSelectedItem(persistedServerComponentImpl);
        } else {
            // select first server
            if (m_cmbContentServer.getModel().getSize() > 0) {
                m_cmbContentServer.setSelectedIndex(0);

                setDataChanged(true);
            }
        }

        // fill in any previously set values
        m_txtURLFileNameParameters.setText(m_galleryTransformationModel.getURLFileNameParameters());
    }

    /**
     * Places the three label/widget pairs in a 3-row by 2-column grid in the centre of the tab;
     * the path list and the parameter area sit in scroll panes with fixed preferred sizes.
     */
    protected void layoutWidgets() {
        setLayout(new BorderLayout(5, 5));

        m_cmbContentServer.setPreferredSize(new Dimension(250, 22));
        JScrollPane listScroller = new JScrollPane(m_jlPath);
        listScroller.setPreferredSize(new Dimension(500, 60));
        // add widgets to ttPanel
        WAPanel ttPanel = new WAPanel();
        ttPanel.setLayout(new AutoSizingGridLayout(3, 2, 10, 10));
        ttPanel.add(m_lblContentServer);
        ttPanel.add(m_cmbContentServer);
        ttPanel.add(m_lblPath);
        ttPanel.add(listScroller);

        JScrollPane urlScroll = new JScrollPane(m_txtURLFileNameParameters, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        urlScroll.setPreferredSize(new Dimension(500, 50));
        ttPanel.add(m_lblURLFileNameParameters);
        ttPanel.add(urlScroll);

        add(ttPanel, BorderLayout.CENTER);
    }

    public boolean doDataExchange(boolean bSaveToModel) throws MdException, RemoteException {
        if (!bSaveToModel) {
            // Change tracking is off while the tab fills its own widgets, so these programmatic
            // changes do not mark it dirty; initializeData sets the dirty flag explicitly where a
            // default must be saved.
            setListeningForChanges(false);

            if (!m_bInitialized) {
                m_baseModel = new BaseModel();
                // A fresh BaseModel and adapter owned by this tab, separate from the
                // transformation model's own model.
                m_omr = new OMRAdapter(m_baseModel, Workspace.getMdFactory(), "ContentServerTab");
                initialize();
                initializeData();
                layoutWidgets();

                m_bInitialized = true;
            }

            setListeningForChanges(true);
        } else {
            // The save direction delegates entirely to moveDataToStore, which returns at once when
            // no data changed.
            moveDataToStore();
        }

        return true;
    }

    public void moveDataToStore() throws MdException, RemoteException {
        if (!hasDataChanged())
            return;

        // Bundles the setter calls below into one undoable step; the finally block closes it even
        // if acquiring the server throws.
        m_galleryTransformationModel.getModel().startCompoundUndoable();

        try {
            ServerComponentImpl serverComponentImpl = (ServerComponentImpl) m_cmbContentServer.getSelectedItem();
            // Without a selected server nothing is written, not even the path or the parameters,
            // yet the dirty flag is still cleared afterwards.
            if (serverComponentImpl != null) {
                // store the related server
                IServer server = (IServer) m_omr.acquireObject(serverComponentImpl);
                if (server != null)
                    m_galleryTransformationModel.setContentServer(server);

                String selectedPath = (String) m_jlPath.getSelectedValue();
                // A null path leaves the previously stored path untouched rather than clearing it.
                if (selectedPath != null)
                    m_galleryTransformationModel.setRepositoryFolderPath(selectedPath);

                // Parameters are stored trimmed, the same form validateData checks.
                String urlFileNameParameters = m_txtURLFileNameParameters.getText().trim();
                m_galleryTransformationModel.setURLFileNameParameters(urlFileNameParameters);
            }
        } finally {
            m_galleryTransformationModel.getModel().endCompoundUndoable();
        }

        setDataChanged(false);
    }

    /**
     * Checks in order that servers exist, that one is selected, that the server has ITRM paths,
     * that one path is selected, and that the parameter text passes the character check. The first
     * failing check shows its message and returns false; only the server-selection and character
     * checks also move focus to the offending field.
     */
    public boolean validateData() {
        if (m_cmbContentServer.getModel().getSize() <= 0) {
            String msg = bundle.getString("ContentServerTab.NoSASContentServer.txt");
            MessageUtil.displayMessage(msg, 1);
            return false;
        }

        ServerComponentImpl serverComponentImpl = (ServerComponentImpl) m_cmbContentServer.getSelectedItem();
        if (serverComponentImpl == null) {
            String msg = bundle.getString("ContentServerTab.Validate.SASContentServer.txt");
            MessageUtil.displayMessage(msg, 1);
            m_cmbContentServer.requestFocus();

            return false;
        }

        // An empty path list means the selected server has no directory under the ITRM repository
        // prefix.
        if (m_listModel.size() <= 0) {
            String msg = bundle.getString("ContentServerTab.NoBasePath.txt");
            MessageUtil.displayMessage(msg, 1);
            return false;
        }

        if (m_jlPath.isSelectionEmpty()) {
            String msg = bundle.getString("ContentServerTab.Validate.RepositoryFolderPath.txt");
            MessageUtil.displayMessage(msg, 1);
            return false;
        }

        // A false result from containInvalidChars is treated as failure here.
        if (!ITMSDataUtil.containInvalidChars(m_txtURLFileNameParameters.getText().trim(),
                ITMSDataUtil.INVALID_CHARS_IN_URL_FOR_TOKENIZER, ITMSDataUtil.TOKENIZER_DELIMITER_SPACE, false)) {
            String msg = bundle.getString("ContentServerTab.InvalidCharsInURL.msg");
            MessageUtil.displayMessage(msg, 1);
            m_txtURLFileNameParameters.requestFocus();

            return false;
        }

        return true;
    }

    /**
     * Releases the adapter created on first load; when the tab was never loaded, m_omr is null and
     * nothing is released.
     */
    public void saveSettingsAndCleanUp() {
        if (m_omr != null) {
            m_omr.dispose();
        }
    }

    // -----------------------------------> protected classes <--------------------------------
    protected class cCreateNewPathListener implements ActionListener {
        /**
         * Asks for a new folder path, ignores cancel and blank input, and only selects the path if
         * it is already listed. Otherwise it adds a Directory data package with that name to the
         * selected server through a separate short-lived adapter, saves it, and reselects the
         * server so the path list is rebuilt.
         */
        public void actionPerformed(ActionEvent e) {
            String inputValue = JOptionPane.showInputDialog(ContentServerTab.this,
                    bundle.getString("ContentServerTab.CreateNewPath.Label.txt"),
                    bundle.getString("ContentServerTab.CreateNewPath.Title.txt"), JOptionPane.PLAIN_MESSAGE);
            if (inputValue != null && inputValue.trim().length() > 0) {
                // check if new path already exists in list
                if (m_listModel.contains(inputValue)) {
                    String msg = bundle.getString("ContentServerTab.Validate.NewPathExists.txt");
                    MessageUtil.displayMessage(msg, 0);
                    m_jlPath.setSelectedValue(inputValue, true);
                    return;
                }

                // update base metadata
                ServerComponentImpl serverComponentImpl = (ServerComponentImpl) m_cmbContentServer.getSelectedItem();
                if (serverComponentImpl != null) {
                    MdFactory factory = Workspace.getMdFactory();
                    BaseModel baseModel = new BaseModel();
                    OMRAdapter omr = null;
                    try {
                        omr = new OMRAdapter(baseModel, factory, "ContentServerTab-Create new SCS path");

                        // The server is re-read through the new adapter so the change is made and
                        // saved through that adapter, not through the tab's combo object.
                        ServerComponentImpl updatingServerComponentImpl = (ServerComponentImpl) omr.acquireOMRObject(
                                serverComponentImpl.getId(), "ServerComponent");
                        IServer iServer = (IServer) omr.acquireObjectUsingTemplate(updatingServerComponentImpl);

                        // create SCS dir data pkg
                        String reposFQId = ITMSDataUtil.getRepositoryFQID("Foundation");
                        // Keeps the part after the first dot of the repository FQID, e.g. "A.B"
                        // becomes "B"; without a dot, indexOf gives -1 and the whole string is
                        // kept.
                        String reposId = reposFQId.substring(reposFQId.indexOf('.') + 1, reposFQId.length());
                        Directory mdoDirectory = (Directory) factory.createComplexMetadataObject(omr.getOMRStore(),
                                "Directory", "Directory", reposId);
                        mdoDirectory.setName("Directory");
                        mdoDirectory.setDirectoryName(inputValue);
                        updatingServerComponentImpl.getDataPackages().add(mdoDirectory);

                        // Metadata is updated on the component before omr.save persists it.
                        updatingServerComponentImpl.updateMetadataAll();
                        omr.save();

                        int selectedIndex = m_cmbContentServer.getSelectedIndex();
                        // Deselecting and reselecting the same index makes the combo fire its
                        // action again, so cContentServerListener reloads the paths, including the
                        // new one, before it is selected.
                        m_cmbContentServer.setSelectedIndex(-1);
                        m_cmbContentServer.setSelectedIndex(selectedIndex);

                        m_jlPath.setSelectedValue(inputValue, true);
                    } catch (RemoteException re) {
                        re.printStackTrace();
                    } catch (MdException mde) {
                        mde.printStackTrace();
                    } finally {
                        // The temporary adapter is disposed whether or not the creation succeeded.
                        if (omr != null)
                            omr.dispose();
                    }

                }
            }
        }
    }

    protected class cContentServerListener implements ActionListener {
        /**
         * Rebuilds the path list for the selected server, keeping only directory names under the
         * ITRM repository prefix. Selection falls back in order: the path persisted in the model,
         * the prefix itself, then the first entry. The fallbacks test dataPackagesSize, the count
         * of all data packages, not of listed paths.
         */
        public void actionPerformed(ActionEvent e) {
            try {
                m_listModel.clear();

                // update valid repository paths for new content server
                ServerComponentImpl serverComponentImpl = (ServerComponentImpl) m_cmbContentServer.getSelectedItem();
                if (serverComponentImpl != null) {
                    AssociationList dataPackages = serverComponentImpl.getDataPackages(true);
                    int dataPackagesSize = dataPackages.size();
                    for (int i = 0; i < dataPackagesSize; i++) {
                        DirectoryImpl directoryImpl = (DirectoryImpl) dataPackages.get(i);

                        String directoryName = directoryImpl.getDirectoryName();
                        if (directoryName.startsWith("/SASContentServer/repository/default/sasdav/ITRM")) {
                            m_listModel.addElement(directoryName);
                        }
                    }

                    // try to select path that matches persisted path
                    String persistedPath = m_galleryTransformationModel.getRepositoryFolderPath();
                    if (persistedPath != null)
                        m_jlPath.setSelectedValue(persistedPath, true);

                    // try to select default default path if one is not selected yet
                    if (m_jlPath.isSelectionEmpty() && dataPackagesSize > 0)
                        m_jlPath.setSelectedValue("/SASContentServer/repository/default/sasdav/ITRM", true);

                    // select first path by default
                    if (m_jlPath.isSelectionEmpty() && dataPackagesSize > 0)
                        m_jlPath.setSelectedIndex(0);
                }
            } catch (RemoteException e1) {
                // Metadata errors are only printed; the path list then keeps whatever was added
                // before the failure.
                e1.printStackTrace();
            } catch (MdException e1) {
                e1.printStackTrace();
            }
        }
    }
}
