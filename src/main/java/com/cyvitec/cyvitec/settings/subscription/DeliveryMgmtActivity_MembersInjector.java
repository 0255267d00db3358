/*
 * Fills nine fields of a DeliveryMgmtActivity: three API services, several helpers, a term-status
 * use case and the preferences store. The constructor or the static create factory stores the nine
 * providers once. Each injectMembers call then asks every provider for a value and passes it to
 * the matching static setter, which assigns one field. The setters can also be called alone, for
 * example to put a test double into one field without touching the others.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.di.OrderHelper;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryMgmtActivity_MembersInjector implements MembersInjector<DeliveryMgmtActivity> {
  /**
   * Each provider field is final and set once in the constructor; providers are queried only
   * inside injectMembers, not at construction.
   */
  private final Provider<CyvitecApiV1Service> v1ServiceProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<PlanHelper> planHelperProvider;

  /**
   * Named termStatusMap although it supplies a TermStatusUsecase; the provider, the activity field
   * and the setter share that name, so a rename has to change all of them together.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<OrderHelper> orderHelperProvider;

  /**
   * The parameter order here must match the order used by create. Each provider has a different
   * type argument, so swapping two of them fails to compile instead of wiring the wrong service.
   */
  public DeliveryMgmtActivity_MembersInjector(Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider, Provider<TermHelper> termHelperProvider,
      Provider<PlanHelper> planHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<OrderHelper> orderHelperProvider) {
    this.v1ServiceProvider = v1ServiceProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.termHelperProvider = termHelperProvider;
    this.planHelperProvider = planHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.orderHelperProvider = orderHelperProvider;
  }

  public static MembersInjector<DeliveryMgmtActivity> create(
      Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider, Provider<TermHelper> termHelperProvider,
      Provider<PlanHelper> planHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<OrderHelper> orderHelperProvider) {
    return new DeliveryMgmtActivity_MembersInjector(v1ServiceProvider, v1CacheApiServiceProvider, cyvitecApiServiceProvider, termHelperProvider, planHelperProvider, termStatusMapProvider, selectionHelperProvider, cyvitecPreferencesProvider, orderHelperProvider);
  }

  /**
   * Runs the nine setters in a fixed order, calling get on each provider just before its setter.
   * If a provider throws, fields set earlier keep their new values and later ones stay as they
   * were, so the activity can be left partly filled. A second call queries every provider again
   * and overwrites all nine fields.
   */
  @Override
  public void injectMembers(DeliveryMgmtActivity instance) {
    // The argument is evaluated first, so with a null instance this get still runs and the
    // NullPointerException comes from the assignment inside the setter.
    injectV1Service(instance, v1ServiceProvider.get());
    injectV1CacheApiService(instance, v1CacheApiServiceProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectTermHelper(instance, termHelperProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectTermStatusMap(instance, termStatusMapProvider.get());
    injectSelectionHelper(instance, selectionHelperProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectOrderHelper(instance, orderHelperProvider.get());
  }

  /**
   * Assigns straight into the activity's field, so that field must stay non-private and in this
   * package; any earlier value is replaced without checks, null included.
   */
  public static void injectV1Service(DeliveryMgmtActivity instance, CyvitecApiV1Service v1Service) {
    instance.v1Service = v1Service;
  }

  public static void injectV1CacheApiService(DeliveryMgmtActivity instance,
      V1CacheApiService v1CacheApiService) {
    instance.v1CacheApiService = v1CacheApiService;
  }

  public static void injectCyvitecApiService(DeliveryMgmtActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectTermHelper(DeliveryMgmtActivity instance, TermHelper termHelper) {
    instance.termHelper = termHelper;
  }

  public static void injectPlanHelper(DeliveryMgmtActivity instance, PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectTermStatusMap(DeliveryMgmtActivity instance,
      TermStatusUsecase termStatusMap) {
    instance.termStatusMap = termStatusMap;
  }

  public static void injectSelectionHelper(DeliveryMgmtActivity instance,
      SelectionHelper selectionHelper) {
    instance.selectionHelper = selectionHelper;
  }

  public static void injectCyvitecPreferences(DeliveryMgmtActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  /**
   * This is the last setter that injectMembers calls, so orderHelper is the last field filled and
   * stays unset if any earlier provider throws.
   */
  public static void injectOrderHelper(DeliveryMgmtActivity instance, OrderHelper orderHelper) {
    instance.orderHelper = orderHelper;
  }
}
