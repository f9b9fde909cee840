/*
 * Holds one coverage figure as a model object, together with the project that contains it and
 * plain references to a source document, a target document and a source cover point. Each setter
 * stores its value and, when listeners are attached, sends a SET notification with the old and new
 * values under the feature's number. The reflective eGet, eSet, eUnset and eIsSet route the
 * numbers 0 to 4 to those accessors. The project is not a field but the object's container, so
 * setProject, eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature work together to
 * keep both ends of that containment in step, while the three references resolve proxies lazily on
 * read.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.CoverPoint;
import com.lorbezo.requirement.CoverageResult;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Coverage Result</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.CoverageResultImpl#getCoverage <em>Coverage</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.CoverageResultImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.CoverageResultImpl#getFromDocument <em>From Document</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.CoverageResultImpl#getToDocument <em>To Document</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.CoverageResultImpl#getFromCoverPoint <em>From Cover Point</em>}</li>
 * </ul>
 */
public class CoverageResultImpl extends EObjectImpl implements CoverageResult {
	/**
	 * eUnset restores this default and eIsSet compares against it, so a coverage of exactly 0.0
	 * reads as unset even after an explicit setCoverage(0.0F).
	 */
	protected static final float COVERAGE_EDEFAULT = 0.0F;

	protected float coverage = COVERAGE_EDEFAULT;

	/**
	 * Stored as given and possibly a proxy until getFromDocument resolves it; eGet with resolve
	 * false and eIsSet read this field directly without resolving.
	 */
	protected Document fromDocument;

	protected Document toDocument;

	protected CoverPoint fromCoverPoint;

	protected CoverageResultImpl() {
		super();
	}

	/**
	 * Gives EMF the metaclass whose feature numbering the switch statements in this class follow.
	 */
	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.COVERAGE_RESULT;
	}

	public float getCoverage() {
		return coverage;
	}

	/**
	 * Notifies even when the value does not change: setting 0.5 over 0.5 still sends SET with old
	 * 0.5 and new 0.5 if a listener is attached.
	 */
	public void setCoverage(float newCoverage) {
		float oldCoverage = coverage;
		coverage = newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCoverage, coverage));
	}

	public Project getProject() {
		// project is the container side of Project.coverageResults, feature 1 here and 8 there.
		if (eContainerFeatureID() != 1)
			return null;
		return (Project) eContainer();
	}

	/**
	 * Changes only the container pointer and queues its notification in msgs; it leaves the
	 * project's list alone, so the caller must also update the project side, as setProject and
	 * eInverseAdd do.
	 */
	public NotificationChain basicSetProject(Project newProject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newProject, 1, msgs);
		return msgs;
	}

	public void setProject(Project newProject) {
		// The full path is taken when the container changes, or when the same object holds this
		// through another feature; otherwise only a touch notification with equal old and new
		// values is sent.
		if (newProject != eInternalContainer() || (eContainerFeatureID() != 1 && newProject != null)) {
			// A project that this result contains, directly or deeper, cannot become its
			// container, since that would form a cycle.
			if (EcoreUtil.isAncestor(this, newProject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching from the current container first makes the old owner drop this object
			// before the new project adds it.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newProject != null)
				msgs = ((InternalEObject) newProject).eInverseAdd(this, 8, Project.class, msgs);
			msgs = basicSetProject(newProject, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newProject, newProject));
	}

	/**
	 * A proxy is replaced in the field on first read, and RESOLVE is sent only when resolution
	 * returns a different object, so later reads skip the proxy check.
	 */
	public Document getFromDocument() {
		if (fromDocument != null && fromDocument.eIsProxy()) {
			InternalEObject oldFromDocument = (InternalEObject) fromDocument;
			fromDocument = (Document) eResolveProxy(oldFromDocument);
			if (fromDocument != oldFromDocument && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldFromDocument, fromDocument));
		}
		return fromDocument;
	}

	/**
	 * Stores the object as given, proxy or not, without resolving it.
	 */
	public void setFromDocument(Document newFromDocument) {
		Document oldFromDocument = fromDocument;
		fromDocument = newFromDocument;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFromDocument, fromDocument));
	}

	/**
	 * Resolves a proxy in place the same way getFromDocument does, under feature 3.
	 */
	public Document getToDocument() {
		if (toDocument != null && toDocument.eIsProxy()) {
			InternalEObject oldToDocument = (InternalEObject) toDocument;
			toDocument = (Document) eResolveProxy(oldToDocument);
			if (toDocument != oldToDocument && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldToDocument, toDocument));
		}
		return toDocument;
	}

	public void setToDocument(Document newToDocument) {
		Document oldToDocument = toDocument;
		toDocument = newToDocument;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldToDocument, toDocument));
	}

	/**
	 * Resolves a proxy in place as the document getters do, under feature 4.
	 */
	public CoverPoint getFromCoverPoint() {
		if (fromCoverPoint != null && fromCoverPoint.eIsProxy()) {
			InternalEObject oldFromCoverPoint = (InternalEObject) fromCoverPoint;
			fromCoverPoint = (CoverPoint) eResolveProxy(oldFromCoverPoint);
			if (fromCoverPoint != oldFromCoverPoint && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldFromCoverPoint, fromCoverPoint));
		}
		return fromCoverPoint;
	}

	public void setFromCoverPoint(CoverPoint newFromCoverPoint) {
		CoverPoint oldFromCoverPoint = fromCoverPoint;
		fromCoverPoint = newFromCoverPoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFromCoverPoint, fromCoverPoint));
	}

	/**
	 * Called by a project that is adding this to its list: this object leaves any old container,
	 * then records the project, without calling back into the list that is already being updated.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetProject((Project) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Clears the container pointer when the project removes this from its list.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return basicSetProject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When the container is changing, the current project is asked to drop this from its feature 8
	 * list; other container features go to the superclass.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 1:
			return eInternalContainer().eInverseRemove(this, 8, Project.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getCoverage();
		case 1:
			return getProject();
		case 2:
			return resolve ? getFromDocument() : fromDocument;
		case 3:
			return resolve ? getToDocument() : toDocument;
		case 4:
			return resolve ? getFromCoverPoint() : fromCoverPoint;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// coverage is a primitive float, so a null value for feature 0 fails when the Float is
			// unboxed.
			setCoverage((Float) newValue);
			return;
		case 1:
			setProject((Project) newValue);
			return;
		case 2:
			setFromDocument((Document) newValue);
			return;
		case 3:
			setToDocument((Document) newValue);
			return;
		case 4:
			setFromCoverPoint((CoverPoint) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setCoverage(COVERAGE_EDEFAULT);
			return;
		case 1:
			// Unsetting the project goes through setProject(null), which removes this from the
			// project's list as well.
			setProject((Project) null);
			return;
		case 2:
			setFromDocument((Document) null);
			return;
		case 3:
			setToDocument((Document) null);
			return;
		case 4:
			setFromCoverPoint((CoverPoint) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return coverage != COVERAGE_EDEFAULT;
		case 1:
			return getProject() != null;
		case 2:
			return fromDocument != null;
		case 3:
			return toDocument != null;
		case 4:
			return fromCoverPoint != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form; otherwise the coverage is appended, e.g. "...
	 * (coverage: 0.75)".
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (coverage: ");
		result.append(coverage);
		result.append(')');
		return result.toString();
	}

} //CoverageResultImpl
