/*
 * Flips the requirement nature on each project in the current selection. The workbench reports the
 * selection through selectionChanged, which stores it. run later walks the stored selection,
 * taking projects directly or through their IProject adapter, and passes each one to toggleNature.
 * Changing the nature ids makes the platform run RequirementDrivenNature's configure or
 * deconfigure, which adds or removes the builder.
 */
package com.lorbezo.requirement.core.ui.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * "Add/Remove Requirement Nature" on the selected projects.
 */
public class ToggleRequirementDrivenNatureAction implements IObjectActionDelegate {

	protected static Log log = LogFactory.getLog(ToggleRequirementDrivenNatureAction.class.getName());

	protected ISelection selection;

	public void run(IAction action) {
		// With nothing stored yet, or a selection that is not structured, the action does nothing.
		if (selection instanceof IStructuredSelection) {
			for (Iterator<?> it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
				Object element = it.next();
				IProject project = null;
				if (element instanceof IProject)
					project = (IProject) element;
				else if (element instanceof IAdaptable)
					project = ((IAdaptable) element).getAdapter(IProject.class);
				// Items that are neither projects nor adapt to one are skipped.
				if (project != null)
					toggleNature(project);
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
	}

	/**
	 * Nothing here depends on the active part, so this is left empty.
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/**
	 * Adds the requirement nature to the project when it is absent, removes it when it is
	 * present.
	 */
	public static void toggleNature(IProject project) {
		try {
			IProjectDescription description = project.getDescription();
			List<String> natures = new ArrayList<String>(Arrays.asList(description.getNatureIds()));
			// remove returns true when the id was present and drops its first occurrence, and only
			// on false is the id appended, so one call decides the direction: for ids [a, nature]
			// the result is [a], for [a] it is [a, nature].
			if (!natures.remove(RequirementDrivenNature.NATURE_ID))
				natures.add(RequirementDrivenNature.NATURE_ID);
			description.setNatureIds(natures.toArray(new String[natures.size()]));
			project.setDescription(description, null);
		} catch (CoreException e) {
			// Errors are logged, not thrown, so one failing project does not stop run from
			// toggling the rest.
			log.error("Could not toggle the requirement nature of " + project.getName(), e);
		}
	}

}
