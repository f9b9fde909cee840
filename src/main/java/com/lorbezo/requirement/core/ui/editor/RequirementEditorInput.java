package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.Text;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.util.RequirementHelper;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input wrapping a requirement; it resolves the matching requirement from a freshly loaded
 * copy of its document's file, so a save writes that file.
 */
public class RequirementEditorInput implements IEditorInput {
	protected static Log log = LogFactory.getLog(RequirementEditorInput.class
			.getName());
	protected Requirement input;
	protected Requirement sourceRequirement = null;
	protected HierarchicalElement parent;

	public RequirementEditorInput(Requirement input) {
		this.input = input;
	}

	/**
	 * Returning false and a null persistable keeps this input out of the recently-opened list.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return RequirementPlugin.getImageDescriptor(RequirementPlugin.IMG_REQUIREMENT);
	}

	/**
	 * The resolved requirement is cached; when its document's file does not give it, the given
	 * requirement is used, so the result is never null.
	 */
	public Requirement getRequirement() {
		if (sourceRequirement == null) {
			String[] ids = RequirementUtils.getIds(input);
			try {
				Project project = RequirementHelper
						.load(input.getDocument()
								.getFilename());
				Document document = project.getDocuments().get(0); // root
																	// document
				HierarchicalElement current = document;
				// Skips the first two ids and walks from the root document one child per id; an
				// unmatched id sets current to null, and a later step then throws and is logged.
				for (int i = 2; i < ids.length; i++) {
					List<HierarchicalElement> children = current.getChildren();
					current = null;
					for (HierarchicalElement child : children) {
						if (ids[i].equals(child.getId())) {
							current = child;
							break;
						}
					}
				}
				// Only a Requirement at the end of the path is kept; a section or a missing match
				// gives null.
				sourceRequirement = current instanceof Requirement ? (Requirement) current
						: null;
			} catch (Exception e) {
				log.error("Could not update selection! ", e);
			}
			// A requirement that its file does not hold (a new local one) or that cannot be loaded
			// from it is edited as given.
			if (sourceRequirement == null) {
				sourceRequirement = input;
			}
		}
		return sourceRequirement;
	}

	public String getName() {
		String name = null;
		if (input != null) {
			// 1.) Use the short description
			name = input.getShortDescription();
			// 2.) Take the first text if available
			if (name == null) {
				EList<Text> texts = input.getTexts();
				if (texts != null && texts.size() > 0) {
					name = texts.get(0).getValue();
				}
			}
			// 3.) Use the id
			if (name == null) {
				name = input.getId();
			}
		}
		// Never returns null; every missing source yields "".
		if (name == null || name.length() == 0) {
			name = "";
		}
		return name;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * Parent is taken from the resolved requirement only until a value is stored.
	 */
	public HierarchicalElement getParent() {
		Requirement requirement = getRequirement();
		if (parent == null && requirement != null) {
			parent = requirement.getParent();
		}
		return parent;
	}

	public void setParent(HierarchicalElement parent) {
		this.parent = parent;
	}

}
