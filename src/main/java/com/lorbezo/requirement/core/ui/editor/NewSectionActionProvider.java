/*
 * Contributes "create section" and "create requirement" actions to the requirement explorer's
 * context menu, unless the plugin is read-only. init records the view part hosting the navigator.
 * The first menu fill creates each action, seeds it with the current selection and registers it as
 * a selection listener on the explorer viewer. Later selection changes then keep its enabled state
 * current.
 */
package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.core.ui.views.RequirementExplorer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class NewSectionActionProvider extends CommonActionProvider {
	protected static Log log = LogFactory.getLog(NewSectionActionProvider.class.getName());
	
	protected IViewPart activeViewPart;
	protected NewSectionAction newSectionAction;
	protected NewRequirementAction newRequirementAction;
	
	@Override
	public void init(ICommonActionExtensionSite aSite) {
		ICommonViewerWorkbenchSite converted = null;
    	// A site of any other kind leaves activeViewPart null, so the actions are never hooked to
    	// selection changes.
    	if (aSite.getViewSite() instanceof ICommonViewerWorkbenchSite) {
    		converted = (ICommonViewerWorkbenchSite) aSite.getViewSite(); 
		}
        if (converted != null && 
        	converted.getPart() != null && 
        	converted.getPart() instanceof IViewPart) {
        	this.activeViewPart = (IViewPart) converted.getPart();
        }	
	}
	
	/**
	 * Add some actions to the context menu
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) {
		// In read-only mode nothing is added, including the superclass contributions.
		if (!RequirementPlugin.isReadOnly()) {
			// The action is created only once per provider, so it is registered as a listener
			// once; after that, selection events keep it current.
			if (newSectionAction == null) {
				newSectionAction = new NewSectionAction("Create a new section");
				if (getContext() != null && getContext().getSelection() instanceof IStructuredSelection) {
					// Seeding from the current selection enables the action correctly for the menu
					// that is opening now, before any selection event arrives.
					newSectionAction.updateSelection((IStructuredSelection) getContext().getSelection());
				}
				if (activeViewPart instanceof RequirementExplorer) {
					((RequirementExplorer) activeViewPart).getCommonViewer().addSelectionChangedListener(newSectionAction);
				}
			}
			menu.add(newSectionAction);
			
			if (newRequirementAction == null) {
				newRequirementAction = new NewRequirementAction("Create a new requirement");
				if (getContext() != null && getContext().getSelection() instanceof IStructuredSelection) {
					newRequirementAction.updateSelection((IStructuredSelection) getContext().getSelection());
				}
				if (activeViewPart instanceof RequirementExplorer) {
					((RequirementExplorer) activeViewPart).getCommonViewer().addSelectionChangedListener(newRequirementAction);
				}
			}
			menu.add(newRequirementAction);
			super.fillContextMenu(menu);
		}
	}
}
