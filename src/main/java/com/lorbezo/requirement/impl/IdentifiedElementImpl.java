/*
 * Abstract base for model objects that carry an id, a short description, an icon name and a
 * contained list of texts, as features 2 to 5 on top of those of AttributeOwnerImpl. Scalar
 * setters store their value and notify attached listeners. The texts list is created on first use
 * and keeps each text's parent pointer in step with membership through TextImpl's inverse methods.
 * Reflective eGet, eSet, eUnset and eIsSet handle features 2 to 5 and pass any other number up to
 * AttributeOwnerImpl.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.IdentifiedElement;
import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.Text;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Identified Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.IdentifiedElementImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.IdentifiedElementImpl#getShortDescription <em>Short Description</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.IdentifiedElementImpl#getTexts <em>Texts</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.IdentifiedElementImpl#getIcon <em>Icon</em>}</li>
 * </ul>
 */
public abstract class IdentifiedElementImpl extends AttributeOwnerImpl implements IdentifiedElement {
	/**
	 * All three string defaults are null, so eIsSet reports a string feature as set exactly when
	 * it is non-null.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String SHORT_DESCRIPTION_EDEFAULT = null;

	protected String shortDescription = SHORT_DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTexts() <em>Texts</em>}' containment reference list.
	 * @see #getTexts()
	 */
	protected EList<Text> texts;

	protected static final String ICON_EDEFAULT = null;

	protected String icon = ICON_EDEFAULT;

	protected IdentifiedElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.IDENTIFIED_ELEMENT;
	}

	public String getId() {
		return id;
	}

	/**
	 * The notification matters beyond display: RequirementConsistencyAdapter, attached to a
	 * requirement, re-resolves every cover link of the project when it sees an id change.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldId, id));
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String newShortDescription) {
		String oldShortDescription = shortDescription;
		shortDescription = newShortDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldShortDescription, shortDescription));
	}

	/**
	 * The list is created on first access, so eIsSet and toString read the field directly to avoid
	 * creating it; adding a text to it sets the text's parent, and removing one clears it.
	 */
	public EList<Text> getTexts() {
		if (texts == null) {
			// Feature 4 here pairs with Text.parent, feature 2 of Text.
			texts = new EObjectContainmentWithInverseEList<Text>(Text.class, this, 4, 2);
		}
		return texts;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String newIcon) {
		String oldIcon = icon;
		icon = newIcon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIcon, icon));
	}

	/**
	 * Reached from TextImpl.setParent: basicAdd inserts the text without calling back into it,
	 * because the text sets its own container afterwards.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getTexts()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Reached when a text leaves this element, e.g. moves to another one; basicRemove drops it
	 * without notifying the text again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			return ((InternalEList<?>) getTexts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 2:
			return getId();
		case 3:
			return getShortDescription();
		case 4:
			return getTexts();
		case 5:
			return getIcon();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 2:
			setId((String) newValue);
			return;
		case 3:
			setShortDescription((String) newValue);
			return;
		case 4:
			// Clearing first detaches every current text, then each new text is added, which takes
			// it out of any element that held it before.
			getTexts().clear();
			getTexts().addAll((Collection<? extends Text>) newValue);
			return;
		case 5:
			setIcon((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 2:
			setId(ID_EDEFAULT);
			return;
		case 3:
			setShortDescription(SHORT_DESCRIPTION_EDEFAULT);
			return;
		// Clearing detaches every text, leaving their parents null.
		case 4:
			getTexts().clear();
			return;
		case 5:
			setIcon(ICON_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 2:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 3:
			return SHORT_DESCRIPTION_EDEFAULT == null ? shortDescription != null
					: !SHORT_DESCRIPTION_EDEFAULT.equals(shortDescription);
		case 4:
			// A list that was never created or is empty counts as unset.
			return texts != null && !texts.isEmpty();
		case 5:
			return ICON_EDEFAULT == null ? icon != null : !ICON_EDEFAULT.equals(icon);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends the three strings to the superclass form, e.g. "... (id: R1, shortDescription: null,
	 * icon: null)"; a proxy prints only the superclass form.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", shortDescription: ");
		result.append(shortDescription);
		result.append(", icon: ");
		result.append(icon);
		result.append(')');
		return result.toString();
	}

} //IdentifiedElementImpl
