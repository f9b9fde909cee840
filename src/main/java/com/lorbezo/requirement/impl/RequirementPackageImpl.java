/*
 * Builds and registers the Ecore metadata for the requirement model: one EClass per model type,
 * with its attributes, references, supertypes and operation signatures. init() is the entry point.
 * It reuses or creates the package object, then runs createPackageContents, which allocates each
 * EClass and its features in a fixed order. It then runs initializePackageContents, which names,
 * types and links them. The getters read features back by list position, so they depend on that
 * creation order and must not be used before createPackageContents has run. After freezing, the
 * package is published in the global EMF package registry under eNS_URI.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.AbstractLink;
import com.lorbezo.requirement.Attribute;
import com.lorbezo.requirement.AttributeOwner;
import com.lorbezo.requirement.CopyLink;
import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.CoverPoint;
import com.lorbezo.requirement.CoverageResult;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Element;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.IdentifiedElement;
import com.lorbezo.requirement.NavigationLink;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.Rule;
import com.lorbezo.requirement.RuleInstance;
import com.lorbezo.requirement.Section;
import com.lorbezo.requirement.Text;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Implements RequirementPackage by holding the model's EClass objects in fields and exposing each
 * class and feature through getters; the shared state is those EClass fields plus the one-shot
 * flags isInited, isCreated and isInitialized.
 */
public class RequirementPackageImpl extends EPackageImpl implements
		RequirementPackage {

	/**
	 * Set by createPackageContents and null until then, so getDocument returns null and every
	 * getDocument_ accessor throws if called earlier; the other EClass fields below follow the
	 * same rule.
	 */
	private EClass documentEClass = null;

	private EClass sectionEClass = null;

	/**
	 * Document, Section and Requirement take this class as their supertype in
	 * initializePackageContents.
	 */
	private EClass hierarchicalElementEClass = null;

	/**
	 * Supertype of both HierarchicalElement and Project.
	 */
	private EClass identifiedElementEClass = null;

	private EClass textEClass = null;

	private EClass attributeEClass = null;

	private EClass requirementEClass = null;

	private EClass coverLinkEClass = null;

	private EClass navigationLinkEClass = null;

	/**
	 * Abstract base of CoverLink and NavigationLink, and through NavigationLink also of CopyLink.
	 */
	private EClass abstractLinkEClass = null;

	private EClass projectEClass = null;

	/**
	 * Root of the inheritance chains built here: AttributeOwner, Text and Attribute extend it
	 * directly, while Rule, RuleInstance, CoverageResult and CoverPoint get no supertype at all.
	 */
	private EClass elementEClass = null;

	private EClass ruleInstanceEClass = null;

	/**
	 * Extends Element and is the supertype of IdentifiedElement and AbstractLink, so identified
	 * elements and links can all own Attribute children.
	 */
	private EClass attributeOwnerEClass = null;

	private EClass ruleEClass = null;

	private EClass coverageResultEClass = null;

	private EClass coverPointEClass = null;

	/**
	 * CopyLink gets no features of its own; everything it has comes through NavigationLink.
	 */
	private EClass copyLinkEClass = null;

	/**
	 * Private, so within this class the only construction is in init; passing the factory here is
	 * what lets getRequirementFactory return it later from getEFactoryInstance.
	 */
	private RequirementPackageImpl() {
		super(eNS_URI, RequirementFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every caller of init; once true, init returns the registry entry
	 * instead of building a second package.
	 */
	private static boolean isInited = false;

	public static RequirementPackage init() {
		// On later calls the package is looked up again by namespace URI rather than kept in a
		// field, so the result is whatever the first call put in the registry.
		if (isInited)
			return (RequirementPackage) EPackage.Registry.INSTANCE
					.getEPackage(eNS_URI);

		// The registry entry for eNS_URI may be absent or another kind of object such as a
		// descriptor; only an existing RequirementPackageImpl is reused, otherwise a new one is
		// built. Registry.get returns the raw map value, whereas getEPackage would resolve a
		// descriptor.
		RequirementPackageImpl theRequirementPackage = (RequirementPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof RequirementPackageImpl ? EPackage.Registry.INSTANCE
				.get(eNS_URI)
				: new RequirementPackageImpl());

		// Set before building starts, so the flag is already true while the two content methods
		// run.
		isInited = true;

		// Calling eClass() forces the XML type package to initialize and register itself;
		// initializePackageContents fetches it from the registry to type every attribute.
		XMLTypePackage.eINSTANCE.eClass();

		// Creation must come first: initializePackageContents reads features back through the
		// index-based getters, which need the feature lists already filled.
		theRequirementPackage.createPackageContents();

		theRequirementPackage.initializePackageContents();

		// Freezing happens before registration, so code that looks up eNS_URI in the registry
		// receives the finished metadata.
		theRequirementPackage.freeze();

		// put replaces any descriptor or earlier entry for this URI with this instance, which is
		// what later calls of init return.
		EPackage.Registry.INSTANCE.put(eNS_URI,
				theRequirementPackage);
		// Returned as the interface type; callers reach classes and features through the getters,
		// not the fields.
		return theRequirementPackage;
	}

	public EClass getDocument() {
		return documentEClass;
	}

	/**
	 * Position 0 in documentEClass's own feature list is the first feature createPackageContents
	 * adds to it. Every getter here maps a fixed position to a feature and casts it, so reordering
	 * the create calls changes what each getter returns or causes a ClassCastException.
	 */
	public EAttribute getDocument_AnalyzerID() {
		return (EAttribute) documentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDocument_LastModifiedDate() {
		return (EAttribute) documentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDocument_Filename() {
		return (EAttribute) documentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDocument_CoversItself() {
		return (EAttribute) documentEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Worked index: position 4 is the fifth call on documentEClass in createPackageContents, the
	 * first createEReference there, which is why the EReference cast holds;
	 * initializePackageContents then names it project.
	 */
	public EReference getDocument_Project() {
		return (EReference) documentEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDocument_CoverPoints() {
		return (EReference) documentEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDocument_IncomingCoverPoints() {
		return (EReference) documentEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Positions 7 to 10 follow the three references and match the four createEAttribute calls that
	 * come after them.
	 */
	public EAttribute getDocument_ConversionMethodID() {
		return (EAttribute) documentEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDocument_AnalyzerArguments() {
		return (EAttribute) documentEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDocument_GlobalCoverageRatio() {
		return (EAttribute) documentEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDocument_EditionMethodID() {
		return (EAttribute) documentEClass.getEStructuralFeatures().get(10);
	}

	public EClass getSection() {
		return sectionEClass;
	}

	public EClass getHierarchicalElement() {
		return hierarchicalElementEClass;
	}

	/**
	 * Positions are counted within HierarchicalElement's own list; getEStructuralFeatures excludes
	 * inherited features, so features inherited from IdentifiedElement are read through the
	 * getIdentifiedElement_ getters instead.
	 */
	public EReference getHierarchicalElement_IncomingNavigationLinks() {
		return (EReference) hierarchicalElementEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getHierarchicalElement_NavigationLinks() {
		return (EReference) hierarchicalElementEClass.getEStructuralFeatures()
				.get(1);
	}

	public EReference getHierarchicalElement_CoverLinks() {
		return (EReference) hierarchicalElementEClass.getEStructuralFeatures()
				.get(2);
	}

	public EReference getHierarchicalElement_Children() {
		return (EReference) hierarchicalElementEClass.getEStructuralFeatures()
				.get(3);
	}

	public EReference getHierarchicalElement_Parent() {
		return (EReference) hierarchicalElementEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * The sixth and last feature, the attribute created after the five references.
	 */
	public EAttribute getHierarchicalElement_Type() {
		return (EAttribute) hierarchicalElementEClass.getEStructuralFeatures()
				.get(5);
	}

	public EClass getIdentifiedElement() {
		return identifiedElementEClass;
	}

	public EAttribute getIdentifiedElement_Id() {
		return (EAttribute) identifiedElementEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getIdentifiedElement_ShortDescription() {
		return (EAttribute) identifiedElementEClass.getEStructuralFeatures()
				.get(1);
	}

	public EReference getIdentifiedElement_Texts() {
		return (EReference) identifiedElementEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getIdentifiedElement_Icon() {
		return (EAttribute) identifiedElementEClass.getEStructuralFeatures()
				.get(3);
	}

	public EClass getText() {
		return textEClass;
	}

	public EAttribute getText_Value() {
		return (EAttribute) textEClass.getEStructuralFeatures().get(0);
	}

	public EReference getText_Parent() {
		return (EReference) textEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAttribute() {
		return attributeEClass;
	}

	public EAttribute getAttribute_Name() {
		return (EAttribute) attributeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAttribute_Value() {
		return (EAttribute) attributeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getAttribute_Parent() {
		return (EReference) attributeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRequirement() {
		return requirementEClass;
	}

	/**
	 * Requirement adds two features on top of those it inherits; position 0 is the reference
	 * created first for requirementEClass.
	 */
	public EReference getRequirement_IncomingCoverLinks() {
		return (EReference) requirementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRequirement_SubCoveringRequirementsRatio() {
		return (EAttribute) requirementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCoverLink() {
		return coverLinkEClass;
	}

	/**
	 * CoverLink stores from at 0 and to at 1, while NavigationLink stores to first and from
	 * second; each getter follows its own class's creation order.
	 */
	public EReference getCoverLink_From() {
		return (EReference) coverLinkEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCoverLink_To() {
		return (EReference) coverLinkEClass.getEStructuralFeatures().get(1);
	}

	public EClass getNavigationLink() {
		return navigationLinkEClass;
	}

	public EReference getNavigationLink_To() {
		return (EReference) navigationLinkEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getNavigationLink_From() {
		return (EReference) navigationLinkEClass.getEStructuralFeatures()
				.get(1);
	}

	public EClass getAbstractLink() {
		return abstractLinkEClass;
	}

	/**
	 * These two attributes live on AbstractLink, so CoverLink, NavigationLink and CopyLink reach
	 * them through these getters rather than their own.
	 */
	public EAttribute getAbstractLink_Unresolved() {
		return (EAttribute) abstractLinkEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAbstractLink_ReferencedId() {
		return (EAttribute) abstractLinkEClass.getEStructuralFeatures().get(1);
	}

	public EClass getProject() {
		return projectEClass;
	}

	public EReference getProject_Documents() {
		return (EReference) projectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getProject_Rules() {
		return (EReference) projectEClass.getEStructuralFeatures().get(1);
	}

	public EReference getProject_CoverageResults() {
		return (EReference) projectEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProject_AnyDocumentCovered() {
		return (EAttribute) projectEClass.getEStructuralFeatures().get(3);
	}

	public EClass getElement() {
		return elementEClass;
	}

	/**
	 * Element's single feature, inherited by every class here except Rule, RuleInstance,
	 * CoverageResult and CoverPoint.
	 */
	public EReference getElement_ActivatedRules() {
		return (EReference) elementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRuleInstance() {
		return ruleInstanceEClass;
	}

	public EReference getRuleInstance_Element() {
		return (EReference) ruleInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRuleInstance_BaseRule() {
		return (EReference) ruleInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRuleInstance_DisplayMessage() {
		return (EAttribute) ruleInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getAttributeOwner() {
		return attributeOwnerEClass;
	}

	public EReference getAttributeOwner_Attributes() {
		return (EReference) attributeOwnerEClass.getEStructuralFeatures()
				.get(0);
	}

	public EClass getRule() {
		return ruleEClass;
	}

	public EAttribute getRule_Name() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRule_Level() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRule_RuleInstances() {
		return (EReference) ruleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRule_Message() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCoverageResult() {
		return coverageResultEClass;
	}

	public EAttribute getCoverageResult_Coverage() {
		return (EAttribute) coverageResultEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getCoverageResult_Project() {
		return (EReference) coverageResultEClass.getEStructuralFeatures()
				.get(1);
	}

	public EReference getCoverageResult_FromDocument() {
		return (EReference) coverageResultEClass.getEStructuralFeatures()
				.get(2);
	}

	public EReference getCoverageResult_ToDocument() {
		return (EReference) coverageResultEClass.getEStructuralFeatures()
				.get(3);
	}

	public EReference getCoverageResult_FromCoverPoint() {
		return (EReference) coverageResultEClass.getEStructuralFeatures()
				.get(4);
	}

	public EClass getCoverPoint() {
		return coverPointEClass;
	}

	public EAttribute getCoverPoint_AndCover() {
		return (EAttribute) coverPointEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCoverPoint_CoveredDocument() {
		return (EReference) coverPointEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCoverPoint_ConnectedDocuments() {
		return (EReference) coverPointEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCopyLink() {
		return copyLinkEClass;
	}

	/**
	 * The cast holds because the constructor supplied RequirementFactory.eINSTANCE as the factory
	 * instance.
	 */
	public RequirementFactory getRequirementFactory() {
		return (RequirementFactory) getEFactoryInstance();
	}

	/**
	 * One-shot guard so repeated calls do not replace the EClass fields with a second set of new
	 * objects.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		// The early return leaves the fields untouched, so a second call has no effect.
		if (isCreated)
			return;
		isCreated = true;

		// createEClass takes the class ID constant; each createEAttribute or createEReference
		// appends a new feature to that class's own list, with the integer stored as its feature
		// ID. The order of the calls, not the integer, decides the list position the getters read.
		documentEClass = createEClass(DOCUMENT);
		createEAttribute(documentEClass, 12);
		createEAttribute(documentEClass, 13);
		createEAttribute(documentEClass, 14);
		createEAttribute(documentEClass, 15);
		createEReference(documentEClass, 16);
		createEReference(documentEClass, 17);
		createEReference(documentEClass, 18);
		createEAttribute(documentEClass, 19);
		createEAttribute(documentEClass, 20);
		createEAttribute(documentEClass, 21);
		createEAttribute(documentEClass, 22);

		// Section creates no features; it receives all of them from HierarchicalElement once
		// supertypes are set.
		sectionEClass = createEClass(SECTION);

		// Six features in the order incoming navigation links, navigation links, cover links,
		// children, parent, type, matching positions 0 to 5 in the getters above.
		hierarchicalElementEClass = createEClass(HIERARCHICAL_ELEMENT);
		createEReference(hierarchicalElementEClass, HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS);
		createEReference(hierarchicalElementEClass, HIERARCHICAL_ELEMENT__NAVIGATION_LINKS);
		createEReference(hierarchicalElementEClass, HIERARCHICAL_ELEMENT__COVER_LINKS);
		createEReference(hierarchicalElementEClass, HIERARCHICAL_ELEMENT__CHILDREN);
		createEReference(hierarchicalElementEClass, HIERARCHICAL_ELEMENT__PARENT);
		createEAttribute(hierarchicalElementEClass, HIERARCHICAL_ELEMENT__TYPE);

		identifiedElementEClass = createEClass(IDENTIFIED_ELEMENT);
		createEAttribute(identifiedElementEClass, 2);
		createEAttribute(identifiedElementEClass, 3);
		createEReference(identifiedElementEClass, 4);
		createEAttribute(identifiedElementEClass, 5);

		textEClass = createEClass(TEXT);
		createEAttribute(textEClass, 1);
		createEReference(textEClass, 2);

		attributeEClass = createEClass(ATTRIBUTE);
		createEAttribute(attributeEClass, 1);
		createEAttribute(attributeEClass, 2);
		createEReference(attributeEClass, 3);

		requirementEClass = createEClass(REQUIREMENT);
		createEReference(requirementEClass, 12);
		createEAttribute(requirementEClass, 13);

		coverLinkEClass = createEClass(COVER_LINK);
		createEReference(coverLinkEClass, 4);
		createEReference(coverLinkEClass, 5);

		// to is created before from, the reverse of CoverLink, and getNavigationLink_To and
		// getNavigationLink_From use positions 0 and 1 to match.
		navigationLinkEClass = createEClass(NAVIGATION_LINK);
		createEReference(navigationLinkEClass, NAVIGATION_LINK__TO);
		createEReference(navigationLinkEClass, NAVIGATION_LINK__FROM);

		abstractLinkEClass = createEClass(ABSTRACT_LINK);
		createEAttribute(abstractLinkEClass, 2);
		createEAttribute(abstractLinkEClass, 3);

		projectEClass = createEClass(PROJECT);
		createEReference(projectEClass, 6);
		createEReference(projectEClass, 7);
		createEReference(projectEClass, 8);
		createEAttribute(projectEClass, 9);

		elementEClass = createEClass(ELEMENT);
		createEReference(elementEClass, 0);

		ruleInstanceEClass = createEClass(RULE_INSTANCE);
		createEReference(ruleInstanceEClass, 0);
		createEReference(ruleInstanceEClass, 1);
		createEAttribute(ruleInstanceEClass, 2);

		attributeOwnerEClass = createEClass(ATTRIBUTE_OWNER);
		createEReference(attributeOwnerEClass, 1);

		ruleEClass = createEClass(RULE);
		createEAttribute(ruleEClass, 0);
		createEAttribute(ruleEClass, 1);
		createEReference(ruleEClass, 2);
		createEAttribute(ruleEClass, 3);

		coverageResultEClass = createEClass(COVERAGE_RESULT);
		createEAttribute(coverageResultEClass, 0);
		createEReference(coverageResultEClass, 1);
		createEReference(coverageResultEClass, 2);
		createEReference(coverageResultEClass, 3);
		createEReference(coverageResultEClass, 4);

		coverPointEClass = createEClass(COVER_POINT);
		createEAttribute(coverPointEClass, 0);
		createEReference(coverPointEClass, 1);
		createEReference(coverPointEClass, 2);

		// CopyLink is created with no features.
		copyLinkEClass = createEClass(COPY_LINK);
	}

	/**
	 * Same one-shot pattern as isCreated; a second call would otherwise add every supertype and
	 * operation again.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Name, namespace prefix and namespace URI identify this package in serialized models.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Found in the registry because init forced the XML type package to initialize first;
		// without that step this can be null and the first attribute initialization fails.
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE
				.getEPackage(XMLTypePackage.eNS_URI);

		// Resulting chains: Document, Section and Requirement to HierarchicalElement to
		// IdentifiedElement to AttributeOwner to Element; Project to IdentifiedElement; CopyLink
		// to NavigationLink to AbstractLink to AttributeOwner; Text and Attribute directly to
		// Element.
		documentEClass.getESuperTypes().add(this.getHierarchicalElement());
		sectionEClass.getESuperTypes().add(this.getHierarchicalElement());
		hierarchicalElementEClass.getESuperTypes().add(
				this.getIdentifiedElement());
		identifiedElementEClass.getESuperTypes().add(this.getAttributeOwner());
		textEClass.getESuperTypes().add(this.getElement());
		attributeEClass.getESuperTypes().add(this.getElement());
		requirementEClass.getESuperTypes().add(this.getHierarchicalElement());
		coverLinkEClass.getESuperTypes().add(this.getAbstractLink());
		navigationLinkEClass.getESuperTypes().add(this.getAbstractLink());
		abstractLinkEClass.getESuperTypes().add(this.getAttributeOwner());
		projectEClass.getESuperTypes().add(this.getIdentifiedElement());
		attributeOwnerEClass.getESuperTypes().add(this.getElement());
		copyLinkEClass.getESuperTypes().add(this.getNavigationLink());

		// initEClass binds the EClass to its Java interface and name and marks it concrete or
		// abstract; each initEAttribute then gives type, name, default literal, lower and upper
		// bound, owning class and flags, in that order.
		initEClass(documentEClass, Document.class, "Document", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0..1 make analyzerID optional, and the null literal means no default value.
		initEAttribute(getDocument_AnalyzerID(), theXMLTypePackage.getString(),
				"analyzerID", null, 0, 1, Document.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocument_LastModifiedDate(), theXMLTypePackage
				.getLong(), "lastModifiedDate", null, 0, 1, Document.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// filename has lower bound 1, so EMF validation reports a document without it as missing a
		// required value.
		initEAttribute(getDocument_Filename(), theXMLTypePackage.getString(),
				"filename", null, 1, 1, Document.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The default literal is read as an XML Schema boolean, where 0 means false, so
		// coversItself starts false.
		initEAttribute(getDocument_CoversItself(), theXMLTypePackage
				.getBoolean(), "coversItself", "0", 0, 1, Document.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// project and Project.documents are each other's opposite, so setting one side updates the
		// other; documents is the containment side, which makes a document's project its
		// container.
		initEReference(getDocument_Project(), this.getProject(), this
				.getProject_Documents(), "project", null, 1, 1,
				Document.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Composite with upper bound -1, meaning unbounded: a document owns its cover points, and
		// each point's coveredDocument is the opposite pointer back to that owner.
		initEReference(getDocument_CoverPoints(), this.getCoverPoint(), this
				.getCoverPoint_CoveredDocument(), "coverPoints", null, 0, -1,
				Document.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Non-composite and proxy-resolving, paired with CoverPoint.connectedDocuments; the cover
		// points listed here are owned by other documents, possibly in other resources.
		initEReference(getDocument_IncomingCoverPoints(), this
				.getCoverPoint(), this.getCoverPoint_ConnectedDocuments(),
				"incomingCoverPoints", null, 0, -1, Document.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDocument_ConversionMethodID(), theXMLTypePackage
				.getString(), "conversionMethodID", null, 0, 1, Document.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocument_AnalyzerArguments(), theXMLTypePackage
				.getString(), "analyzerArguments", null, 0, 1, Document.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocument_GlobalCoverageRatio(), theXMLTypePackage
				.getFloat(), "globalCoverageRatio", null, 0, 1, Document.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocument_EditionMethodID(), theXMLTypePackage
				.getString(), "editionMethodID", null, 0, 1, Document.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sectionEClass, Section.class, "Section", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// HierarchicalElement is abstract, so its concrete instances come from Document, Section
		// and Requirement.
		initEClass(hierarchicalElementEClass, HierarchicalElement.class,
				"HierarchicalElement", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Incoming links are not owned here and are paired with NavigationLink.to; outgoing links
		// in navigationLinks are contained and paired with NavigationLink.from.
		initEReference(getHierarchicalElement_IncomingNavigationLinks(), this
				.getNavigationLink(), this.getNavigationLink_To(),
				"incomingNavigationLinks", null, 0, -1,
				HierarchicalElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchicalElement_NavigationLinks(), this
				.getNavigationLink(), this.getNavigationLink_From(),
				"navigationLinks", null, 0, -1, HierarchicalElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getHierarchicalElement_CoverLinks(), this.getCoverLink(),
				this.getCoverLink_From(), "coverLinks", null, 0, -1,
				HierarchicalElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// children and parent form the containment tree of hierarchical elements; because an EMF
		// object has one container at a time, adding an element to another's children removes it
		// from its previous parent.
		initEReference(getHierarchicalElement_Children(), this
				.getHierarchicalElement(), this.getHierarchicalElement_Parent(),
				"children", null, 0, -1, HierarchicalElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getHierarchicalElement_Parent(), this
				.getHierarchicalElement(), this.getHierarchicalElement_Children(),
				"parent", null, 0, 1, HierarchicalElement.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A plain optional string on every hierarchical element.
		initEAttribute(getHierarchicalElement_Type(), theXMLTypePackage
				.getString(), "type", null, 0, 1, HierarchicalElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// op keeps the last added operation so parameters can be attached to it; operations added
		// without a following addEParameter take no arguments.
		EOperation op;

		// Each addEOperation records a signature in the model: owning class, return type, name and
		// result bounds, where upper bound -1 means a list result and 1 a single value.
		addEOperation(hierarchicalElementEClass, this.getDocument(),
				"getDocument", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(hierarchicalElementEClass, this
				.getHierarchicalElement(), "getAllHierarchicalElements", 0, -1,
				IS_UNIQUE, IS_ORDERED);

		addEOperation(hierarchicalElementEClass, this.getRequirement(),
				"getUncoveredRequirements", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(hierarchicalElementEClass, this.getRequirement(),
				"getAllUncoveredRequirements", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(hierarchicalElementEClass, this.getRequirement(),
				"getRequirements", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(hierarchicalElementEClass, this.getRequirement(),
				"getAllRequirements", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getAllCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getUnresolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);

		// Declared a second time, now with a referencedId parameter, giving two overloads of
		// getUnresolvedCoverLinks told apart by their parameter lists.
		op = addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getUnresolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "referencedId", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getAllUnresolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);

		// This overload's referencedId has lower bound 1, making the argument required, while the
		// getUnresolvedCoverLinks and getCoverLinks variants allow 0..1.
		op = addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getAllUnresolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "referencedId", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		op = addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "referencedId", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		op = addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getAllCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "referencedId", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		op = addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getAllResolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "referencedId", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		op = addEOperation(hierarchicalElementEClass, this.getCoverLink(),
				"getResolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "referencedId", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// Takes an optional id string and returns at most one Requirement.
		op = addEOperation(hierarchicalElementEClass, this.getRequirement(),
				"getRequirement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "id", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// toString is also declared as a model operation, returning an optional XML string.
		addEOperation(hierarchicalElementEClass, theXMLTypePackage.getString(),
				"toString", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(identifiedElementEClass, IdentifiedElement.class,
				"IdentifiedElement", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// id is required (1..1) but flagged !IS_ID, so it is not registered as the class's EMF ID
		// attribute.
		initEAttribute(getIdentifiedElement_Id(), theXMLTypePackage.getString(),
				"id", null, 1, 1, IdentifiedElement.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentifiedElement_ShortDescription(), theXMLTypePackage
				.getString(), "shortDescription", null, 0, 1,
				IdentifiedElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// texts is contained and paired with Text.parent, so each Text has at most one owning
		// element, and the 1..1 parent bound requires one.
		initEReference(getIdentifiedElement_Texts(), this.getText(), this
				.getText_Parent(), "texts", null, 0, -1, IdentifiedElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getIdentifiedElement_Icon(), theXMLTypePackage
				.getString(), "icon", null, 0, 1, IdentifiedElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(textEClass, Text.class, "Text", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value is required on each Text.
		initEAttribute(getText_Value(), theXMLTypePackage.getString(), "value",
				null, 1, 1, Text.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getText_Parent(), this.getIdentifiedElement(), this
				.getIdentifiedElement_Texts(), "parent", null, 1, 1, Text.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(attributeEClass, Attribute.class, "Attribute", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAttribute_Name(), theXMLTypePackage.getString(),
				"name", null, 1, 1, Attribute.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Value(), theXMLTypePackage.getString(),
				"value", null, 1, 1, Attribute.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The container side of AttributeOwner.attributes; its 1..1 bound means an Attribute with
		// no owner breaks its lower bound.
		initEReference(getAttribute_Parent(), this.getAttributeOwner(), this
				.getAttributeOwner_Attributes(), "parent", null, 1, 1,
				Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(requirementEClass, Requirement.class, "Requirement",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-composite and proxy-resolving: the cover links pointing at a requirement are owned
		// through HierarchicalElement.coverLinks by the element they start from, which may sit in
		// another resource.
		initEReference(getRequirement_IncomingCoverLinks(), this.getCoverLink(),
				this.getCoverLink_To(), "incomingCoverLinks", null, 0, -1,
				Requirement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRequirement_SubCoveringRequirementsRatio(),
				theXMLTypePackage.getFloat(), "subCoveringRequirementsRatio",
				null, 0, 1, Requirement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(coverLinkEClass, CoverLink.class, "CoverLink", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCoverLink_From(), this.getHierarchicalElement(), this
				.getHierarchicalElement_CoverLinks(), "from", null, 1, 1,
				CoverLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// to is 0..1 while from is 1..1, so a cover link must have a source but may exist with no
		// target set.
		initEReference(getCoverLink_To(), this.getRequirement(), this
				.getRequirement_IncomingCoverLinks(), "to", null, 0, 1,
				CoverLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(navigationLinkEClass, NavigationLink.class,
				"NavigationLink", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNavigationLink_To(), this.getHierarchicalElement(),
				this.getHierarchicalElement_IncomingNavigationLinks(), "to",
				null, 0, 1, NavigationLink.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNavigationLink_From(), this.getHierarchicalElement(),
				this.getHierarchicalElement_NavigationLinks(), "from", null, 1,
				1, NavigationLink.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(abstractLinkEClass, AbstractLink.class, "AbstractLink",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal 1 reads as true, so a new link starts with unresolved set.
		initEAttribute(getAbstractLink_Unresolved(), theXMLTypePackage
				.getBoolean(), "unresolved", "1", 0, 1, AbstractLink.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// referencedId is required (1..1) on every link subclass.
		initEAttribute(getAbstractLink_ReferencedId(), theXMLTypePackage
				.getString(), "referencedId", null, 1, 1, AbstractLink.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(projectEClass, Project.class, "Project", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProject_Documents(), this.getDocument(), this
				.getDocument_Project(), "documents", null, 0, -1,
				Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// rules has a null opposite, so a Rule keeps no pointer back to its project;
		// Rule.ruleInstances is paired instead with RuleInstance.baseRule.
		initEReference(getProject_Rules(), this.getRule(), null, "rules", null,
				0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProject_CoverageResults(), this.getCoverageResult(),
				this.getCoverageResult_Project(), "coverageResults", null, 0,
				-1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProject_AnyDocumentCovered(), theXMLTypePackage
				.getBoolean(), "anyDocumentCovered", null, 0, 1, Project.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Project extends IdentifiedElement rather than HierarchicalElement, so it does not
		// inherit the operations declared there and gets its own getAllUnresolvedCoverLinks,
		// getAllResolvedCoverLinks and getRequirement signatures.
		addEOperation(projectEClass, this.getCoverLink(),
				"getAllUnresolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(projectEClass, this.getCoverLink(),
				"getAllUnresolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "referencedId", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		op = addEOperation(projectEClass, this.getCoverLink(),
				"getAllResolvedCoverLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "referencedId", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		op = addEOperation(projectEClass, this.getRequirement(), "getRequirement",
				0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "id", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Takes an optional ruleName string and returns at most one Rule.
		op = addEOperation(projectEClass, this.getRule(), "getRule", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theXMLTypePackage.getString(), "ruleName", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		addEOperation(projectEClass, theXMLTypePackage.getString(), "toString",
				0, 1, IS_UNIQUE, IS_ORDERED);

		// activatedRules is contained and paired with RuleInstance.element, so a rule instance is
		// owned by the element it is attached to.
		initEClass(elementEClass, Element.class, "Element", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getElement_ActivatedRules(), this.getRuleInstance(),
				this.getRuleInstance_Element(), "activatedRules", null, 0, -1,
				Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(ruleInstanceEClass, RuleInstance.class, "RuleInstance",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuleInstance_Element(), this.getElement(), this
				.getElement_ActivatedRules(), "element", null, 1, 1,
				RuleInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// baseRule is required and proxy-resolving, and its opposite Rule.ruleInstances is
		// non-composite, so the instance refers to a rule that may be owned through Project.rules.
		initEReference(getRuleInstance_BaseRule(), this.getRule(), this
				.getRule_RuleInstances(), "baseRule", null, 1, 1,
				RuleInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleInstance_DisplayMessage(), theXMLTypePackage
				.getString(), "displayMessage", null, 0, 1,
				RuleInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// AttributeOwner is declared concrete, so it can be instantiated on its own as well as
		// serve as a supertype.
		initEClass(attributeOwnerEClass, AttributeOwner.class,
				"AttributeOwner", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttributeOwner_Attributes(), this.getAttribute(),
				this.getAttribute_Parent(), "attributes", null, 0, -1,
				AttributeOwner.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ruleEClass, Rule.class, "Rule", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRule_Name(), theXMLTypePackage.getString(), "name",
				null, 1, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// level is a required integer typed with the XML int type.
		initEAttribute(getRule_Level(), theXMLTypePackage.getInt(), "level",
				null, 1, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getRule_RuleInstances(), this.getRuleInstance(), this
				.getRuleInstance_BaseRule(), "ruleInstances", null, 0, -1,
				Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_Message(), theXMLTypePackage.getString(),
				"message", null, 0, 1, Rule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(coverageResultEClass, CoverageResult.class,
				"CoverageResult", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// coverage is a required float; the result also records a required target document and
		// optional source document and cover point, all three with no opposite, so documents do
		// not list the results that mention them.
		initEAttribute(getCoverageResult_Coverage(), theXMLTypePackage
				.getFloat(), "coverage", null, 1, 1, CoverageResult.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCoverageResult_Project(), this.getProject(), this
				.getProject_CoverageResults(), "project", null, 1, 1,
				CoverageResult.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCoverageResult_FromDocument(), this.getDocument(),
				null, "fromDocument", null, 0, 1, CoverageResult.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getCoverageResult_ToDocument(), this.getDocument(), null,
				"toDocument", null, 1, 1, CoverageResult.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCoverageResult_FromCoverPoint(), this.getCoverPoint(),
				null, "fromCoverPoint", null, 0, 1, CoverageResult.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(coverPointEClass, CoverPoint.class, "CoverPoint",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// andCover defaults to false through the literal 0.
		initEAttribute(getCoverPoint_AndCover(), theXMLTypePackage.getBoolean(),
				"andCover", "0", 0, 1, CoverPoint.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getCoverPoint_CoveredDocument(), this.getDocument(), this
				.getDocument_CoverPoints(), "coveredDocument", null, 1, 1,
				CoverPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The many side paired with Document.incomingCoverPoints.
		initEReference(getCoverPoint_ConnectedDocuments(), this.getDocument(),
				this.getDocument_IncomingCoverPoints(), "connectedDocuments",
				null, 0, -1, CoverPoint.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// CopyLink declares nothing itself; its features come from NavigationLink and
		// AbstractLink.
		initEClass(copyLinkEClass, CopyLink.class, "CopyLink", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Places the package in a resource under eNS_URI, so references to its classes can be
		// resolved through that URI.
		createResource(eNS_URI);
	}

}
