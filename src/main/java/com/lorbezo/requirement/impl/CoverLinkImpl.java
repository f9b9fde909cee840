/*
 * Links the HierarchicalElement that contains it, as from (4), to the Requirement it covers, as to
 * (5). from is this object's EMF container under the element's cover links feature. to is a plain
 * field whose opposite end is the requirement's incoming cover links (12), so both ends change
 * together through eInverseAdd and eInverseRemove. to may hold a proxy, which getTo resolves on
 * read and basicGetTo does not. Any other feature id falls through to AbstractLinkImpl.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Cover Link</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.CoverLinkImpl#getFrom <em>From</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.CoverLinkImpl#getTo <em>To</em>}</li>
 * </ul>
 */
public class CoverLinkImpl extends AbstractLinkImpl implements CoverLink {
	/**
	 * The cached value of the '{@link #getTo() <em>To</em>}' reference.
	 * @see #getTo()
	 */
	protected Requirement to;

	protected CoverLinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.COVER_LINK;
	}

	public HierarchicalElement getFrom() {
		// from is the container side of HierarchicalElement.coverLinks, feature 4 here.
		if (eContainerFeatureID() != 4)
			return null;
		return (HierarchicalElement) eContainer();
	}

	public NotificationChain basicSetFrom(HierarchicalElement newFrom, NotificationChain msgs) {
		// Records only the container; the element's cover links list is left to the caller.
		msgs = eBasicSetContainer((InternalEObject) newFrom, 4, msgs);
		return msgs;
	}

	public void setFrom(HierarchicalElement newFrom) {
		// Acts when the element or the container feature differs; setting the current element
		// again, or null when there is none, only sends a SET with equal values.
		if (newFrom != eInternalContainer() || (eContainerFeatureID() != 4 && newFrom != null)) {
			// Rejects an element that this link itself contains.
			if (EcoreUtil.isAncestor(this, newFrom))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Passes feature 8, the element's cover links, as the end that must take this link in.
			if (newFrom != null)
				msgs = ((InternalEObject) newFrom).eInverseAdd(this,
						RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS, HierarchicalElement.class, msgs);
			msgs = basicSetFrom(newFrom, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newFrom, newFrom));
	}

	public Requirement getTo() {
		// A proxy is swapped for the object it stands for; if it cannot be resolved, eResolveProxy
		// returns the proxy and nothing is sent.
		if (to != null && to.eIsProxy()) {
			InternalEObject oldTo = (InternalEObject) to;
			to = (Requirement) eResolveProxy(oldTo);
			if (to != oldTo) {
				// RESOLVE tells listeners the field went from proxy to real object without a model
				// edit.
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldTo, to));
			}
		}
		return to;
	}

	public Requirement basicGetTo() {
		return to;
	}

	/**
	 * Adds its notification to msgs instead of sending it, so setTo and the inverse methods can
	 * send everything at once; the requirement's list is not touched.
	 */
	public NotificationChain basicSetTo(Requirement newTo, NotificationChain msgs) {
		Requirement oldTo = to;
		to = newTo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldTo, newTo);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setTo(Requirement newTo) {
		if (newTo != to) {
			// to pairs with Requirement.incomingCoverLinks, feature 12 of Requirement.
			NotificationChain msgs = null;
			// The link leaves the old requirement's incoming list before joining the new one, so
			// two requirements never list it at once.
			if (to != null)
				msgs = ((InternalEObject) to).eInverseRemove(this, 12, Requirement.class, msgs);
			if (newTo != null)
				msgs = ((InternalEObject) newTo).eInverseAdd(this, 12, Requirement.class, msgs);
			msgs = basicSetTo(newTo, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newTo, newTo));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetFrom((HierarchicalElement) otherEnd, msgs);
		case 5:
			// Reached when a requirement's incoming list adds this link; the link first leaves its
			// current requirement, then takes the new one without calling back.
			if (to != null)
				msgs = ((InternalEObject) to).eInverseRemove(this, 12, Requirement.class, msgs);
			return basicSetTo((Requirement) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			return basicSetFrom(null, msgs);
		case 5:
			// Reached when the requirement's list drops this link; only the field is cleared.
			return basicSetTo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 4:
			// Takes this link out of its element's cover links list.
			return eInternalContainer().eInverseRemove(this, RequirementPackage.HIERARCHICAL_ELEMENT__COVER_LINKS,
					HierarchicalElement.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 4:
			return getFrom();
		case 5:
			// With resolve false, the stored object is returned, proxy or not.
			if (resolve)
				return getTo();
			return basicGetTo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			setFrom((HierarchicalElement) newValue);
			return;
		case 5:
			setTo((Requirement) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			setFrom((HierarchicalElement) null);
			return;
		case 5:
			setTo((Requirement) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			return getFrom() != null;
		case 5:
			// Reads the field without resolving, so a proxy counts as set.
			return to != null;
		}
		return super.eIsSet(featureID);
	}

} //CoverLinkImpl
