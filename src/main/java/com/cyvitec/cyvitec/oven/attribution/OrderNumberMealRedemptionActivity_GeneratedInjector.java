/*
 * Lets a Dagger component fill an OrderNumberMealRedemptionActivity's fields through one method.
 */
package com.cyvitec.cyvitec.oven.attribution;

public interface OrderNumberMealRedemptionActivity_GeneratedInjector {
  void injectOrderNumberMealRedemptionActivity(
      OrderNumberMealRedemptionActivity orderNumberMealRedemptionActivity);
}
