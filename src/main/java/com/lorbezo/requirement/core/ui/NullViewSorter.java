package com.lorbezo.requirement.core.ui;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * No sorting done in view.
 * @generated
 */
public class NullViewSorter extends ViewerSorter {

  /**
   * Constructor.
   * @generated
   */
  public NullViewSorter() {
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
   * @generated
   */
  public int compare(Viewer viewer, Object e1, Object e2) {
    return 0;
  }
  
}
