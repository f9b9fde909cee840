/*
 * Abstract EMF model base class that owns one containment list of RuleInstance objects, created
 * lazily on first access. The reflective methods eGet, eSet, eUnset and eIsSet, and the inverse
 * add and remove hooks, route feature ID 0 to that list and pass every other ID to EObjectImpl.
 * The inverse hooks let the opposite end of the relationship update the list without calling back
 * into it.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.Element;
import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.RuleInstance;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.ElementImpl#getActivatedRules <em>Activated Rules</em>}</li>
 * </ul>
 */
public abstract class ElementImpl extends EObjectImpl implements Element {
	/**
	 * The cached value of the '{@link #getActivatedRules() <em>Activated Rules</em>}' containment reference list.
	 * @see #getActivatedRules()
	 */
	protected EList<RuleInstance> activatedRules;

	protected ElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.ELEMENT;
	}

	public EList<RuleInstance> getActivatedRules() {
		// The list is built only on first call, so eIsSet reads the field directly rather than
		// calling this getter and creating an empty list. The trailing 0 is the feature ID on
		// RuleInstance that the list keeps in step as rules are added or removed.
		if (activatedRules == null) {
			activatedRules = new EObjectContainmentWithInverseEList<RuleInstance>(RuleInstance.class, this,
					0, 0);
		}
		return activatedRules;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// basicAdd inserts without notifying the other end again, because the caller has
			// already updated it.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getActivatedRules()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<?>) getActivatedRules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getActivatedRules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// Clearing first releases the old rules from containment before addAll takes in the
			// new ones; a non-Collection value throws ClassCastException.
			getActivatedRules().clear();
			getActivatedRules().addAll((Collection<? extends RuleInstance>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getActivatedRules().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// A list never created and an empty list both count as unset.
			return activatedRules != null && !activatedRules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ElementImpl
