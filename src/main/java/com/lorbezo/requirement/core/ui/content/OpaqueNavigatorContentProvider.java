/*
 * Shows the requirement structure inside the navigator tree, below the workspace files that the
 * requirement project knows about. For a resource in a project with the requirement-driven nature,
 * `getChildren` and `hasChildren` look through that project's traceability documents for one whose
 * filename equals the resource's absolute file-system path or its location URI string. That
 * document's children become the resource's children. Documents and sections list their own
 * children directly. The provider keeps no state beyond its logger, so calls may come in any
 * order.
 */
package com.lorbezo.requirement.core.ui.content;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.core.ui.builder.RequirementDrivenNature;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * A basic content provider for the commonNavigator.
 * <p>
 * This one deals only inside the info
 * 
 *
 */
public class OpaqueNavigatorContentProvider implements ITreeContentProvider {

	/**
	 * Shared by every instance; receives the `CoreException` raised while reading a project's
	 * nature.
	 */
	protected static Log log = LogFactory
	.getLog(OpaqueNavigatorContentProvider.class.getName());

	
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IResource) {
			IResource res = (IResource) parentElement;
			try {
				IProject project = res.getProject();
				// `getNature` returns null when the nature is absent, so other projects skip the
				// document lookup and end at the final null return.
				if (project.getNature(RequirementDrivenNature.NATURE_ID) != null) {
					Project traceabilityProject = RequirementPlugin.getTraceabilityProject(res.getProject());
					for (Document doc : traceabilityProject.getDocuments()) {
						// A document counts as the match if its filename is stored in either form,
						// for example "/ws/p/spec.req" by path or "file:/ws/p/spec.req" by URI.
						// The loop returns at the first match, so when filenames repeat, the
						// earlier document in the list wins.
						if (doc.getFilename().equals(res.getLocation().toFile()
								.getAbsolutePath())
								||
								doc.getFilename().equals(res.getLocationURI().toString())								
								) {
							return doc.getChildren().toArray();
						}
					}						
				}
			} catch (CoreException e) {
				// After logging, control falls through to the null return, so the resource simply
				// shows no children.
				log.error(
						"Could not read project nature !" + res, e);
			}			
		} else if (parentElement instanceof Document) {
			Document doc = (Document) parentElement;
			return doc.getChildren().toArray();
		} else if (parentElement instanceof com.lorbezo.requirement.Section) {
			com.lorbezo.requirement.Section sec = (com.lorbezo.requirement.Section) parentElement;
			return sec.getChildren().toArray();
		}
		// Other element types and resources with no matching document get null rather than an
		// empty array.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Stays false for unmatched resources, for other types and after a logged `CoreException`.
		boolean result = false;
		
		if (element instanceof IResource) {
			IResource res = (IResource) element;
			try {
				IProject project = res.getProject();
				if (project.getNature(RequirementDrivenNature.NATURE_ID) != null) {
					Project traceabilityProject = RequirementPlugin.getTraceabilityProject(res.getProject());
					for (Document doc : traceabilityProject.getDocuments()) {
						if (doc.getFilename()
								.equals(res.getLocation().toFile()
										.getAbsolutePath())
								||
								doc.getFilename().equals(res.getLocationURI().toString())) {
							// Uses the same two-way filename match as `getChildren`, so the expand
							// arrow agrees with what expanding would show. The `break` keeps the
							// first matching document.
							result = !doc.getChildren().isEmpty();
							break;
						}
					}						
				}
			} catch (CoreException e) {
				log.error(
						"Could not read project nature !" + res, e);
			}			
		} else if (element instanceof Document) {
			Document doc = (Document) element;
			result = !doc.getChildren().isEmpty();
		} else if (element instanceof com.lorbezo.requirement.Section) {
			com.lorbezo.requirement.Section sec = (com.lorbezo.requirement.Section) element;
			result = !sec.getChildren().isEmpty();
		} 
		return result;
	}
}
