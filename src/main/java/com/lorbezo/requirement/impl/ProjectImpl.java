package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.CoverageResult;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.Rule;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Project</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.ProjectImpl#getDocuments <em>Documents</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.ProjectImpl#getRules <em>Rules</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.ProjectImpl#getCoverageResults <em>Coverage Results</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.ProjectImpl#isAnyDocumentCovered <em>Any Document Covered</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProjectImpl extends IdentifiedElementImpl implements Project {
	/**
	 * The cached value of the '{@link #getDocuments() <em>Documents</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDocuments()
	 * @generated
	 * @ordered
	 */
	protected EList<Document> documents;

	/**
	 * The cached value of the '{@link #getRules() <em>Rules</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRules()
	 * @generated
	 * @ordered
	 */
	protected EList<Rule> rules;

	/**
	 * The cached value of the '{@link #getCoverageResults() <em>Coverage Results</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCoverageResults()
	 * @generated
	 * @ordered
	 */
	protected EList<CoverageResult> coverageResults;

	/**
	 * The default value of the '{@link #isAnyDocumentCovered() <em>Any Document Covered</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAnyDocumentCovered()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ANY_DOCUMENT_COVERED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAnyDocumentCovered() <em>Any Document Covered</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAnyDocumentCovered()
	 * @generated
	 * @ordered
	 */
	protected boolean anyDocumentCovered = ANY_DOCUMENT_COVERED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.PROJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Document> getDocuments() {
		if (documents == null) {
			documents = new EObjectContainmentWithInverseEList<Document>(Document.class, this, 6, 16);
		}
		return documents;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Rule> getRules() {
		if (rules == null) {
			rules = new EObjectContainmentEList<Rule>(Rule.class, this, 7);
		}
		return rules;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<CoverageResult> getCoverageResults() {
		if (coverageResults == null) {
			coverageResults = new EObjectContainmentWithInverseEList<CoverageResult>(CoverageResult.class, this, 8, 1);
		}
		return coverageResults;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isAnyDocumentCovered() {
		return anyDocumentCovered;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAnyDocumentCovered(boolean newAnyDocumentCovered) {
		boolean oldAnyDocumentCovered = anyDocumentCovered;
		anyDocumentCovered = newAnyDocumentCovered;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldAnyDocumentCovered, anyDocumentCovered));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<CoverLink> getAllUnresolvedCoverLinks() {
		EList<CoverLink> allUnresolvedCoverLinks = new BasicEList<CoverLink>();
		for (Document document : getDocuments())
			allUnresolvedCoverLinks.addAll(document.getAllUnresolvedCoverLinks());

		return allUnresolvedCoverLinks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<CoverLink> getAllUnresolvedCoverLinks(String referencedId) {
		EList<CoverLink> allUnresolvedCoverLinks = new BasicEList<CoverLink>();
		for (Document document : getDocuments())
			allUnresolvedCoverLinks.addAll(document.getAllUnresolvedCoverLinks(referencedId));

		return allUnresolvedCoverLinks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<CoverLink> getAllResolvedCoverLinks(String referencedId) {
		EList<CoverLink> allResolvedCoverLinks = new BasicEList<CoverLink>();
		for (Document document : getDocuments())
			allResolvedCoverLinks.addAll(document.getAllResolvedCoverLinks(referencedId));

		return allResolvedCoverLinks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Requirement getRequirement(String id) {
		if (id != null) {
			for (Document document : getDocuments()) {
				Requirement requirement = document.getRequirement(id);

				if (requirement != null)
					return requirement;
			}
		}

		return null;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Rule getRule(String ruleName) {
		if (ruleName != null) {
			for (Rule rule : getRules()) {
				if (ruleName.equals(rule.getName()))
					return rule;
			}
		}

		return null;
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String toString() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return ((InternalEList<InternalEObject> )(InternalEList<?>)getDocuments()).basicAdd(otherEnd, msgs);
			case 8:
				return ((InternalEList<InternalEObject> )(InternalEList<?>)getCoverageResults()).basicAdd(otherEnd, msgs);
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
			case 6:
				return ((InternalEList< ? >)getDocuments()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList< ? >)getRules()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList< ? >)getCoverageResults()).basicRemove(otherEnd, msgs);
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
			case 6:
				return getDocuments();
			case 7:
				return getRules();
			case 8:
				return getCoverageResults();
			case 9:
				return isAnyDocumentCovered();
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
			case 6:
				getDocuments().clear();
				getDocuments().addAll((Collection< ? extends Document>)newValue);
				return;
			case 7:
				getRules().clear();
				getRules().addAll((Collection< ? extends Rule>)newValue);
				return;
			case 8:
				getCoverageResults().clear();
				getCoverageResults().addAll((Collection< ? extends CoverageResult>)newValue);
				return;
			case 9:
				setAnyDocumentCovered((Boolean)newValue);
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
			case 6:
				getDocuments().clear();
				return;
			case 7:
				getRules().clear();
				return;
			case 8:
				getCoverageResults().clear();
				return;
			case 9:
				setAnyDocumentCovered(ANY_DOCUMENT_COVERED_EDEFAULT);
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
			case 6:
				return documents != null && !documents.isEmpty();
			case 7:
				return rules != null && !rules.isEmpty();
			case 8:
				return coverageResults != null && !coverageResults.isEmpty();
			case 9:
				return anyDocumentCovered != ANY_DOCUMENT_COVERED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //ProjectImpl
