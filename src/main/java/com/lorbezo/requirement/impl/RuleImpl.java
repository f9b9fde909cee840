/*
 * Describes a rule by a name, an integer level and a message, and keeps the list of rule instances
 * whose base rule it is. The list is two-way but does not contain its entries: adding an instance
 * here sets its base rule, and setting an instance's base rule to this rule reaches eInverseAdd,
 * which puts it in the list. Scalar setters store their value and send SET notifications. The
 * reflective methods map features 0 to 3 onto the accessors and fall back to the superclass for
 * other numbers.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.Rule;
import com.lorbezo.requirement.RuleInstance;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.RuleImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.RuleImpl#getLevel <em>Level</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.RuleImpl#getRuleInstances <em>Rule Instances</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.RuleImpl#getMessage <em>Message</em>}</li>
 * </ul>
 */
public class RuleImpl extends EObjectImpl implements Rule {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * eIsSet compares against this default, so a level of 0 reads as unset even after an explicit
	 * setLevel(0).
	 */
	protected static final int LEVEL_EDEFAULT = 0;

	protected int level = LEVEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRuleInstances() <em>Rule Instances</em>}' reference
	 * list. The instances are contained by the elements they apply to, not by the rule.
	 * @see #getRuleInstances()
	 */
	protected EList<RuleInstance> ruleInstances;

	protected static final String MESSAGE_EDEFAULT = null;

	protected String message = MESSAGE_EDEFAULT;

	protected RuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.RULE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int newLevel) {
		int oldLevel = level;
		level = newLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLevel, level));
	}

	/**
	 * Created on first access; because the list resolves, reading an entry that is a proxy
	 * replaces it with the resolved object.
	 */
	public EList<RuleInstance> getRuleInstances() {
		if (ruleInstances == null) {
			// Feature 2 here pairs with RuleInstance.baseRule, feature 1 of RuleInstance.
			ruleInstances = new EObjectWithInverseResolvingEList<RuleInstance>(RuleInstance.class, this, 2, 1);
		}
		return ruleInstances;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMessage, message));
	}

	/**
	 * Reached when a rule instance names this rule as its base rule; basicAdd inserts it without
	 * calling back into the instance, which already points here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getRuleInstances()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Reached when an instance drops this rule as its base rule or moves to another; basicRemove
	 * takes it out without calling the instance back.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return ((InternalEList<?>) getRuleInstances()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getLevel();
		case 2:
			return getRuleInstances();
		case 3:
			return getMessage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String) newValue);
			return;
		case 1:
			// level is a primitive int, so a null value for feature 1 fails when the Integer is
			// unboxed.
			setLevel((Integer) newValue);
			return;
		case 2:
			// Clearing first tells every current instance it has left this rule, then each
			// instance of the new collection is linked back to this rule.
			getRuleInstances().clear();
			getRuleInstances().addAll((Collection<? extends RuleInstance>) newValue);
			return;
		case 3:
			setMessage((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setLevel(LEVEL_EDEFAULT);
			return;
		case 2:
			// Unlinks every instance from this rule rather than just emptying a local list.
			getRuleInstances().clear();
			return;
		case 3:
			setMessage(MESSAGE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			return level != LEVEL_EDEFAULT;
		case 2:
			// A list that was never created or is empty counts as unset, and reading the field
			// directly avoids creating it.
			return ruleInstances != null && !ruleInstances.isEmpty();
		case 3:
			return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form; otherwise e.g. "... (name: R, level: 2, message:
	 * null)".
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", level: ");
		result.append(level);
		result.append(", message: ");
		result.append(message);
		result.append(')');
		return result.toString();
	}

} //RuleImpl
