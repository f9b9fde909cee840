/*
 * Describes the requirement model to EMF: its name, namespace URI and prefix, one shared package
 * instance, integer ids for the eighteen classes (0 to 17) and for some features, and a getter for
 * each class, attribute and reference. The implementation classes write these same numbers out as
 * the case labels of their eGet, eSet, eUnset and eIsSet switches and as the feature ids they pass
 * to inverse add and remove. An id changed here must therefore change in the matching switch too.
 * Literals caches the meta objects that each implementation's eStaticClass returns.
 */
package com.lorbezo.requirement;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.lorbezo.requirement.impl.RequirementPackageImpl;

/**
 * The <b>Package</b> for the model. It holds a constant for each class and for the features
 * that the implementation classes read. The numbers are the ones that
 * {@link RequirementPackageImpl#createPackageContents()} passes; feature ids count the inherited
 * features first.
 * 
 * @see com.lorbezo.requirement.RequirementFactory
 */
public interface RequirementPackage extends EPackage {
	String eNAME = "requirement";

	String eNS_URI = "http://lorbezo.com/requirement";

	String eNS_PREFIX = "req";

	/**
	 * Built by RequirementPackageImpl.init() when this interface is first initialized, which
	 * happens on the first read of eINSTANCE or of any Literals field; the int and String
	 * constants here are compile-time constants and do not trigger it.
	 */
	RequirementPackage eINSTANCE = RequirementPackageImpl.init();

	/**
	 * The class ids run from 0 to 17 with no gap or repeat.
	 */
	int DOCUMENT = 0;

	int SECTION = 1;

	int HIERARCHICAL_ELEMENT = 2;

	int IDENTIFIED_ELEMENT = 3;

	int TEXT = 4;

	int ATTRIBUTE = 5;

	int REQUIREMENT = 6;

	int COVER_LINK = 7;

	int NAVIGATION_LINK = 8;

	int ABSTRACT_LINK = 9;

	int PROJECT = 10;

	int ELEMENT = 11;

	int RULE_INSTANCE = 12;

	int ATTRIBUTE_OWNER = 13;

	int RULE = 14;

	int COVERAGE_RESULT = 15;

	int COVER_POINT = 16;

	int COPY_LINK = 17;

	/**
	 * Features 6 to 11 of HierarchicalElement are its own, after six inherited ones. CoverLinkImpl
	 * passes HIERARCHICAL_ELEMENT__COVER_LINKS (8) as the feature id of the opposite end when it
	 * joins or leaves its container's cover links, so this value must agree with the
	 * HierarchicalElement implementation.
	 */
	int HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS = 6;

	int HIERARCHICAL_ELEMENT__NAVIGATION_LINKS = 7;

	int HIERARCHICAL_ELEMENT__COVER_LINKS = 8;

	int HIERARCHICAL_ELEMENT__CHILDREN = 9;

	int HIERARCHICAL_ELEMENT__PARENT = 10;

	int HIERARCHICAL_ELEMENT__TYPE = 11;

	/**
	 * Here to comes before from, while CoverLinkImpl uses 4 for from and 5 for to, so the ids of
	 * the two link kinds must not be assumed to line up.
	 */
	int NAVIGATION_LINK__TO = 4;

	int NAVIGATION_LINK__FROM = 5;

	/**
	 * Each getter returns a meta object of the built package; a feature getter is named after its
	 * class and feature, joined by an underscore.
	 */
	EClass getDocument();

	EAttribute getDocument_AnalyzerID();

	EAttribute getDocument_LastModifiedDate();

	EAttribute getDocument_Filename();

	EAttribute getDocument_CoversItself();

	EReference getDocument_Project();

	EReference getDocument_CoverPoints();

	EReference getDocument_IncomingCoverPoints();

	EAttribute getDocument_ConversionMethodID();

	EAttribute getDocument_AnalyzerArguments();

	EAttribute getDocument_GlobalCoverageRatio();

	EAttribute getDocument_EditionMethodID();

	EClass getSection();

	EClass getHierarchicalElement();

	EReference getHierarchicalElement_IncomingNavigationLinks();

	EReference getHierarchicalElement_NavigationLinks();

	EReference getHierarchicalElement_CoverLinks();

	EReference getHierarchicalElement_Children();

	EReference getHierarchicalElement_Parent();

	EAttribute getHierarchicalElement_Type();

	EClass getIdentifiedElement();

	EAttribute getIdentifiedElement_Id();

	EAttribute getIdentifiedElement_ShortDescription();

	EReference getIdentifiedElement_Texts();

	EAttribute getIdentifiedElement_Icon();

	EClass getText();

	EAttribute getText_Value();

	EReference getText_Parent();

	EClass getAttribute();

	EAttribute getAttribute_Name();

	EAttribute getAttribute_Value();

	EReference getAttribute_Parent();

	EClass getRequirement();

	EReference getRequirement_IncomingCoverLinks();

	EAttribute getRequirement_SubCoveringRequirementsRatio();

	EClass getCoverLink();

	EReference getCoverLink_From();

	EReference getCoverLink_To();

	EClass getNavigationLink();

	EReference getNavigationLink_To();

	EReference getNavigationLink_From();

	EClass getAbstractLink();

	EAttribute getAbstractLink_Unresolved();

	EAttribute getAbstractLink_ReferencedId();

	EClass getProject();

	EReference getProject_Documents();

	EReference getProject_Rules();

	EReference getProject_CoverageResults();

	EAttribute getProject_AnyDocumentCovered();

	EClass getElement();

	EReference getElement_ActivatedRules();

	EClass getRuleInstance();

	EReference getRuleInstance_Element();

	EReference getRuleInstance_BaseRule();

	EAttribute getRuleInstance_DisplayMessage();

	EClass getAttributeOwner();

	EReference getAttributeOwner_Attributes();

	EClass getRule();

	EAttribute getRule_Name();

	EAttribute getRule_Level();

	EReference getRule_RuleInstances();

	EAttribute getRule_Message();

	EClass getCoverageResult();

	EAttribute getCoverageResult_Coverage();

	EReference getCoverageResult_Project();

	EReference getCoverageResult_FromDocument();

	EReference getCoverageResult_ToDocument();

	EReference getCoverageResult_FromCoverPoint();

	EClass getCoverPoint();

	EAttribute getCoverPoint_AndCover();

	EReference getCoverPoint_CoveredDocument();

	EReference getCoverPoint_ConnectedDocuments();

	EClass getCopyLink();

	RequirementFactory getRequirementFactory();

	/**
	 * The meta objects that the code reads, each taken from the package once it is built.
	 */
	interface Literals {
		/**
		 * Reading any field here initializes Literals, which reads eINSTANCE and so builds the
		 * package first; eStaticClass in each implementation class returns one of these, so every
		 * model object's class comes from that one package instance.
		 */
		EClass DOCUMENT = eINSTANCE.getDocument();

		EClass SECTION = eINSTANCE.getSection();

		EClass HIERARCHICAL_ELEMENT = eINSTANCE.getHierarchicalElement();

		EReference HIERARCHICAL_ELEMENT__COVER_LINKS = eINSTANCE.getHierarchicalElement_CoverLinks();

		EReference HIERARCHICAL_ELEMENT__CHILDREN = eINSTANCE.getHierarchicalElement_Children();

		EClass IDENTIFIED_ELEMENT = eINSTANCE.getIdentifiedElement();

		EAttribute IDENTIFIED_ELEMENT__ID = eINSTANCE.getIdentifiedElement_Id();

		EClass TEXT = eINSTANCE.getText();

		EClass ATTRIBUTE = eINSTANCE.getAttribute();

		EClass REQUIREMENT = eINSTANCE.getRequirement();

		EClass COVER_LINK = eINSTANCE.getCoverLink();

		EClass NAVIGATION_LINK = eINSTANCE.getNavigationLink();

		EClass ABSTRACT_LINK = eINSTANCE.getAbstractLink();

		EAttribute ABSTRACT_LINK__UNRESOLVED = eINSTANCE.getAbstractLink_Unresolved();

		EAttribute ABSTRACT_LINK__REFERENCED_ID = eINSTANCE.getAbstractLink_ReferencedId();

		EClass PROJECT = eINSTANCE.getProject();

		EReference PROJECT__DOCUMENTS = eINSTANCE.getProject_Documents();

		EClass ELEMENT = eINSTANCE.getElement();

		EClass RULE_INSTANCE = eINSTANCE.getRuleInstance();

		EClass ATTRIBUTE_OWNER = eINSTANCE.getAttributeOwner();

		EClass RULE = eINSTANCE.getRule();

		EClass COVERAGE_RESULT = eINSTANCE.getCoverageResult();

		EClass COVER_POINT = eINSTANCE.getCoverPoint();

		EClass COPY_LINK = eINSTANCE.getCopyLink();
	}

}
