/*
 * Edits two organization-member properties: a reporting-entity flag in a check box and a
 * functional currency chosen from a combo box, stacked with a separator between them. A read-only
 * pane disables both controls when it is built. Values come in from an OrgMemberHelper through
 * copyFrom, go back to one through copyTo, and are written into MemberProperties by onCommit. Call
 * setCurrencies before setting a currency, because a non-editable JComboBox ignores a selection
 * that is not in its model.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.DefaultListCellRenderer;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelperConsumer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.OrgMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class OrganizationMemberPropertiesPane extends DefaultPanel implements MemberHelperConsumer {

    private JCheckBox _reportingEntity;
    private JComboBox _functionalCurrency;
    private boolean _readOnly;
    
    public OrganizationMemberPropertiesPane(boolean readOnly){
        // The flag must be stored before createGUI, which reads it to enable or disable the
        // controls.
        _readOnly = readOnly;
        createGUI();
        
        setTabTitle(Resources.getPanePropertiesMemberOrgTabTitleTxt());
        setHelpID("detailsorg");
    }
    
    private void createGUI(){
        setLayout(new AutoSizingGridLayout(0, 1, 5, 5, true, false, true));
        
        add(createBooleanPanel());
        add(new JSeparator(SwingConstants.HORIZONTAL));
        add(createCurrencyPanel());
    }
    private JPanel createBooleanPanel(){
        JPanel panel = new JPanel();
        panel.setLayout(new AutoSizingGridLayout(0, 2, 5, 5, true, false, true));
        panel.add(_reportingEntity = new JCheckBox(Resources.getReportingEntityTxt()));
        _reportingEntity.setEnabled(!_readOnly);
        return panel;
    }
    private JPanel createCurrencyPanel(){
        JPanel panel = new JPanel();
        panel.setLayout(new AutoSizingGridLayout(0, 2, 5, 5, true, false, true));
        _functionalCurrency = new JComboBox();
        panel.add(new JLabel(Resources.getPanePropertiesMemberOrgFunctionalCurrencyLabelTxt()));
        panel.add(_functionalCurrency);
        _functionalCurrency.setEnabled(!_readOnly);
        DefaultListCellRenderer renderer = new DefaultListCellRenderer();
        // The renderer is given this transform to produce each currency's displayed text.
        renderer.setTextTransform(MetadataEntityToCodeTransform.getInstance());
        _functionalCurrency.setRenderer(renderer);
        return panel;
    }
    public boolean isReportingEntity(){
        return _reportingEntity.isSelected();
    }
    public void setReportingEntity(boolean selected){
        _reportingEntity.setSelected(selected);
    }
    public MemberInterface getFunctionalCurrency(){
        // Null when nothing is selected; items must be MemberInterface instances or the cast
        // fails.
        return (MemberInterface)_functionalCurrency.getSelectedItem();
    }
    public void setFunctionalCurrency(MemberInterface newValue){
        _functionalCurrency.setSelectedItem(newValue);
    }
    
    public void setCurrencies(List list){
        // A model built from a non-empty array selects its first item, so loading currencies
        // replaces any earlier selection; toArray copies the elements, so later changes to the
        // list are not seen.
        DefaultComboBoxModel comboModel = new DefaultComboBoxModel(list.toArray());
        _functionalCurrency.setModel(comboModel);
    }

    /**
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelperConsumer#copyFrom(com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper)
     */
    @Override
    public void copyFrom(MemberHelper helper) {
        // The helper must be an OrgMemberHelper, otherwise the cast throws ClassCastException.
        OrgMemberHelper orgHelper = (OrgMemberHelper)helper;
        setReportingEntity(orgHelper.isReportingEntity());
        setFunctionalCurrency(orgHelper.getFunctionalCurrency());
    }
    
    /**
     * Writes this pane's values into the given member properties.
     */
    public void onCommit(MemberProperties properties){
        properties.setReportingEntity(isReportingEntity());
        // Null is written when the combo box has no selection.
        properties.setFunctionalCurrency(getFunctionalCurrency());
    }
    
    public void copyTo(MemberHelper helper){
        OrgMemberHelper orgHelper = (OrgMemberHelper)helper;
        orgHelper.setReportingEntity(isReportingEntity());
        orgHelper.setFunctionalCurrency(getFunctionalCurrency());
    }
}
