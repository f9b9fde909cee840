/*
 * Holds the two values every link shares as features 2 and 3: whether its target is still
 * unresolved, and the id it refers to. They follow the attributes list (1) inherited from
 * AttributeOwnerImpl. Each setter stores the value and, when listeners need it, sends a SET
 * notification with old and new values. The reflective eGet, eSet, eUnset and eIsSet handle ids 2
 * and 3 and hand any other id to the superclass, while subclasses such as CoverLinkImpl check
 * their own ids before reaching these.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.AbstractLink;
import com.lorbezo.requirement.RequirementPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Abstract Link</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.AbstractLinkImpl#isUnresolved <em>Unresolved</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.AbstractLinkImpl#getReferencedId <em>Referenced Id</em>}</li>
 * </ul>
 */
public abstract class AbstractLinkImpl extends AttributeOwnerImpl implements AbstractLink {
	/**
	 * A new link counts as unresolved until something resolves it, as the model's default "1"
	 * says.
	 */
	protected static final boolean UNRESOLVED_EDEFAULT = true;

	protected boolean unresolved = UNRESOLVED_EDEFAULT;

	protected static final String REFERENCED_ID_EDEFAULT = null;

	protected String referencedId = REFERENCED_ID_EDEFAULT;

	protected AbstractLinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.ABSTRACT_LINK;
	}

	public boolean isUnresolved() {
		return unresolved;
	}

	public void setUnresolved(boolean newUnresolved) {
		boolean oldUnresolved = unresolved;
		unresolved = newUnresolved;
		// A notification goes out even when the value did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUnresolved, unresolved));
	}

	public String getReferencedId() {
		return referencedId;
	}

	public void setReferencedId(String newReferencedId) {
		String oldReferencedId = referencedId;
		referencedId = newReferencedId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldReferencedId, referencedId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 2:
			// The boolean is boxed to Boolean for the reflective caller.
			return isUnresolved();
		case 3:
			return getReferencedId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 2:
			// Unboxing a null value throws NullPointerException; eUnset is the way back to the
			// default.
			setUnresolved((Boolean) newValue);
			return;
		case 3:
			setReferencedId((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 2:
			setUnresolved(UNRESOLVED_EDEFAULT);
			return;
		case 3:
			setReferencedId(REFERENCED_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 2:
			// Set only when the link is marked resolved (false), since true is the default; an
			// unresolved link reports the feature as unset.
			return unresolved != UNRESOLVED_EDEFAULT;
		case 3:
			// With a null default this comes down to referencedId != null.
			return REFERENCED_ID_EDEFAULT == null ? referencedId != null
					: !REFERENCED_ID_EDEFAULT.equals(referencedId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without these fields.
		if (eIsProxy())
			return super.toString();

		// For a new link this appends " (unresolved: true, referencedId: null)" to the superclass
		// text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (unresolved: ");
		result.append(unresolved);
		result.append(", referencedId: ");
		result.append(referencedId);
		result.append(')');
		return result.toString();
	}

} //AbstractLinkImpl
