package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.CopyLink;
import com.lorbezo.requirement.RequirementPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Copy Link</b></em>'. It adds no feature to
 * NavigationLink.
 */
public class CopyLinkImpl extends NavigationLinkImpl implements CopyLink {
	protected CopyLinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the class differs; every feature and its id come from NavigationLinkImpl.
		return RequirementPackage.Literals.COPY_LINK;
	}

} //CopyLinkImpl
