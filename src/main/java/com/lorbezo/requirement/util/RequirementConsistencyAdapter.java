package com.lorbezo.requirement.util;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementPackage;

/**
 * Keeps each cover link consistent with the requirements of its project: a link whose
 * referenced id names a requirement of the project points to it and is resolved, any other
 * link points nowhere and is unresolved. The links are evaluated again when documents or
 * children come or go, when a requirement's id changes, and when a link is added or its
 * referenced id changes.
 */
public class RequirementConsistencyAdapter extends AdapterImpl {

	@Override
	public boolean isAdapterForType(Object type) {
		// Only this exact class matches as a lookup key, so a lookup by a subclass type does not
		// find it.
		return type == RequirementConsistencyAdapter.class;
	}

	@Override
	public void notifyChanged(Notification msg) {
		Object feature = msg.getFeature();
		// An id change counts only on a Requirement. On other identified elements it changes no
		// link target.
		if (feature == RequirementPackage.Literals.PROJECT__DOCUMENTS
				|| feature == RequirementPackage.Literals.HIERARCHICAL_ELEMENT__CHILDREN
				|| feature == RequirementPackage.Literals.HIERARCHICAL_ELEMENT__COVER_LINKS
				|| (feature == RequirementPackage.Literals.IDENTIFIED_ELEMENT__ID && getTarget() instanceof Requirement)) {
			// Every link in the project is evaluated again, since any of them may name the changed
			// id or element. Nothing happens if the target is not inside a project.
			resolveAll(getProject((EObject) getTarget()));
		} else if (feature == RequirementPackage.Literals.ABSTRACT_LINK__REFERENCED_ID
				&& getTarget() instanceof CoverLink) {
			CoverLink coverLink = (CoverLink) getTarget();
			Project project = getProject(coverLink);
			if (project != null)
				resolve(project, coverLink);
		}
	}

	protected static Project getProject(EObject object) {
		// Walks up the containers. Returns null when no Project is above the object.
		while (object != null && !(object instanceof Project))
			object = object.eContainer();
		return (Project) object;
	}

	protected static void resolveAll(Project project) {
		if (project == null)
			return;
		for (Document document : project.getDocuments())
			for (CoverLink coverLink : document.getAllCoverLinks())
				resolve(project, coverLink);
	}

	/**
	 * The target is set before the flag, so that a listener told of a resolved link finds its
	 * requirement.
	 */
	protected static void resolve(Project project, CoverLink coverLink) {
		Requirement requirement = project.getRequirement(coverLink.getReferencedId());
		// The target is set only when it differs, so an unchanged target sends no notification.
		if (coverLink.getTo() != requirement)
			coverLink.setTo(requirement);
		coverLink.setUnresolved(requirement == null);
	}

}
