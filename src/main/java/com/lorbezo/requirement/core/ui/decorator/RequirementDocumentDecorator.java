package com.lorbezo.requirement.core.ui.decorator;

import com.lorbezo.requirement.Attribute;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RuleInstance;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.core.ui.builder.RequirementDrivenNature;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.JFacePreferences;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

/**
 * 
 * Decorates a document with the symbol that defines it as the one that can be
 * processed by the engine.
 * 
 *
 */
public class RequirementDocumentDecorator implements ILightweightLabelDecorator {

	protected static Log log = LogFactory
	.getLog(RequirementDocumentDecorator.class);
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILightweightLabelDecorator#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILightweightLabelDecorator#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILightweightLabelDecorator#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
	 */
	public void decorate(Object element, IDecoration decoration) {
		log.debug("Decorating " + element);
		boolean decorated = false;
		
		if (element instanceof IFile) {

			// If the engine can analyze the file, add a decoration
			if (RequirementPlugin.getEngine().canAnalyze((IFile) element)) {
				IProject currentProject = ((IFile) element).getProject();
				if (RequirementDrivenNature.hasNature(currentProject)) {
					// TODO Add a real decoration
					decoration.addOverlay(RequirementPlugin.getImageDescriptor(RequirementPlugin.IMG_REQUIREMENT_DRIVEN_DECORATOR), IDecoration.TOP_RIGHT);
				}
				
			}
		} else if (element instanceof IProject) {
			try {
				if (((IProject) element).isOpen() && ((IProject) element).hasNature(RequirementDrivenNature.NATURE_ID))	{
					// Labelling the project
					decoration.addOverlay(RequirementPlugin.getImageDescriptor(RequirementPlugin.IMG_REQUIREMENT_DRIVEN_DECORATOR), IDecoration.TOP_RIGHT);
				}
			} catch (CoreException e) {
				RequirementPlugin.getDefault().getLog().log(
						new Status(IStatus.ERROR, RequirementPlugin.PLUGIN_ID,
								"Could not add an overlay!", e));
			}
		} else if (element instanceof Project) {
			// Nothing to do here
		} else if (element instanceof HierarchicalElement) {
			
			// Has this element changed ?
			String hasChanged = ((HierarchicalElement) element).getAttribute(RequirementPlugin.HAS_CHANGED);
			// The attribute is stored as a string; Boolean.valueOf gives false for null or any
			// text other than "true", ignoring case.
			if (Boolean.valueOf(hasChanged)) {
				// Add an overlay icon 
				decoration.addOverlay(RequirementPlugin.getImageDescriptor(RequirementPlugin.IMG_CHANGED_DECORATOR), IDecoration.BOTTOM_RIGHT);
				decorated = true;
			}
			
			if (element instanceof Requirement) {
				Requirement requirement = (Requirement) element;
				// Every activated rule is checked; one rule whose base rule has level 1 is enough
				// to flag the requirement.
				for(RuleInstance rule : requirement.getActivatedRules()) {

					// Flags the requirement when the base rule level is equal to one
					if (rule.getBaseRule() != null && rule.getBaseRule().getLevel()==1) {
						decoration.addOverlay(RequirementPlugin.getImageDescriptor(RequirementPlugin.IMG_REQUIREMENT_WARNING_DECORATOR), IDecoration.TOP_RIGHT);
						decoration.setForegroundColor(JFaceResources.getColorRegistry().get(JFacePreferences.ERROR_COLOR));
						decorated = true;
					}
				}
			}
			
			// A decorated hierarchical element returns here, so it skips the empty overlay added
			// below.
			if (decorated) {
				return;
			}
		}
		// Dummy all white one to flush the others
		decoration.addOverlay(null);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILightweightLabelDecorator#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILightweightLabelDecorator#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
	}

	/**
	 * Sets the <code>hasChanged</code> property
	 * on this element when required.
	 * 
	 * @param hierarchicalElement
	 */
	public static void markAsChanged(HierarchicalElement hierarchicalElement) {
		String isChanged = hierarchicalElement.getAttribute(RequirementPlugin.HAS_CHANGED);
		// Only an element with no hasChanged attribute gets one, so the recursion up the parents
		// stops at the first ancestor already marked. This prevents duplicate attributes and
		// repeated climbing.
		if (isChanged == null) {
			Attribute attribute = RequirementFactory.eINSTANCE.createAttribute();
			attribute.setName(RequirementPlugin.HAS_CHANGED);
			attribute.setValue(Boolean.TRUE.toString());
			hierarchicalElement.getAttributes().add(attribute);
			
			// Make the parent aware it has a child that has changed
			HierarchicalElement parent = hierarchicalElement.getParent();
			// Recursively call the parent
			if (parent != null) {
				// Marks each ancestor in turn until the root, whose parent is null.
				markAsChanged(parent);
			}
		}
	}
	
}
