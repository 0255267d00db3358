/*
 * Creates SplashViewModel instances from sixteen dependency providers. The constructor or create
 * only stores the providers; each get call then fetches one value from every provider and passes
 * them to newInstance, which calls the SplashViewModel constructor directly. newInstance can also
 * be called with ready-made dependencies, skipping the providers entirely. Argument order is
 * shared throughout: the constructor, create and newInstance take the same sixteen types in the
 * same positions, and get fetches them in that order, so a change to the SplashViewModel
 * constructor has to be mirrored in every one of them.
 */
package com.cyvitec.cyvitec.start.splash;

import com.cyvitec.cyvitec.api.CDNCacheApiService;
import com.cyvitec.cyvitec.api.LeveratorApiService;
import com.cyvitec.cyvitec.core.CurrentOven;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.coroutines.CyvitecDispatchers;
import com.cyvitec.cyvitec.core.loaders.user.UserLoader;
import com.cyvitec.cyvitec.core.usecases.DeepLinkUsecase;
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase;
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.repositories.LeveratorPushRepo;
import com.cyvitec.cyvitec.start.LoginApiService;
import com.cyvitec.cyvitec.start.PushUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no SplashViewModel itself; each get builds a new one, so sharing an instance is left to
 * whoever uses this factory.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * First of the sixteen providers; the field order follows the constructor's parameter order,
   * which get keeps when it assembles the arguments for newInstance.
   */
  private final Provider<MappConfigUseCase> mappConfigUseCaseProvider;

  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  private final Provider<LeveratorApiService> leveratorApiServiceProvider;

  private final Provider<CyvitecDispatchers> cyvitecDispatchersProvider;

  private final Provider<LoginApiService> loginApiServiceProvider;

  private final Provider<WorkHelper> workHelperProvider;

  private final Provider<ZenDeskSetup> zenDeskSetupProvider;

  private final Provider<UserLoader> userLoaderProvider;

  private final Provider<CurrentOven> currentOvenProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  /**
   * Provides the TermStatusUsecase that newInstance passes to the SplashViewModel parameter named
   * termStatusMap.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  private final Provider<LeveratorPushRepo> leveratorPushRepoProvider;

  private final Provider<PushUseCase> pushUseCaseProvider;

  private final Provider<DeepLinkUsecase> deepLinkUsecaseProvider;

  /**
   * Only stores references; no provider is called here, so dependencies are not resolved until get
   * runs, and nothing is checked for null at this point.
   */
  public SplashViewModel_Factory(Provider<MappConfigUseCase> mappConfigUseCaseProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<LeveratorApiService> leveratorApiServiceProvider,
      Provider<CyvitecDispatchers> cyvitecDispatchersProvider,
      Provider<LoginApiService> loginApiServiceProvider, Provider<WorkHelper> workHelperProvider,
      Provider<ZenDeskSetup> zenDeskSetupProvider, Provider<UserLoader> userLoaderProvider,
      Provider<CurrentOven> currentOvenProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<LeveratorPushRepo> leveratorPushRepoProvider,
      Provider<PushUseCase> pushUseCaseProvider,
      Provider<DeepLinkUsecase> deepLinkUsecaseProvider) {
    this.mappConfigUseCaseProvider = mappConfigUseCaseProvider;
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
    this.leveratorApiServiceProvider = leveratorApiServiceProvider;
    this.cyvitecDispatchersProvider = cyvitecDispatchersProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.workHelperProvider = workHelperProvider;
    this.zenDeskSetupProvider = zenDeskSetupProvider;
    this.userLoaderProvider = userLoaderProvider;
    this.currentOvenProvider = currentOvenProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.leveratorPushRepoProvider = leveratorPushRepoProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
    this.deepLinkUsecaseProvider = deepLinkUsecaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Calls get on each provider once, left to right in constructor order, so a provider that
    // creates objects yields fresh ones for every view model; if any provider throws, no
    // SplashViewModel is built and the values fetched before it go unused.
    return newInstance(mappConfigUseCaseProvider.get(), cdnCacheApiServiceProvider.get(), leveratorApiServiceProvider.get(), cyvitecDispatchersProvider.get(), loginApiServiceProvider.get(), workHelperProvider.get(), zenDeskSetupProvider.get(), userLoaderProvider.get(), currentOvenProvider.get(), selectionHelperProvider.get(), termStatusMapProvider.get(), cyvitecPreferencesProvider.get(), featureFlagUseCaseProvider.get(), leveratorPushRepoProvider.get(), pushUseCaseProvider.get(), deepLinkUsecaseProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same sixteen providers in
   * the same order.
   */
  public static SplashViewModel_Factory create(
      Provider<MappConfigUseCase> mappConfigUseCaseProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<LeveratorApiService> leveratorApiServiceProvider,
      Provider<CyvitecDispatchers> cyvitecDispatchersProvider,
      Provider<LoginApiService> loginApiServiceProvider, Provider<WorkHelper> workHelperProvider,
      Provider<ZenDeskSetup> zenDeskSetupProvider, Provider<UserLoader> userLoaderProvider,
      Provider<CurrentOven> currentOvenProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<LeveratorPushRepo> leveratorPushRepoProvider,
      Provider<PushUseCase> pushUseCaseProvider,
      Provider<DeepLinkUsecase> deepLinkUsecaseProvider) {
    return new SplashViewModel_Factory(mappConfigUseCaseProvider, cdnCacheApiServiceProvider, leveratorApiServiceProvider, cyvitecDispatchersProvider, loginApiServiceProvider, workHelperProvider, zenDeskSetupProvider, userLoaderProvider, currentOvenProvider, selectionHelperProvider, termStatusMapProvider, cyvitecPreferencesProvider, featureFlagUseCaseProvider, leveratorPushRepoProvider, pushUseCaseProvider, deepLinkUsecaseProvider);
  }

  /**
   * Builds a SplashViewModel from already-resolved dependencies without touching any provider,
   * passing all sixteen arguments straight through in the order the SplashViewModel constructor
   * expects.
   */
  public static SplashViewModel newInstance(MappConfigUseCase mappConfigUseCase,
      CDNCacheApiService cdnCacheApiService, LeveratorApiService leveratorApiService,
      CyvitecDispatchers cyvitecDispatchers, LoginApiService loginApiService, WorkHelper workHelper,
      ZenDeskSetup zenDeskSetup, UserLoader userLoader, CurrentOven currentOven,
      SelectionHelper selectionHelper, TermStatusUsecase termStatusMap,
      CyvitecPreferences cyvitecPreferences, FeatureFlagUseCase featureFlagUseCase,
      LeveratorPushRepo leveratorPushRepo, PushUseCase pushUseCase,
      DeepLinkUsecase deepLinkUsecase) {
    // Any exception thrown by the SplashViewModel constructor propagates out of newInstance and
    // therefore out of get.
    return new SplashViewModel(mappConfigUseCase, cdnCacheApiService, leveratorApiService, cyvitecDispatchers, loginApiService, workHelper, zenDeskSetup, userLoader, currentOven, selectionHelper, termStatusMap, cyvitecPreferences, featureFlagUseCase, leveratorPushRepo, pushUseCase, deepLinkUsecase);
  }
}
