/*
 * Builds the requirement tree under workspace resources in the common navigator. For a resource in
 * a requirement-driven project, it first asks `RequirementUtils` for the model element mapped to
 * that resource. If that is not a document, it scans the traceability project's documents for one
 * whose filename equals the resource's location URI string, the form `Analyzer` writes. Documents
 * and sections list their own children directly. `hasChildren` repeats the same lookup, so the
 * expand arrow matches the result of `getChildren`.
 */
package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.core.ui.builder.RequirementDrivenNature;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * A basic content provider for the commonNavigator.
 * 
 *
 */
public class NavigatorContentProvider implements ITreeContentProvider {

	public void dispose() {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IResource) {
			IResource res = (IResource) parentElement;
			// Resources outside requirement-driven projects skip the lookup and get null.
			if (RequirementDrivenNature.hasNature(res.getProject()) ) {
				Project traceabilityProject = RequirementUtils.getTraceabilityProject(res.getProject());
				// Get the matching element - if it exists
				HierarchicalElement matchingItem = RequirementUtils.getHierarchicalElement(traceabilityProject, res);
				// `instanceof` is false for a null result, so a resource with no mapped element
				// falls through to the filename scan.
				if (matchingItem instanceof Document) {
					return ((Document) matchingItem).getChildren().toArray();
				}
				
				// Otherwise, look for the document by its location
				for (Document doc : traceabilityProject.getDocuments()) {
					// Calls `equals` on the URI string, so a document with a null filename just
					// fails to match. Only the URI form is compared, not the absolute path.
					if (res.getLocationURI().toString().equals(doc.getFilename())) {
						return doc.getChildren().toArray();
					}
				}						
			}
		
		} else if (parentElement instanceof Document) {
			return ((Document) parentElement).getChildren().toArray();
		} else if (parentElement instanceof com.lorbezo.requirement.Section) {
			com.lorbezo.requirement.Section sec = 
				(com.lorbezo.requirement.Section) parentElement;
			return sec.getChildren().toArray();
		}
		// Unmatched resources and other element types get null rather than an empty array.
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
		// Used only by the document and section branches; the resource branch returns directly, or
		// ends as false when nothing matches.
		boolean result = false;
		if (element instanceof IResource) {
			IResource res = (IResource) element;
			if (RequirementDrivenNature.hasNature(res.getProject()) ) {
				Project traceabilityProject = RequirementUtils.getTraceabilityProject(res.getProject());
				// Get the matching element - if it exists
				HierarchicalElement matchingItem = RequirementUtils.getHierarchicalElement(traceabilityProject, res);
				if (matchingItem instanceof Document) {
					// Returns true only when the mapped document has at least one child.
					return !((Document) matchingItem).getChildren().isEmpty();
				}
				
				for (Document doc : traceabilityProject.getDocuments()) {
					if (res.getLocationURI().toString().equals(doc.getFilename())) {
						return !doc.getChildren().isEmpty();
					}
				}						
			}
		} else if (element instanceof Document) {
			Document doc = (Document) element;
			result = !doc.getChildren().isEmpty();
		} else if (element instanceof com.lorbezo.requirement.Section) {
			com.lorbezo.requirement.Section sec = 
				(com.lorbezo.requirement.Section) element;
			result = !sec.getChildren().isEmpty();
		} 
		return result;
	}
}
