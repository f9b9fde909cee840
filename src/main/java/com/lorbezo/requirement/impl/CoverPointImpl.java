/*
 * Records which document a cover point belongs to, which documents it connects to, and whether it
 * is an AND cover, as features 0 to 2. The owning document is this object's EMF container under
 * the document's cover points (17). The connected documents are a many-to-many list paired with
 * each document's incoming cover points (18). Setters and the inverse methods keep both ends of
 * each relation in step and gather notifications into one chain sent at the end. It extends
 * EObjectImpl directly, so ids it does not handle go to EMF's base handling.
 */
package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.CoverPoint;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.RequirementPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Cover Point</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.CoverPointImpl#isAndCover <em>And Cover</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.CoverPointImpl#getCoveredDocument <em>Covered Document</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.CoverPointImpl#getConnectedDocuments <em>Connected Documents</em>}</li>
 * </ul>
 */
public class CoverPointImpl extends EObjectImpl implements CoverPoint {
	/**
	 * Cover points start as non-AND.
	 */
	protected static final boolean AND_COVER_EDEFAULT = false;

	protected boolean andCover = AND_COVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConnectedDocuments() <em>Connected Documents</em>}'
	 * reference list.
	 * @see #getConnectedDocuments()
	 */
	protected EList<Document> connectedDocuments;

	protected CoverPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RequirementPackage.Literals.COVER_POINT;
	}

	public boolean isAndCover() {
		return andCover;
	}

	public void setAndCover(boolean newAndCover) {
		boolean oldAndCover = andCover;
		andCover = newAndCover;
		// The notification is sent even when the value is unchanged.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAndCover, andCover));
	}

	public Document getCoveredDocument() {
		// coveredDocument is the container side of Document.coverPoints, feature 1 here and 17
		// there.
		if (eContainerFeatureID() != 1)
			return null;
		return (Document) eContainer();
	}

	public NotificationChain basicSetCoveredDocument(Document newCoveredDocument, NotificationChain msgs) {
		// Records only the container and feature; the document's cover points list is left to the
		// caller.
		msgs = eBasicSetContainer((InternalEObject) newCoveredDocument, 1, msgs);
		return msgs;
	}

	public void setCoveredDocument(Document newCoveredDocument) {
		// Acts when the document or the container feature differs; setting the current document
		// again, or null when there is none, only sends a SET with equal values.
		if (newCoveredDocument != eInternalContainer()
				|| (eContainerFeatureID() != 1 && newCoveredDocument != null)) {
			// Rejects a document that this cover point itself contains.
			if (EcoreUtil.isAncestor(this, newCoveredDocument))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container removes this from that document's cover points.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCoveredDocument != null)
				msgs = ((InternalEObject) newCoveredDocument).eInverseAdd(this, 17, Document.class, msgs);
			msgs = basicSetCoveredDocument(newCoveredDocument, msgs);
			// Notifications from both ends go out together here.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newCoveredDocument, newCoveredDocument));
	}

	/**
	 * Created on first use. Adding a document here also adds this point to that document's
	 * incoming cover points, and removing does the reverse. Duplicates are refused, and proxies in
	 * the list are resolved when read.
	 */
	public EList<Document> getConnectedDocuments() {
		if (connectedDocuments == null) {
			// Many-to-many with Document.incomingCoverPoints, feature 18 of Document.
			connectedDocuments = new EObjectWithInverseResolvingEList.ManyInverse<Document>(Document.class, this,
					2, 18);
		}
		return connectedDocuments;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// Reached when a document's cover points list adds this point; any earlier container
			// is left first.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetCoveredDocument((Document) otherEnd, msgs);
		case 2:
			// Reached from a document's incoming cover points; basicAdd appends without calling
			// the document back.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getConnectedDocuments()).basicAdd(otherEnd,
					msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return basicSetCoveredDocument(null, msgs);
		case 2:
			// basicRemove drops the document without calling it back.
			return ((InternalEList<?>) getConnectedDocuments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 1:
			// Asks the document to drop this point from its cover points (17).
			return eInternalContainer().eInverseRemove(this, 17, Document.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return isAndCover();
		case 1:
			return getCoveredDocument();
		case 2:
			return getConnectedDocuments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setAndCover((Boolean) newValue);
			return;
		case 1:
			setCoveredDocument((Document) newValue);
			return;
		case 2:
			// Clearing first takes this point out of every old document's incoming cover points;
			// addAll then links each new one both ways.
			getConnectedDocuments().clear();
			getConnectedDocuments().addAll((Collection<? extends Document>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setAndCover(AND_COVER_EDEFAULT);
			return;
		case 1:
			setCoveredDocument((Document) null);
			return;
		case 2:
			// Unset drops every connection, on both ends.
			getConnectedDocuments().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return andCover != AND_COVER_EDEFAULT;
		case 1:
			// True only while a document contains this point as a cover point.
			return getCoveredDocument() != null;
		case 2:
			// An empty or never-built list counts as unset, and the check does not build it.
			return connectedDocuments != null && !connectedDocuments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Only andCover is printed, so a new point appends " (andCover: false)" after the
		// superclass text and leaves the document references out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (andCover: ");
		result.append(andCover);
		result.append(')');
		return result.toString();
	}

} //CoverPointImpl
