package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.CoverPoint;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getAnalyzerID <em>Analyzer ID</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getLastModifiedDate <em>Last Modified Date</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getFilename <em>Filename</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#isCoversItself <em>Covers Itself</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getCoverPoints <em>Cover Points</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getIncomingCoverPoints <em>Incoming Cover Points</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getConversionMethodID <em>Conversion Method ID</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getAnalyzerArguments <em>Analyzer Arguments</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getGlobalCoverageRatio <em>Global Coverage Ratio</em>}</li>
 *   <li>{@link com.lorbezo.requirement.impl.DocumentImpl#getEditionMethodID <em>Edition Method ID</em>}</li>
 * </ul>
 */
public class DocumentImpl extends HierarchicalElementImpl implements Document {
	/**
	 * The default value of the '{@link #getAnalyzerID() <em>Analyzer ID</em>}' attribute.
	 * @see #getAnalyzerID()
	 */
	protected static final String ANALYZER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAnalyzerID() <em>Analyzer ID</em>}' attribute.
	 * @see #getAnalyzerID()
	 */
	protected String analyzerID = ANALYZER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastModifiedDate() <em>Last Modified Date</em>}' attribute.
	 * @see #getLastModifiedDate()
	 */
	protected static final long LAST_MODIFIED_DATE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLastModifiedDate() <em>Last Modified Date</em>}' attribute.
	 * @see #getLastModifiedDate()
	 */
	protected long lastModifiedDate = LAST_MODIFIED_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilename() <em>Filename</em>}' attribute.
	 * @see #getFilename()
	 */
	protected static final String FILENAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFilename() <em>Filename</em>}' attribute.
	 * @see #getFilename()
	 */
	protected String filename = FILENAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isCoversItself() <em>Covers Itself</em>}' attribute.
	 * @see #isCoversItself()
	 */
	protected static final boolean COVERS_ITSELF_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCoversItself() <em>Covers Itself</em>}' attribute.
	 * @see #isCoversItself()
	 */
	protected boolean coversItself = COVERS_ITSELF_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCoverPoints() <em>Cover Points</em>}' containment reference list.
	 * @see #getCoverPoints()
	 */
	protected EList<CoverPoint> coverPoints;

	/**
	 * The cached value of the '{@link #getIncomingCoverPoints() <em>Incoming Cover Points</em>}' reference list.
	 * @see #getIncomingCoverPoints()
	 */
	protected EList<CoverPoint> incomingCoverPoints;

	/**
	 * The default value of the '{@link #getConversionMethodID() <em>Conversion Method ID</em>}' attribute.
	 * @see #getConversionMethodID()
	 */
	protected static final String CONVERSION_METHOD_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConversionMethodID() <em>Conversion Method ID</em>}' attribute.
	 * @see #getConversionMethodID()
	 */
	protected String conversionMethodID = CONVERSION_METHOD_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getAnalyzerArguments() <em>Analyzer Arguments</em>}' attribute.
	 * @see #getAnalyzerArguments()
	 */
	protected static final String ANALYZER_ARGUMENTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAnalyzerArguments() <em>Analyzer Arguments</em>}' attribute.
	 * @see #getAnalyzerArguments()
	 */
	protected String analyzerArguments = ANALYZER_ARGUMENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getGlobalCoverageRatio() <em>Global Coverage Ratio</em>}' attribute.
	 * @see #getGlobalCoverageRatio()
	 */
	protected static final float GLOBAL_COVERAGE_RATIO_EDEFAULT = 0.0F;

	/**
	 * The cached value of the '{@link #getGlobalCoverageRatio() <em>Global Coverage Ratio</em>}' attribute.
	 * @see #getGlobalCoverageRatio()
	 */
	protected float globalCoverageRatio = GLOBAL_COVERAGE_RATIO_EDEFAULT;

	/**
	 * The default value of the '{@link #getEditionMethodID() <em>Edition Method ID</em>}' attribute.
	 * @see #getEditionMethodID()
	 */
	protected static final String EDITION_METHOD_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEditionMethodID() <em>Edition Method ID</em>}' attribute.
	 * @see #getEditionMethodID()
	 */
	protected String editionMethodID = EDITION_METHOD_ID_EDEFAULT;

	protected DocumentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature ids below are positions in this EClass: 12 to 22 belong to Document, and smaller
		// ids fall through to the superclass handlers. Every id must agree across the setters,
		// eGet, eSet, eUnset and eIsSet.
		return RequirementPackage.Literals.DOCUMENT;
	}

	public String getAnalyzerID() {
		return analyzerID;
	}

	public void setAnalyzerID(String newAnalyzerID) {
		String oldAnalyzerID = analyzerID;
		analyzerID = newAnalyzerID;
		// The old value is captured before assignment so listeners receive both old and new
		// values. With no adapters attached, no notification object is built.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldAnalyzerID, analyzerID));
	}

	public long getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(long newLastModifiedDate) {
		long oldLastModifiedDate = lastModifiedDate;
		lastModifiedDate = newLastModifiedDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
					oldLastModifiedDate, lastModifiedDate));
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String newFilename) {
		String oldFilename = filename;
		filename = newFilename;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldFilename,
					filename));
	}

	public boolean isCoversItself() {
		return coversItself;
	}

	public void setCoversItself(boolean newCoversItself) {
		boolean oldCoversItself = coversItself;
		coversItself = newCoversItself;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					oldCoversItself, coversItself));
	}

	public Project getProject() {
		// The document may sit inside some other container through a different feature. In that
		// case it has no project and null is returned.
		if (eContainerFeatureID() != 16) {
			return null;
		}
		return (Project) eContainer();
	}

	/**
	 * Updates only this side of the link and appends any resulting notification to msgs. The
	 * caller must update the Project side and dispatch msgs.
	 */
	public NotificationChain basicSetProject(Project newProject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newProject, 16, msgs);
		return msgs;
	}

	public void setProject(Project newProject) {
		// Work is needed when the project changes, or when the current container is the same
		// object but holds this document through another feature.
		if (newProject != eInternalContainer()
				|| (eContainerFeatureID() != 16 && newProject != null)) {
			// Refuses to place the document inside its own containment subtree, which would make a
			// cycle.
			if (EcoreUtil.isAncestor(this, newProject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching from the old container comes first, because an object has at most one
			// container.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Adds this document to feature 6 on the Project side, so both ends agree before the
			// container is recorded here.
			if (newProject != null)
				msgs = ((InternalEObject) newProject).eInverseAdd(this, 6,
						Project.class, msgs);
			msgs = basicSetProject(newProject, msgs);
			// All notifications collected along the way are sent together, once both ends are
			// consistent.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newProject,
					newProject));
	}

	public EList<CoverPoint> getCoverPoints() {
		if (coverPoints == null) {
			// Created lazily on first access. Adding a CoverPoint makes this document its
			// container, sets CoverPoint feature 1 to point back, and removes it from any previous
			// container.
			coverPoints = new EObjectContainmentWithInverseEList<CoverPoint>(CoverPoint.class, this,
					17, 1);
		}
		return coverPoints;
	}

	public EList<CoverPoint> getIncomingCoverPoints() {
		if (incomingCoverPoints == null) {
			// Non-containment many-to-many link: each add or remove also updates CoverPoint
			// feature 2 on the other object. Proxies are resolved when read.
			incomingCoverPoints = new EObjectWithInverseResolvingEList.ManyInverse<CoverPoint>(CoverPoint.class, this,
					18, 2);
		}
		return incomingCoverPoints;
	}

	public String getConversionMethodID() {
		return conversionMethodID;
	}

	public void setConversionMethodID(String newConversionMethodID) {
		String oldConversionMethodID = conversionMethodID;
		conversionMethodID = newConversionMethodID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19,
					oldConversionMethodID, conversionMethodID));
	}

	public String getAnalyzerArguments() {
		return analyzerArguments;
	}

	public void setAnalyzerArguments(String newAnalyzerArguments) {
		String oldAnalyzerArguments = analyzerArguments;
		analyzerArguments = newAnalyzerArguments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20,
					oldAnalyzerArguments, analyzerArguments));
	}

	public float getGlobalCoverageRatio() {
		return globalCoverageRatio;
	}

	public void setGlobalCoverageRatio(float newGlobalCoverageRatio) {
		float oldGlobalCoverageRatio = globalCoverageRatio;
		globalCoverageRatio = newGlobalCoverageRatio;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21,
					oldGlobalCoverageRatio, globalCoverageRatio));
	}

	public String getEditionMethodID() {
		return editionMethodID;
	}

	public void setEditionMethodID(String newEditionMethodID) {
		String oldEditionMethodID = editionMethodID;
		editionMethodID = newEditionMethodID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22,
					oldEditionMethodID, editionMethodID));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 16:
			// Reached when the Project side attaches this document. Any existing container is left
			// first so the document is never held twice.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetProject((Project) otherEnd, msgs);
		case 17:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getCoverPoints()).basicAdd(otherEnd, msgs);
		case 18:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getIncomingCoverPoints()).basicAdd(otherEnd,
					msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 16:
			// Clears only this side; the Project side has already removed the document from its
			// list.
			return basicSetProject(null, msgs);
		case 17:
			return ((InternalEList<?>) getCoverPoints()).basicRemove(otherEnd, msgs);
		case 18:
			return ((InternalEList<?>) getIncomingCoverPoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 16:
			// Asks the project to drop this document from its feature 6 list without calling back
			// into setProject.
			return eInternalContainer().eInverseRemove(this, 6, Project.class,
					msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 12:
			return getAnalyzerID();
		case 13:
			return getLastModifiedDate();
		case 14:
			return getFilename();
		case 15:
			return isCoversItself();
		case 16:
			return getProject();
		case 17:
			return getCoverPoints();
		case 18:
			return getIncomingCoverPoints();
		case 19:
			return getConversionMethodID();
		case 20:
			return getAnalyzerArguments();
		case 21:
			return getGlobalCoverageRatio();
		case 22:
			return getEditionMethodID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 12:
			setAnalyzerID((String) newValue);
			return;
		case 13:
			// Unboxing means a null value raises NullPointerException and a value of another boxed
			// type raises ClassCastException. The same holds for features 15 and 21.
			setLastModifiedDate((Long) newValue);
			return;
		case 14:
			setFilename((String) newValue);
			return;
		case 15:
			setCoversItself((Boolean) newValue);
			return;
		case 16:
			setProject((Project) newValue);
			return;
		case 17:
			// Replaces the whole list. Cover points not in newValue lose this document as their
			// container. If newValue is this same live list, clear empties it before addAll, so
			// the result is empty.
			getCoverPoints().clear();
			getCoverPoints().addAll((Collection<? extends CoverPoint>) newValue);
			return;
		case 18:
			getIncomingCoverPoints().clear();
			getIncomingCoverPoints().addAll((Collection<? extends CoverPoint>) newValue);
			return;
		case 19:
			setConversionMethodID((String) newValue);
			return;
		case 20:
			setAnalyzerArguments((String) newValue);
			return;
		case 21:
			setGlobalCoverageRatio((Float) newValue);
			return;
		case 22:
			setEditionMethodID((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 12:
			setAnalyzerID(ANALYZER_ID_EDEFAULT);
			return;
		case 13:
			setLastModifiedDate(LAST_MODIFIED_DATE_EDEFAULT);
			return;
		case 14:
			setFilename(FILENAME_EDEFAULT);
			return;
		case 15:
			setCoversItself(COVERS_ITSELF_EDEFAULT);
			return;
		case 16:
			setProject((Project) null);
			return;
		case 17:
			// Clearing detaches every contained cover point from this document.
			getCoverPoints().clear();
			return;
		case 18:
			getIncomingCoverPoints().clear();
			return;
		case 19:
			setConversionMethodID(CONVERSION_METHOD_ID_EDEFAULT);
			return;
		case 20:
			setAnalyzerArguments(ANALYZER_ARGUMENTS_EDEFAULT);
			return;
		case 21:
			setGlobalCoverageRatio(GLOBAL_COVERAGE_RATIO_EDEFAULT);
			return;
		case 22:
			setEditionMethodID(EDITION_METHOD_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 12:
			// With a null default, any non-null string, including an empty one, counts as set.
			return ANALYZER_ID_EDEFAULT == null ? analyzerID != null : !ANALYZER_ID_EDEFAULT.equals(analyzerID);
		case 13:
			// A date explicitly set to 0 cannot be told apart from one never set.
			return lastModifiedDate != LAST_MODIFIED_DATE_EDEFAULT;
		case 14:
			return FILENAME_EDEFAULT == null ? filename != null : !FILENAME_EDEFAULT.equals(filename);
		case 15:
			return coversItself != COVERS_ITSELF_EDEFAULT;
		case 16:
			// The project has no field of its own; it is derived from the container.
			return getProject() != null;
		case 17:
			// A list never created and an empty list both count as unset. Testing the field avoids
			// creating the list just to answer.
			return coverPoints != null && !coverPoints.isEmpty();
		case 18:
			return incomingCoverPoints != null && !incomingCoverPoints.isEmpty();
		case 19:
			return CONVERSION_METHOD_ID_EDEFAULT == null ? conversionMethodID != null
					: !CONVERSION_METHOD_ID_EDEFAULT.equals(conversionMethodID);
		case 20:
			return ANALYZER_ARGUMENTS_EDEFAULT == null ? analyzerArguments != null
					: !ANALYZER_ARGUMENTS_EDEFAULT.equals(analyzerArguments);
		case 21:
			return globalCoverageRatio != GLOBAL_COVERAGE_RATIO_EDEFAULT;
		case 22:
			return EDITION_METHOD_ID_EDEFAULT == null ? editionMethodID != null
					: !EDITION_METHOD_ID_EDEFAULT.equals(editionMethodID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the base form is printed.
		if (eIsProxy())
			return super.toString();

		// The project and both reference lists are left out; only plain attributes are appended.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (analyzerID: ");
		result.append(analyzerID);
		result.append(", lastModifiedDate: ");
		result.append(lastModifiedDate);
		result.append(", filename: ");
		result.append(filename);
		result.append(", coversItself: ");
		result.append(coversItself);
		result.append(", conversionMethodID: ");
		result.append(conversionMethodID);
		result.append(", analyzerArguments: ");
		result.append(analyzerArguments);
		result.append(", globalCoverageRatio: ");
		result.append(globalCoverageRatio);
		result.append(", editionMethodID: ");
		result.append(editionMethodID);
		result.append(')');
		return result.toString();
	}

} //DocumentImpl
