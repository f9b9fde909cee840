package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.Section;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Section</b></em>'. It adds no feature to
 * HierarchicalElement.
 */
public class SectionImpl extends HierarchicalElementImpl implements Section {
	protected SectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the class literal differs, so reflection sees Section while all features come from
		// HierarchicalElementImpl.
		return RequirementPackage.Literals.SECTION;
	}

} //SectionImpl
