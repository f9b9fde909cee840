package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.NavigationLink;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Hierarchical Element</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lorbezo.requirement.impl.HierarchicalElementImpl#getIncomingNavigationLinks <em>Incoming Navigation Links</em>}</li>
 * <li>{@link com.lorbezo.requirement.impl.HierarchicalElementImpl#getNavigationLinks <em>Navigation Links</em>}</li>
 * <li>{@link com.lorbezo.requirement.impl.HierarchicalElementImpl#getCoverLinks <em>Cover Links</em>}</li>
 * <li>{@link com.lorbezo.requirement.impl.HierarchicalElementImpl#getChildren <em>Children</em>}</li>
 * <li>{@link com.lorbezo.requirement.impl.HierarchicalElementImpl#getParent <em>Parent</em>}</li>
 * <li>{@link com.lorbezo.requirement.impl.HierarchicalElementImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class HierarchicalElementImpl extends IdentifiedElementImpl
		implements HierarchicalElement {
	/**
	 * The cached value of the '{@link #getIncomingNavigationLinks()
	 * <em>Incoming Navigation Links</em>}' reference list. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getIncomingNavigationLinks()
	 * @generated
	 * @ordered
	 */
	protected EList<NavigationLink> incomingNavigationLinks;

	/**
	 * The cached value of the '{@link #getNavigationLinks() <em>Navigation
	 * Links</em>}' containment reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getNavigationLinks()
	 * @generated
	 * @ordered
	 */
	protected EList<NavigationLink> navigationLinks;

	/**
	 * The cached value of the '{@link #getCoverLinks() <em>Cover Links</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCoverLinks()
	 * @generated
	 * @ordered
	 */
	protected EList<CoverLink> coverLinks;

	/**
	 * The cached value of the '{@link #getChildren() <em>Children</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getChildren()
	 * @generated
	 * @ordered
	 */
	protected EList<HierarchicalElement> children;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	protected HierarchicalElementImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return RequirementPackage.Literals.HIERARCHICAL_ELEMENT;
	}

	public EList<NavigationLink> getIncomingNavigationLinks() {
		if (incomingNavigationLinks == null) {
			incomingNavigationLinks = new EObjectWithInverseResolvingEList<NavigationLink>(
					NavigationLink.class, this,
					RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS,
					RequirementPackage.NAVIGATION_LINK__TO);
		}
		return incomingNavigationLinks;
	}

	public EList<NavigationLink> getNavigationLinks() {
		if (navigationLinks == null) {
			navigationLinks = new EObjectContainmentWithInverseEList<NavigationLink>(
					NavigationLink.class, this,
					RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS,
					RequirementPackage.NAVIGATION_LINK__FROM);
		}
		return navigationLinks;
	}

	public EList<CoverLink> getCoverLinks() {
		if (coverLinks == null) {
			// the last argument is the feature ID of the cover link's container reference
			coverLinks = new EObjectContainmentWithInverseEList<CoverLink>(
					CoverLink.class, this,
					RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS,
					4);
		}
		return coverLinks;
	}

	public EList<HierarchicalElement> getChildren() {
		if (children == null) {
			children = new EObjectContainmentWithInverseEList<HierarchicalElement>(
					HierarchicalElement.class,
					this,
					RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN,
					RequirementPackage.HIERARCHICAL_ELEMENT__PARENT);
		}
		return children;
	}

	public HierarchicalElement getParent() {
		if (eContainerFeatureID() != RequirementPackage.HIERARCHICAL_ELEMENT__PARENT)
			return null;
		return (HierarchicalElement) eContainer();
	}

	public NotificationChain basicSetParent(HierarchicalElement newParent,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newParent,
				RequirementPackage.HIERARCHICAL_ELEMENT__PARENT, msgs);
		return msgs;
	}

	public void setParent(HierarchicalElement newParent) {
		if (newParent != eInternalContainer()
				|| (eContainerFeatureID() != RequirementPackage.HIERARCHICAL_ELEMENT__PARENT && newParent != null)) {
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject) newParent).eInverseAdd(this,
						RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN,
						HierarchicalElement.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RequirementPackage.HIERARCHICAL_ELEMENT__PARENT,
					newParent, newParent));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RequirementPackage.HIERARCHICAL_ELEMENT__TYPE, oldType,
					type));
	}

	public EList<HierarchicalElement> getAllHierarchicalElements() {
		EList<HierarchicalElement> allHierarchicalElements
			= new BasicEList<HierarchicalElement>();
		
		for (HierarchicalElement child : getChildren()) {
			allHierarchicalElements.add(child);
			allHierarchicalElements.addAll(child.getAllHierarchicalElements());
		}
		
		return allHierarchicalElements;
	}

	public Document getDocument() {
		HierarchicalElement parent = this;
		while (parent != null) {
			if (parent instanceof Document) {
				return (Document) parent;
			} 
			
			parent = parent.getParent();
		}
		
		return null;
	}

	public EList<CoverLink> getAllCoverLinks() {
		EList<CoverLink> allCoverLinks = new BasicEList<CoverLink>();
		
		allCoverLinks.addAll(getCoverLinks());
		
		for (HierarchicalElement child : getAllHierarchicalElements()) {
			allCoverLinks.addAll(child.getCoverLinks());
		}
		
		return allCoverLinks;
	}

	public EList<Requirement> getAllRequirements() {
		EList<Requirement> definedRequirements
			= new BasicEList<Requirement>();
		
		for (HierarchicalElement child : getChildren()) {
			if (child instanceof Requirement) {
				Requirement requirement = (Requirement) child;
				definedRequirements.add(requirement);
			} else {
				definedRequirements.addAll(child.getAllRequirements());
			}
		}
		
		return definedRequirements;
	}

	public EList<CoverLink> getAllUnresolvedCoverLinks() {
		EList<CoverLink> allUnresolvedCoverLinks = new BasicEList<CoverLink>();
		
		allUnresolvedCoverLinks.addAll(getUnresolvedCoverLinks());
		
		for (HierarchicalElement child : getChildren()) {
			allUnresolvedCoverLinks.addAll(child.getAllUnresolvedCoverLinks());
		}
		
		return allUnresolvedCoverLinks;
	}

	public EList<CoverLink> getAllUnresolvedCoverLinks(String referencedId) {
		EList<CoverLink> allUnresolvedCoverLinks = new BasicEList<CoverLink>();
		
		allUnresolvedCoverLinks.addAll(getUnresolvedCoverLinks(referencedId));
		
		for (HierarchicalElement child : getChildren()) {
			allUnresolvedCoverLinks.addAll(child.getAllUnresolvedCoverLinks
					(referencedId));
		}
		
		return allUnresolvedCoverLinks;
	}

	public EList<Requirement> getUncoveredRequirements() {
		EList<Requirement> uncoveredRequirements = new BasicEList<Requirement>();
		
		for (HierarchicalElement element : getChildren()) {
			if (element instanceof Requirement) {
				if (((Requirement) element).getIncomingCoverLinks().size() == 0) {
					uncoveredRequirements.add((Requirement) element);
				}
			}
		}
		
		return uncoveredRequirements;
	}

	public EList<Requirement> getAllUncoveredRequirements() {
		EList<Requirement> allUncoveredRequirements 
			= new BasicEList<Requirement>();
		
		allUncoveredRequirements.addAll(getUncoveredRequirements());
		
		for (HierarchicalElement child : getChildren()) {
			allUncoveredRequirements.addAll(child.getAllUncoveredRequirements());
		}
		
		return allUncoveredRequirements;
	}

	public EList<Requirement> getRequirements() {
		EList<Requirement> requirements = new BasicEList<Requirement>();
		
		for (HierarchicalElement element : getChildren()) {
			if (element instanceof Requirement) {
				requirements.add((Requirement) element);
			}
		}
		
		return requirements;
	}

	public EList<CoverLink> getUnresolvedCoverLinks() {
		EList<CoverLink> unresolvedCoverLinks = new BasicEList<CoverLink>();
		
		for (CoverLink coverLink : getCoverLinks()) {
			if (coverLink.isUnresolved()) {
				unresolvedCoverLinks.add(coverLink);
			}
		}
		
		return unresolvedCoverLinks;
	}

	public EList<CoverLink> getUnresolvedCoverLinks(String referencedId) {
		EList<CoverLink> unresolvedCoverLinks = new BasicEList<CoverLink>();
		
		for (CoverLink coverLink : getCoverLinks()) {
			if (coverLink.isUnresolved()) {
				if (referencedId != null
						&& referencedId.equals(coverLink.getReferencedId())) {
					unresolvedCoverLinks.add(coverLink);
				}
			}
		}
		
		return unresolvedCoverLinks;
	}

	public EList<CoverLink> getCoverLinks(String referencedId) {
		EList<CoverLink> coverLinks = new BasicEList<CoverLink>();
		
		if (referencedId == null) {
			return coverLinks;
		}
		
		for (CoverLink coverLink : getCoverLinks()) {
			if (referencedId.equals(coverLink.getReferencedId())) {
				coverLinks.add(coverLink);
			}
		}
		
		return coverLinks;
	}

	public EList<CoverLink> getAllCoverLinks(String referencedId) {
		EList<CoverLink> coverLinks = new BasicEList<CoverLink>();
		
		if (referencedId == null) {
			return coverLinks;
		}
		
		for (CoverLink coverLink : getCoverLinks()) {
			if (referencedId.equals(coverLink.getReferencedId())) {
				coverLinks.add(coverLink);
			}
		}

		for (HierarchicalElement child : getChildren()) {
			coverLinks.addAll(child.getAllCoverLinks(referencedId));
		}
		
		return coverLinks;
	}

	public EList<CoverLink> getResolvedCoverLinks(String referencedId) {
		EList<CoverLink> resolvedCoverLinks = new BasicEList<CoverLink>();
		
		if (referencedId == null) {
			return resolvedCoverLinks;
		}
		
		for (CoverLink coverLink : getCoverLinks()) {
			if (!coverLink.isUnresolved()) {
				if (referencedId.equals(coverLink.getReferencedId())) {
					resolvedCoverLinks.add(coverLink);
				}
			}
		}
		
		return resolvedCoverLinks;
	}

	public Requirement getRequirement(String id) {
		Requirement requirement;
		
		if (id == null) {
			return null;
		}
		
		for (HierarchicalElement child: getChildren()) {
			requirement = null;
			
			if (child instanceof Requirement) {
				requirement = (Requirement) child;
				if (id.equals(requirement.getId())) {
					return requirement;
				}
			} else {
				requirement = child.getRequirement(id);
				if (requirement != null) {
					return requirement;
				}
			}
		}
		
		return null;
	}

	public EList<CoverLink> getAllResolvedCoverLinks(String referencedId) {
		EList<CoverLink> allResolvedCoverLinks = new BasicEList<CoverLink>();
		
		allResolvedCoverLinks.addAll(getResolvedCoverLinks(referencedId));
		
		for (HierarchicalElement child : getChildren()) {
			allResolvedCoverLinks.addAll(child.getAllResolvedCoverLinks(referencedId));
		}
		
		return allResolvedCoverLinks;
	}

	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getIncomingNavigationLinks())
					.basicAdd(otherEnd, msgs);
		case RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getNavigationLinks())
					.basicAdd(otherEnd, msgs);
		case RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getCoverLinks())
					.basicAdd(otherEnd, msgs);
		case RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getChildren())
					.basicAdd(otherEnd, msgs);
		case RequirementPackage.HIERARCHICAL_ELEMENT__PARENT:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetParent((HierarchicalElement) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS:
			return ((InternalEList<?>) getIncomingNavigationLinks()).basicRemove(
					otherEnd, msgs);
		case RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS:
			return ((InternalEList<?>) getNavigationLinks()).basicRemove(
					otherEnd, msgs);
		case RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS:
			return ((InternalEList<?>) getCoverLinks()).basicRemove(otherEnd,
					msgs);
		case RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN:
			return ((InternalEList<?>) getChildren()).basicRemove(otherEnd,
					msgs);
		case RequirementPackage.HIERARCHICAL_ELEMENT__PARENT:
			return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case RequirementPackage.HIERARCHICAL_ELEMENT__PARENT:
			return eInternalContainer().eInverseRemove(this,
					RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN,
					HierarchicalElement.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS:
			return getIncomingNavigationLinks();
		case RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS:
			return getNavigationLinks();
		case RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS:
			return getCoverLinks();
		case RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN:
			return getChildren();
		case RequirementPackage.HIERARCHICAL_ELEMENT__PARENT:
			return getParent();
		case RequirementPackage.HIERARCHICAL_ELEMENT__TYPE:
			return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS:
			getIncomingNavigationLinks().clear();
			getIncomingNavigationLinks().addAll(
					(Collection<? extends NavigationLink>) newValue);
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS:
			getNavigationLinks().clear();
			getNavigationLinks().addAll(
					(Collection<? extends NavigationLink>) newValue);
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS:
			getCoverLinks().clear();
			getCoverLinks().addAll(
					(Collection<? extends CoverLink>) newValue);
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN:
			getChildren().clear();
			getChildren().addAll(
					(Collection<? extends HierarchicalElement>) newValue);
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__PARENT:
			setParent((HierarchicalElement) newValue);
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__TYPE:
			setType((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS:
			getIncomingNavigationLinks().clear();
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS:
			getNavigationLinks().clear();
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS:
			getCoverLinks().clear();
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN:
			getChildren().clear();
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__PARENT:
			setParent((HierarchicalElement) null);
			return;
		case RequirementPackage.HIERARCHICAL_ELEMENT__TYPE:
			setType(TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS:
			return incomingNavigationLinks != null
					&& !incomingNavigationLinks.isEmpty();
		case RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS:
			return navigationLinks != null && !navigationLinks.isEmpty();
		case RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS:
			return coverLinks != null && !coverLinks.isEmpty();
		case RequirementPackage.HIERARCHICAL_ELEMENT__CHILDREN:
			return children != null && !children.isEmpty();
		case RequirementPackage.HIERARCHICAL_ELEMENT__PARENT:
			return getParent() != null;
		case RequirementPackage.HIERARCHICAL_ELEMENT__TYPE:
			return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT
					.equals(type);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		return id;
	}

} // HierarchicalElementImpl
