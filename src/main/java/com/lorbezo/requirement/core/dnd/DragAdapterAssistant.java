package com.lorbezo.requirement.core.dnd;

import com.lorbezo.requirement.IDelegateDropTargetListener;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.core.dnd.internal.DropTargetListenerExtension;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDragAdapterAssistant;

/**
 * Drag handling.
 * @generated NOT
 */
public class DragAdapterAssistant extends CommonDragAdapterAssistant {
  
  protected static Log log = LogFactory.getLog(DragAdapterAssistant.class.getName());
  
  /**
   * Constructor.
   */
  public DragAdapterAssistant() {
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.navigator.CommonDragAdapterAssistant#getSupportedTransferTypes()
   */
  public Transfer[] getSupportedTransferTypes() {
    Transfer[] transferTypes = new Transfer[] {
        RequirementTransfer.getInstance()
      };
    return transferTypes;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.navigator.CommonDragAdapterAssistant#setDragData(org.eclipse.swt.dnd.DragSourceEvent, org.eclipse.jface.viewers.IStructuredSelection)
   */
  public boolean setDragData(
      DragSourceEvent anEvent, 
      IStructuredSelection aSelection) {

    log.debug("CommonDragAdapter.dragSetData (begin): event" + anEvent + " selection=" + aSelection);
    if (RequirementTransfer.getInstance().isSupportedType(anEvent.dataType)) {
      RequirementTransfer.getInstance().setSelection(aSelection);
      return true;
    }
    anEvent.doit = false;
    return false;
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.ui.navigator.CommonDragAdapterAssistant#dragFinished(org.eclipse.swt.dnd.DragSourceEvent, org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void dragFinished(
      DragSourceEvent anEvent, 
      IStructuredSelection aSelection) {
    
    detachDropTargetListenersFromEditors(aSelection);
    detachDropTargetListenersFromViews(aSelection);
  }
  
  /**
   * Remove the listener from all active views. 
   * 
   * @param aSelection is the current selection.
   * @generated NOT
   */
  protected void detachDropTargetListenersFromViews(
      IStructuredSelection aSelection) {

    IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    IViewReference[] viewReferences = activePage.getViewReferences();
    for (IViewReference viewReference : viewReferences) {
      IViewPart view = viewReference.getView(false);
      if (view != null) {
        IDelegateDropTargetListener listener = findDropTargetListener(view);
        if (listener != null) {
          listener.detach(view);
        }
      }
    }
  }

  /**
   * Remove the listener from all active editors. 
   * 
   * @param aSelection is the current selection.
   * @generated NOT
   */
  protected void detachDropTargetListenersFromEditors(
      IStructuredSelection aSelection) {

    IWorkbenchPage activePage =  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();    
    IEditorReference[] editorReferences = activePage.getEditorReferences();
    for (int i = 0; i < editorReferences.length; i++) {
      IEditorReference editorReference = editorReferences[i];
      IEditorPart editor = editorReference.getEditor(false);
      if (editor != null) {
        IDelegateDropTargetListener listener = findDropTargetListener(editor);
        if (listener != null) {
          listener.detach(editor);
        }
      }
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.navigator.CommonDragAdapterAssistant#dragStart(org.eclipse.swt.dnd.DragSourceEvent, org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void dragStart(
      DragSourceEvent anEvent, 
      IStructuredSelection aSelection) {

    attachDropTargetListenersToEditors(aSelection);
    attachDropTargetListenersToViews(aSelection);
  }
  
  /**
   * Add the listener to all active views. 
   * 
   * @param aSelection is the current selection.
   * @generated NOT
   */
  protected void attachDropTargetListenersToViews(
      IStructuredSelection aSelection) {

    IWorkbenchPage activePage =  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();    
    IViewReference[] viewReferences = activePage.getViewReferences();
    for (IViewReference viewReference : viewReferences) {
      IViewPart view = viewReference.getView(false);
      if (view != null) {
        IDelegateDropTargetListener listener = findDropTargetListener(view);
        if (listener != null) {
          listener.attach(view, aSelection);
        }
      }
    }
  }
  
  /**
   * Add the listener to all active editors. 
   * 
   * @param aSelection is the current selection.
   * @generated NOT
   */
  protected void attachDropTargetListenersToEditors(
      IStructuredSelection aSelection) {

    IWorkbenchPage activePage =  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();    
    IEditorReference[] editorReferences = activePage.getEditorReferences();
    for (int i = 0; i < editorReferences.length; i++) {
      IEditorReference editorReference = editorReferences[i];
      IEditorPart editor = editorReference.getEditor(false);
      if (editor != null) {
        IDelegateDropTargetListener listener = findDropTargetListener(editor);
        if (listener != null) {
          listener.attach(editor, aSelection);
        }
      }
    }
  }
  
  /**
   * Get the drop target listener.
   * 
   * @param anElement to attach to.
   * @return the drop target listener.
   * @generated NOT
   */
  protected IDelegateDropTargetListener findDropTargetListener(Object anElement) {
    Iterator iterator = RequirementPlugin.getDropTargetListenerExtensionsCache().iterator();
    while (iterator.hasNext()) {
      DropTargetListenerExtension extension = (DropTargetListenerExtension) iterator.next();
      if (extension.isEnabledFor(anElement)) {
        return extension.getListener();
      }
    }
    return null;
  }
}
