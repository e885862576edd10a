/*
 * Produces member selectors for a CopyMemberFromDimensionPage wizard page. initializeSelector runs
 * the setup inside a FinanceCommand, shown with a "building list of members" message, and
 * _initializeSelector builds a model from the page's dimension type and tree model. The selector
 * allows multiple selection and hides its find button, filter button and table.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.StaticTreeModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands.FinanceCommand;

class CMFDP_SelectorProducer extends DefaultMetadataEntitySelectorProducer {

	private CopyMemberFromDimensionPage _wizPage;

	/**
	 * Create a MetadataEntitySelector producer used by the given wizard page to
	 * produce MetadataEntitySelectors.
	 */
	public CMFDP_SelectorProducer(CopyMemberFromDimensionPage wizPage) {
		super();
		_wizPage = wizPage;
	}

	@Override
	protected void initializeSelector(final MetadataEntitySelector selector) {
		// onConstruct does the real setup and returns null because no result is used.
		FinanceCommand cmd = new FinanceCommand() {
			@Override
			protected Object onConstruct() {
				_initializeSelector(selector);
				return null;
			}
		};
		cmd.execute(Resources.getMsgNewMemberCopyBuildingListOfMembersTxt(), true);
	}

	void _initializeSelector(MetadataEntitySelector selector) {
		MetadataEntitySelectorModel model = new MetadataEntitySelectorModel(_wizPage.getEntityProvider()
				.getDimensionType(), null);
		MetadataEntitySelectorInfo info = model.getSelectorInfo();
		// The tree model comes from the wizard page rather than being built here.
		model.setEntityTreeModel(_wizPage.getTreeModel());
		info.setDialogTitle(Resources.getPaneMemberSelectorDialogTitleTxt());
		info.setEntitySelectionType(16);
		info.setSerializationKey("CopyMemberFromDimensionPage");// $NON-NLS-1$
		info.setFindButtonVisible(false);
		info.setFilterButtonVisible(false);
		info.setTableVisible(false);
		info.setHelpID("winselectmembers");
		info.setUserInfo(StaticTreeModel.class, Boolean.TRUE);
		info.setMultipleSelectionAllowed(true);
		info.setSelectionFilterLinkedToView(false);

		// The model is set on the selector only after its info and selectable-type filter are
		// configured, so the selector receives it fully set up.
		model.addSelectableTypeFilter();
		selector.setModel(model);
	}

}
