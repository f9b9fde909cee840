/*
 * Puts a single "new requirement document" action into the navigator's context menu. `init`
 * records the hosting view part. The first `fillContextMenu` call creates the action, sets its
 * enablement from the current selection, and, when the view is a `RequirementExplorer`, registers
 * it as a selection listener so enablement keeps up with later selections. `dispose` undoes that
 * registration and drops both references. Nothing is contributed while the plugin is read-only.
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

/**
 * Adds the <code>NewDocumentAction</code> action to the
 * context menu when relevant.
 * 
 *
 */
public class NewDocumentActionProvider extends CommonActionProvider {

	/**
	 * Shared by all instances of the provider.
	 */
	protected static Log log = LogFactory
	.getLog(NewDocumentActionProvider.class.getName());
	
	/**
	 * The active part.
	 */
	protected IViewPart activeViewPart;
	
	/**
	 * Creates a new document that holds requirements.
	 */
	protected NewDocumentAction newDocumentAction;
	
	
	/**
	 * `activeViewPart` stays null unless the site is a common viewer workbench site whose part is
	 * a view. In that case no listener is ever registered.
	 */
	@Override
	public void init(ICommonActionExtensionSite aSite) {
		ICommonViewerWorkbenchSite workbenchSite = null;
		if (aSite.getViewSite() instanceof ICommonViewerWorkbenchSite) {
			workbenchSite = (ICommonViewerWorkbenchSite) aSite.getViewSite();
		}
		
        if (workbenchSite != null) {
            if (workbenchSite.getPart() != null
                && workbenchSite.getPart() instanceof IViewPart) {
            	activeViewPart = (IViewPart) workbenchSite.getPart();
            }
        }
	}
	
	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (!RequirementPlugin.isReadOnly()) {
			// The action is created once and reused. After that, enablement changes only through
			// the selection listener.
			if (newDocumentAction==null) {
				newDocumentAction = new NewDocumentAction("Create a new requirement document");
				// `updateSelection` enables the action only for a selected project that has a
				// traceability project but no document with the id "local".
				if (getContext()!=null && getContext().getSelection() instanceof IStructuredSelection) {
					newDocumentAction.updateSelection((IStructuredSelection) getContext().getSelection());
				}
				// Register as a selection change listener
				if (activeViewPart instanceof RequirementExplorer) {
					((RequirementExplorer) activeViewPart).getCommonViewer().addSelectionChangedListener(newDocumentAction);
				}
			}
			// The action is added even when disabled, so it appears greyed out rather than
			// missing.
			menu.add(newDocumentAction);
			super.fillContextMenu(menu);
		}
	}
	
	@Override
	public void dispose() {
		// Uses the same `instanceof` test as registration, so removal is attempted only where a
		// listener could have been added.
		if (newDocumentAction != null && activeViewPart instanceof RequirementExplorer) {
			((RequirementExplorer) activeViewPart).getCommonViewer().removeSelectionChangedListener(newDocumentAction);
		}
		activeViewPart = null;
		// Clearing the action means any later `fillContextMenu` builds and registers a fresh one.
		newDocumentAction = null;
		super.dispose();
	}
}
