package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Requirement</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.RequirementImpl#getIncomingCoverLinks <em>Incoming Cover Links</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.RequirementImpl#getSubCoveringRequirementsRatio <em>Sub Covering Requirements Ratio</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RequirementImpl extends HierarchicalElementImpl implements Requirement {
	/**
	 * The cached value of the '{@link #getIncomingCoverLinks() <em>Incoming Cover Links</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncomingCoverLinks()
	 * @generated
	 * @ordered
	 */
	protected EList<CoverLink> incomingCoverLinks;

	/**
	 * The default value of the '{@link #getSubCoveringRequirementsRatio() <em>Sub Covering Requirements Ratio</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubCoveringRequirementsRatio()
	 * @generated
	 * @ordered
	 */
	protected static final float SUB_COVERING_REQUIREMENTS_RATIO_EDEFAULT = 0.0F;

	/**
	 * The cached value of the '{@link #getSubCoveringRequirementsRatio() <em>Sub Covering Requirements Ratio</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubCoveringRequirementsRatio()
	 * @generated
	 * @ordered
	 */
	protected float subCoveringRequirementsRatio = SUB_COVERING_REQUIREMENTS_RATIO_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RequirementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.REQUIREMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<CoverLink> getIncomingCoverLinks() {
		if (incomingCoverLinks == null) {
			incomingCoverLinks = new EObjectWithInverseResolvingEList<CoverLink>(CoverLink.class, this, 12, 5);
		}
		return incomingCoverLinks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public float getSubCoveringRequirementsRatio() {
		return subCoveringRequirementsRatio;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSubCoveringRequirementsRatio(float newSubCoveringRequirementsRatio) {
		float oldSubCoveringRequirementsRatio = subCoveringRequirementsRatio;
		subCoveringRequirementsRatio = newSubCoveringRequirementsRatio;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSubCoveringRequirementsRatio, subCoveringRequirementsRatio));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 12:
				return ((InternalEList<InternalEObject> )(InternalEList<?>)getIncomingCoverLinks()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 12:
				return ((InternalEList< ? >)getIncomingCoverLinks()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 12:
				return getIncomingCoverLinks();
			case 13:
				return getSubCoveringRequirementsRatio();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 12:
				getIncomingCoverLinks().clear();
				getIncomingCoverLinks().addAll((Collection< ? extends CoverLink>)newValue);
				return;
			case 13:
				setSubCoveringRequirementsRatio((Float)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 12:
				getIncomingCoverLinks().clear();
				return;
			case 13:
				setSubCoveringRequirementsRatio(SUB_COVERING_REQUIREMENTS_RATIO_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 12:
				return incomingCoverLinks != null && !incomingCoverLinks.isEmpty();
			case 13:
				return subCoveringRequirementsRatio != SUB_COVERING_REQUIREMENTS_RATIO_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (subCoveringRequirementsRatio: ");
		result.append(subCoveringRequirementsRatio);
		result.append(')');
		return result.toString();
	}

} //RequirementImpl
