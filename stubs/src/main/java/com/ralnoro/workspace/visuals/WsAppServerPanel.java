// Stand-in for the designer's application server chooser: the server contexts held by the metadata server, in a combo box.
package com.ralnoro.workspace.visuals;

import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.workspace.WsAppServer;

public class WsAppServerPanel extends javax.swing.JPanel {
    private final javax.swing.JComboBox<Object> m_servers = new javax.swing.JComboBox<Object>();
    private String m_selectedFQID;
    private WsAppServer m_server;
    public WsAppServerPanel() {
        add(m_servers);
        m_servers.setRenderer(new javax.swing.DefaultListCellRenderer() {
            public java.awt.Component getListCellRendererComponent(javax.swing.JList l, Object v, int i, boolean s, boolean f) {
                try {
                    return super.getListCellRendererComponent(l, v == null ? null : ((ServerContext) v).getName(), i, s, f);
                } catch (java.rmi.RemoteException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }
    public void setServerComboBoxToolTipText(String tip) { m_servers.setToolTipText(tip); }
    public void setSelectedServerFQID(String fqid) { m_selectedFQID = fqid; }
    /** Lists the server contexts (false), or keeps the chosen one (true). */
    public void doDataExchange(boolean saveToModel) throws java.rmi.RemoteException {
        if (saveToModel) return;
        m_servers.removeAllItems();
        for (Object o : MdMemory.findAll("ServerContext", null)) {
            m_servers.addItem(o);
            if (((ServerContext) o).getFQID().equals(m_selectedFQID) || ((ServerContext) o).getId().equals(m_selectedFQID)) m_servers.setSelectedItem(o);
        }
    }
    /** A session of the chosen server context (the same while the choice stays). */
    public WsAppServer getAppServer() {
        ServerContext chosen = (ServerContext) m_servers.getSelectedItem();
        if (m_server == null || m_server.getServerContext() != chosen) m_server = chosen == null ? null : new WsAppServer(chosen);
        return m_server;
    }
    public boolean validateData() { return m_servers.getSelectedItem() != null; }
    public void saveSettingsAndCleanUp() { }
}
