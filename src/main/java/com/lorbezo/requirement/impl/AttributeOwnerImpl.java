/*
 * Gives its subclasses an attributes list (feature 1) that contains Attribute objects, each
 * pointing back to this owner as its parent, and a lookup of a value by name. The list is built on
 * first use, and it sets or clears each attribute's container link itself. The inverse methods are
 * the entry points that Attribute.setParent uses, so the list side changes without calling back
 * into the attribute.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.Attribute;
import com.lorbezo.requirement.AttributeOwner;
import com.lorbezo.requirement.RequirementPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Attribute Owner</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.AttributeOwnerImpl#getAttributes <em>Attributes</em>}</li>
 * </ul>
 */
public class AttributeOwnerImpl extends ElementImpl implements AttributeOwner {
	/**
	 * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' containment reference list.
	 * @see #getAttributes()
	 */
	protected EList<Attribute> attributes;

	protected AttributeOwnerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.ATTRIBUTE_OWNER;
	}

	public EList<Attribute> getAttributes() {
		// Built on first call; eIsSet reads the field directly so that a check does not create the
		// list.
		if (attributes == null) {
			// Feature 1 here pairs with Attribute.parent, feature 3 of Attribute.
			attributes = new EObjectContainmentWithInverseEList<Attribute>(Attribute.class, this, 1, 3);
		}
		return attributes;
	}

	/**
	 * Scans in list order and returns the value of the first attribute with that name; a null
	 * name, no match or a matching attribute with a null value all give null. With attributes
	 * (a=1, a=2), getAttribute("a") returns "1".
	 */
	public String getAttribute(String name) {
		for (Attribute attribute : getAttributes()) {
			if (name != null && name.equals(attribute.getName()))
				return attribute.getValue();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// basicAdd appends without telling the attribute, whose container link the caller
			// sets.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getAttributes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// basicRemove takes the attribute out without clearing its parent, which the caller
			// does.
			return ((InternalEList<?>) getAttributes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getAttributes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			// Replaces the contents: clearing detaches every current attribute, and addAll makes
			// each new one a child of this owner, taking it out of any other container.
			getAttributes().clear();
			getAttributes().addAll((Collection<? extends Attribute>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			getAttributes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			// Empty counts as unset, and a list that was never built is not created just to check.
			return attributes != null && !attributes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AttributeOwnerImpl
