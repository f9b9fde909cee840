package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.NavigationLink;
import com.lorbezo.requirement.RequirementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Navigation Link</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lorbezo.requirement.impl.NavigationLinkImpl#getTo <em>To</em>}
 * </li>
 * <li>
 * {@link com.lorbezo.requirement.impl.NavigationLinkImpl#getFrom <em>From</em>}
 * </li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class NavigationLinkImpl extends AbstractLinkImpl implements
		NavigationLink {
	/**
	 * The cached value of the '{@link #getTo() <em>To</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTo()
	 * @generated
	 * @ordered
	 */
	protected HierarchicalElement to;

	protected NavigationLinkImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return RequirementPackage.Literals.NAVIGATION_LINK;
	}

	public HierarchicalElement getTo() {
		if (to != null && to.eIsProxy()) {
			InternalEObject oldTo = (InternalEObject) to;
			to = (HierarchicalElement) eResolveProxy(oldTo);
			if (to != oldTo) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							RequirementPackage.NAVIGATION_LINK__TO, oldTo, to));
			}
		}
		return to;
	}

	public HierarchicalElement basicGetTo() {
		return to;
	}

	public NotificationChain basicSetTo(HierarchicalElement newTo,
			NotificationChain msgs) {
		HierarchicalElement oldTo = to;
		to = newTo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					RequirementPackage.NAVIGATION_LINK__TO, oldTo, newTo);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setTo(HierarchicalElement newTo) {
		if (newTo != to) {
			NotificationChain msgs = null;
			if (to != null)
				msgs = ((InternalEObject) to).eInverseRemove(this,
						RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS,
						HierarchicalElement.class, msgs);
			if (newTo != null)
				msgs = ((InternalEObject) newTo).eInverseAdd(this,
						RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS,
						HierarchicalElement.class, msgs);
			msgs = basicSetTo(newTo, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RequirementPackage.NAVIGATION_LINK__TO, newTo, newTo));
	}

	public HierarchicalElement getFrom() {
		if (eContainerFeatureID() != RequirementPackage.NAVIGATION_LINK__FROM)
			return null;
		return (HierarchicalElement) eContainer();
	}

	public NotificationChain basicSetFrom(HierarchicalElement newFrom,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newFrom,
				RequirementPackage.NAVIGATION_LINK__FROM, msgs);
		return msgs;
	}

	public void setFrom(HierarchicalElement newFrom) {
		if (newFrom != eInternalContainer()
				|| (eContainerFeatureID() != RequirementPackage.NAVIGATION_LINK__FROM && newFrom != null)) {
			if (EcoreUtil.isAncestor(this, newFrom))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFrom != null)
				msgs = ((InternalEObject) newFrom).eInverseAdd(this,
						RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS,
						HierarchicalElement.class, msgs);
			msgs = basicSetFrom(newFrom, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RequirementPackage.NAVIGATION_LINK__FROM, newFrom, newFrom));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case RequirementPackage.NAVIGATION_LINK__TO:
			if (to != null)
				msgs = ((InternalEObject) to).eInverseRemove(this,
						RequirementPackage.HIERARCHICAL_ELEMENT__INCOMING_NAVIGATION_LINKS,
						HierarchicalElement.class, msgs);
			return basicSetTo((HierarchicalElement) otherEnd, msgs);
		case RequirementPackage.NAVIGATION_LINK__FROM:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetFrom((HierarchicalElement) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case RequirementPackage.NAVIGATION_LINK__TO:
			return basicSetTo(null, msgs);
		case RequirementPackage.NAVIGATION_LINK__FROM:
			return basicSetFrom(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case RequirementPackage.NAVIGATION_LINK__FROM:
			return eInternalContainer().eInverseRemove(this,
					RequirementPackage.HIERARCHICAL_ELEMENT__NAVIGATION_LINKS,
					HierarchicalElement.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case RequirementPackage.NAVIGATION_LINK__TO:
			if (resolve)
				return getTo();
			return basicGetTo();
		case RequirementPackage.NAVIGATION_LINK__FROM:
			return getFrom();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case RequirementPackage.NAVIGATION_LINK__TO:
			setTo((HierarchicalElement) newValue);
			return;
		case RequirementPackage.NAVIGATION_LINK__FROM:
			setFrom((HierarchicalElement) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case RequirementPackage.NAVIGATION_LINK__TO:
			setTo((HierarchicalElement) null);
			return;
		case RequirementPackage.NAVIGATION_LINK__FROM:
			setFrom((HierarchicalElement) null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case RequirementPackage.NAVIGATION_LINK__TO:
			return to != null;
		case RequirementPackage.NAVIGATION_LINK__FROM:
			return getFrom() != null;
		}
		return super.eIsSet(featureID);
	}

} // NavigationLinkImpl
