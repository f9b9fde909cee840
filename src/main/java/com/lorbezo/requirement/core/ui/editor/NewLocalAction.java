package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.Section;
import com.lorbezo.requirement.util.RequirementHelper;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 * Proxy action for "new local" actions.
 * 
 *
 */
public abstract class NewLocalAction extends Action {

	protected static Log log = LogFactory.getLog(NewLocalAction.class.getName());
			
	/**
	 * @see org.eclipse.jface.action.Action#Action()
	 */
	public NewLocalAction() {
	}

	/**
	 * @see org.eclipse.jface.action.Action#Action(java.lang.String, org.eclipse.jface.resource.ImageDescriptor)
	 */
	public NewLocalAction(String text, ImageDescriptor image) {
		super(text, image);
	}

	/**
	 * @see org.eclipse.jface.action.Action#Action(java.lang.String, int)
	 */
	public NewLocalAction(String text, int style) {
		super(text, style);
	}

	/**
	 * @see org.eclipse.jface.action.Action#Action(java.lang.String)
	 */
	public NewLocalAction(String text) {
		super(text);
	}

	/**
	 * Extracts a parent that belongs to a local document. The selected document
	 * <i>must</i> be a local document in order to use the extracted parent.
	 * <p>
	 * Additionnaly, when the requirement mirrors a requirement that is located
	 * in the local document, the children follows the same structure.
	 * 
	 * @param elementSelected
	 *            the selected element that may be relevant for the requirement we want
	 *            to work with.
	 */
	protected HierarchicalElement extractLocalParent(Object elementSelected) {
		HierarchicalElement newParent = null;
		
		if (elementSelected instanceof Document 
				|| elementSelected instanceof Section) {
			// RequirementUtils.getIds gives the chain of ids for the element; the loop below
			// starts at index 2 and matches each later id against the children in the document.
			String[] ids = RequirementUtils.getIds((HierarchicalElement) elementSelected);
			String docId = ((HierarchicalElement) elementSelected).getDocument().getId();
			// If we are dealing with the local document, then
			// - find the matching element in the chain
			if (NewDocumentAction.LOCAL_DOCUMENT_ID.equals(docId)) {
				try {
					// Reloads the document from its file, so the parent returned belongs to a
					// fresh copy and not to the selected element's model.
					Project project = RequirementHelper.load(((HierarchicalElement) elementSelected).getDocument().getFilename());		
					Document localDocument = project.getDocuments().get(0);

					// Now, browse down the hierarchy following the ids.
					HierarchicalElement current = localDocument;
					for (int i = 2; i < ids.length; i++) {
						List<HierarchicalElement> children = current.getChildren();
						// Reset before searching, so a missing id leaves current null and the next
						// step fails into the catch, giving null.
						current = null;
						for (HierarchicalElement child : children) {
							if (ids[i].equals(child.getId())) {
								current = child;
								break;
							}
						}
					}			
					// With two ids or fewer the loop never runs and the local document itself is
					// the parent.
					newParent = current;
				} catch (Exception e) {
					log.error("Could not update selection! ",e);
				}	
			}
		}
		return newParent;
	}

}
