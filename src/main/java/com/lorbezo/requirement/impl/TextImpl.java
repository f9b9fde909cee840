/*
 * Holds a string value for an IdentifiedElement that contains it in its texts list. The parent is
 * not a field but the container pointer, so setParent, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature work with IdentifiedElementImpl's inverse methods on feature 4
 * to keep the text and its parent's list in step. Reflective access covers features 1 and 2 and
 * passes other numbers to ElementImpl.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.IdentifiedElement;
import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.Text;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Text</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.TextImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.TextImpl#getParent <em>Parent</em>}</li>
 * </ul>
 */
public class TextImpl extends ElementImpl implements Text {
	/**
	 * With a null default, eIsSet treats any non-null value as set.
	 */
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected TextImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.TEXT;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	public IdentifiedElement getParent() {
		// parent is the container side of IdentifiedElement.texts, feature 2 here and 4 there.
		if (eContainerFeatureID() != 2)
			return null;
		return (IdentifiedElement) eContainer();
	}

	/**
	 * Changes only the container pointer and queues the notification; the parent's texts list is
	 * updated by the caller, not here.
	 */
	public NotificationChain basicSetParent(IdentifiedElement newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newParent, 2, msgs);
		return msgs;
	}

	/**
	 * Moving a text from element A to element B removes it from A's texts, adds it to B's texts,
	 * then sets the container to B, with all notifications dispatched together at the end; setting
	 * the same parent again only sends a touch SET.
	 */
	public void setParent(IdentifiedElement newParent) {
		if (newParent != eInternalContainer() || (eContainerFeatureID() != 2 && newParent != null)) {
			// A parent that is this text or lies inside it would make a containment cycle, so it
			// is rejected.
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject) newParent).eInverseAdd(this, 4, IdentifiedElement.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newParent, newParent));
	}

	/**
	 * Reached from a parent's texts list when the text is added there: the text leaves any
	 * previous container, then records the new parent.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetParent((IdentifiedElement) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Reached when the parent removes this text from its list; only the container pointer is
	 * cleared.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * While the text is being moved, its current parent is asked to drop it from feature 4 before
	 * the new container is set.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 2:
			return eInternalContainer().eInverseRemove(this, 4, IdentifiedElement.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getValue();
		case 2:
			return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			setValue((String) newValue);
			return;
		case 2:
			setParent((IdentifiedElement) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			setValue(VALUE_EDEFAULT);
			return;
		case 2:
			// Unsetting goes through setParent(null), which also removes the text from the
			// parent's list.
			setParent((IdentifiedElement) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		case 2:
			// The parent counts as set only while the text is contained through feature 2.
			return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //TextImpl
