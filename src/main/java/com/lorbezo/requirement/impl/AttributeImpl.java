/*
 * Stores a named string value that lives inside an AttributeOwner's attributes list. Name (1) and
 * value (2) are plain fields with SET notifications. Parent (3) is not a field but this object's
 * EMF container, read back only when it is held under that container feature. setParent,
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature keep the owner's list and this
 * container link matching, whichever side starts the change. They gather notifications into one
 * chain that is sent at the end.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.Attribute;
import com.lorbezo.requirement.AttributeOwner;
import com.lorbezo.requirement.RequirementPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.AttributeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.AttributeImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.AttributeImpl#getParent <em>Parent</em>}</li>
 * </ul>
 */
public class AttributeImpl extends ElementImpl implements Attribute {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected AttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.ATTRIBUTE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldValue, value));
	}

	public AttributeOwner getParent() {
		// parent is the container side of AttributeOwner.attributes, feature 3 here and 1 there.
		if (eContainerFeatureID() != 3)
			return null;
		return (AttributeOwner) eContainer();
	}

	/**
	 * Records only the container and feature id; the owner's list is not touched, so callers must
	 * update that side themselves.
	 */
	public NotificationChain basicSetParent(AttributeOwner newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newParent, 3, msgs);
		return msgs;
	}

	public void setParent(AttributeOwner newParent) {
		// Work is done when the new parent is a different object, or the same object holding this
		// under another feature; setting the current parent again, or null when there is none,
		// only sends a SET with equal old and new values.
		if (newParent != eInternalContainer() || (eContainerFeatureID() != 3 && newParent != null)) {
			// Refuses a parent that this attribute itself contains, which would make a containment
			// cycle.
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject) newParent).eInverseAdd(this, 1, AttributeOwner.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newParent, newParent));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			// Reached when the owner's list adds this attribute; any previous container is left
			// first, so an attribute sits in one list at a time.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetParent((AttributeOwner) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			// Reached when the owner's list removes this attribute; only the container link is
			// cleared.
			return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 3:
			// Asks the owner to take this out of its attributes list (feature 1).
			return eInternalContainer().eInverseRemove(this, 1, AttributeOwner.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getName();
		case 2:
			return getValue();
		case 3:
			return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			setName((String) newValue);
			return;
		case 2:
			setValue((String) newValue);
			return;
		case 3:
			setParent((AttributeOwner) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			setName(NAME_EDEFAULT);
			return;
		case 2:
			setValue(VALUE_EDEFAULT);
			return;
		case 3:
			// Unsetting the parent removes the attribute from its owner.
			setParent((AttributeOwner) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 2:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		case 3:
			// True only while the attribute sits in an owner's attributes list.
			return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //AttributeImpl
