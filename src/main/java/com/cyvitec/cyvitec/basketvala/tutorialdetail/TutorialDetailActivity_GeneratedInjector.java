/*
 * Declares the one method through which a Dagger component injects the fields of a
 * TutorialDetailActivity.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail;

public interface TutorialDetailActivity_GeneratedInjector {
  void injectTutorialDetailActivity(TutorialDetailActivity tutorialDetailActivity);
}
