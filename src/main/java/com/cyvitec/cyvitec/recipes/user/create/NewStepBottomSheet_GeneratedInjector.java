package com.cyvitec.cyvitec.recipes.user.create;

// Injector interface for the members of NewStepBottomSheet.
public interface NewStepBottomSheet_GeneratedInjector {
  /**
   * Fills the sheet's injected fields from the component.
   */
  void injectNewStepBottomSheet(NewStepBottomSheet newStepBottomSheet);
}
