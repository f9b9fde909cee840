package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.Attribute;
import com.lorbezo.requirement.AttributeOwner;
import com.lorbezo.requirement.CopyLink;
import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.CoverPoint;
import com.lorbezo.requirement.CoverageResult;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.NavigationLink;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.Rule;
import com.lorbezo.requirement.RuleInstance;
import com.lorbezo.requirement.Section;
import com.lorbezo.requirement.Text;
import com.lorbezo.requirement.util.RequirementConsistencyAdapter;
import com.lorbezo.requirement.util.RequirementConsistencyAdapterFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class RequirementFactoryImpl extends EFactoryImpl implements
		RequirementFactory {

	protected static RequirementConsistencyAdapterFactory consistencyAdapterFactory = new RequirementConsistencyAdapterFactory();

	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public static RequirementFactory init() {
		try {
			RequirementFactory theRequirementFactory = (RequirementFactory) EPackage.Registry.INSTANCE
					.getEFactory(RequirementPackage.eNS_URI);

			if (theRequirementFactory != null) {
				return theRequirementFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RequirementFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 * 
	 */
	public RequirementFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case RequirementPackage.COVER_LINK :
				return createCoverLink();
			case RequirementPackage.COVER_POINT :
				return createCoverPoint();
			case RequirementPackage.SECTION :
				return createSection();
			case RequirementPackage.REQUIREMENT :
				return createRequirement();
			case RequirementPackage.DOCUMENT :
				return createDocument();
			case RequirementPackage.TEXT :
				return createText();
			case RequirementPackage.PROJECT :
				return createProject();
			case RequirementPackage.COVERAGE_RESULT :
				return createCoverageResult();
			case RequirementPackage.RULE :
				return createRule();
			case RequirementPackage.ATTRIBUTE_OWNER :
				return createAttributeOwner();
			case RequirementPackage.ATTRIBUTE :
				return createAttribute();
			case RequirementPackage.RULE_INSTANCE :
				return createRuleInstance();
			case RequirementPackage.COPY_LINK :
				return createCopyLink();
			case RequirementPackage.NAVIGATION_LINK :
				return createNavigationLink();
			default :
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Document createDocument() {
		DocumentImpl document = new DocumentImpl();
		consistencyAdapterFactory.adapt(document, RequirementConsistencyAdapter.class);
		return document;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Section createSection() {
		SectionImpl section = new SectionImpl();
		consistencyAdapterFactory.adapt(section, RequirementConsistencyAdapter.class);
		return section;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Text createText() {
		TextImpl text = new TextImpl();
		return text;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Attribute createAttribute() {
		AttributeImpl attribute = new AttributeImpl();
		return attribute;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Requirement createRequirement() {
		RequirementImpl requirement = new RequirementImpl();
		consistencyAdapterFactory.adapt(requirement, RequirementConsistencyAdapter.class);
		return requirement;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public CoverLink createCoverLink() {
		CoverLinkImpl coverLink = new CoverLinkImpl();
		consistencyAdapterFactory.adapt(coverLink, RequirementConsistencyAdapter.class);
		return coverLink;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public NavigationLink createNavigationLink() {
		NavigationLinkImpl navigationLink = new NavigationLinkImpl();
		consistencyAdapterFactory.adapt(navigationLink, RequirementConsistencyAdapter.class);
		return navigationLink;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Project createProject() {
		ProjectImpl project = new ProjectImpl();
		consistencyAdapterFactory.adapt(project, RequirementConsistencyAdapter.class);
		return project;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public RuleInstance createRuleInstance() {
		RuleInstanceImpl ruleInstance = new RuleInstanceImpl();
		return ruleInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public AttributeOwner createAttributeOwner() {
		AttributeOwnerImpl attributeOwner = new AttributeOwnerImpl();
		return attributeOwner;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Rule createRule() {
		RuleImpl rule = new RuleImpl();
		return rule;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public CoverageResult createCoverageResult() {
		CoverageResultImpl coverageResult = new CoverageResultImpl();
		return coverageResult;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public CoverPoint createCoverPoint() {
		CoverPointImpl coverPoint = new CoverPointImpl();
		consistencyAdapterFactory.adapt(coverPoint, RequirementConsistencyAdapter.class);
		return coverPoint;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public CopyLink createCopyLink() {
		CopyLinkImpl copyLink = new CopyLinkImpl();
		return copyLink;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public RequirementPackage getRequirementPackage() {
		return (RequirementPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static RequirementPackage getPackage() {
		return RequirementPackage.eINSTANCE;
	}

} // RequirementFactoryImpl
