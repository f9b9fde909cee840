/*
 * Adds the cover-link navigation action to the context menu of a common navigator view. init
 * records the hosting view part when the site exposes one. fillContextMenu creates the action
 * lazily on its first call, registers it as a selection listener of the RequirementExplorer
 * viewer, and adds it to each menu filled afterwards.
 */
package com.lorbezo.requirement.core.ui.navigator;

import com.lorbezo.requirement.core.ui.views.RequirementExplorer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class RequirementExplorerActionProvider extends CommonActionProvider {

	protected static Log log = LogFactory.getLog(RequirementExplorerActionProvider.class.getName());

	protected IViewPart activeViewPart;

	private NavigateToCoverLinksAction navigateToCoverLinksAction;

	public void init(ICommonActionExtensionSite site) {

		ICommonViewerWorkbenchSite workbenchSite = null;
		if (site.getViewSite() instanceof ICommonViewerWorkbenchSite) {
			workbenchSite = (ICommonViewerWorkbenchSite) site.getViewSite();
		}

		// activeViewPart stays null when the site is not a common viewer workbench site or its
		// part is not a view.
		if (workbenchSite != null && workbenchSite.getPart() != null && workbenchSite.getPart() instanceof IViewPart) {
			activeViewPart = (IViewPart) workbenchSite.getPart();
		}
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {

		// The same action instance is reused for every menu, so it is registered as a selection
		// listener only once.
		if (navigateToCoverLinksAction == null) {
			navigateToCoverLinksAction = new NavigateToCoverLinksAction("Navigate to cover links");
			// For any other kind of part, the action is still added to the menu but is never tied
			// to a viewer selection.
			if (activeViewPart instanceof RequirementExplorer) {

				((RequirementExplorer) activeViewPart).getCommonViewer().addSelectionChangedListener(navigateToCoverLinksAction);
				ISelection selection = ((RequirementExplorer) activeViewPart).getCommonViewer().getSelection();
				if (selection instanceof IStructuredSelection) {
					// Seeds the action from the current selection, because the listener only hears
					// later changes.
					navigateToCoverLinksAction.setEnabled(
							navigateToCoverLinksAction.updateSelection((IStructuredSelection) selection));
				}

			}
		}

		menu.add(navigateToCoverLinksAction);

		super.fillContextMenu(menu);
	}
}
