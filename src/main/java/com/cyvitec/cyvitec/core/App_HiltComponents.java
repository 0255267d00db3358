/*
 * Defines the app's dependency-injection graph as a tree of Dagger components, one per Hilt scope:
 * an application-wide root, then an activity-retained level and a service level beneath it, then
 * activity, view-model, fragment and view levels. Each nested abstract class is one component,
 * naming the modules that supply its bindings and the injector interfaces for the Android classes
 * it can populate. The small builder modules at the end attach each child component to its parent
 * and bind its builder to Hilt's generic builder type, so Hilt's component managers can create a
 * child without knowing its concrete class. Bindings flow downward: a child can use anything its
 * ancestors provide, never the reverse.
 */
package com.cyvitec.cyvitec.core;

import com.cyvitec.cyvitec.MainActivity_GeneratedInjector;
import com.cyvitec.cyvitec.MealReviewActivity_GeneratedInjector;
import com.cyvitec.cyvitec.basketvala.tutorialdetail.TutorialDetailActivity_GeneratedInjector;
import com.cyvitec.cyvitec.basketvala.tutorialdetail.TutorialDetailViewModel_HiltModules;
import com.cyvitec.cyvitec.core.compose.webview.CyvitecWebViewActivity_GeneratedInjector;
import com.cyvitec.cyvitec.core.compose.webview.WebViewViewModel_HiltModules;
import com.cyvitec.cyvitec.core.di.AppModule;
import com.cyvitec.cyvitec.core.di.DaoModule;
import com.cyvitec.cyvitec.core.di.NetworkModule;
import com.cyvitec.cyvitec.order.AddMoreMealsFragment_GeneratedInjector;
import com.cyvitec.cyvitec.order.MarketplaceFeedbackViewModel_HiltModules;
import com.cyvitec.cyvitec.order.MenuFeedbackViewModel_HiltModules;
import com.cyvitec.cyvitec.order.OrderActivity_GeneratedInjector;
import com.cyvitec.cyvitec.order.OrderFragment_GeneratedInjector;
import com.cyvitec.cyvitec.order.OrderHeaderViewModel_HiltModules;
import com.cyvitec.cyvitec.order.OrderViewModel_HiltModules;
import com.cyvitec.cyvitec.order.addons.AddOnMenuFragment_GeneratedInjector;
import com.cyvitec.cyvitec.order.addons.AddOnsViewModel_HiltModules;
import com.cyvitec.cyvitec.order.filter.FilterActivity_GeneratedInjector;
import com.cyvitec.cyvitec.order.filter.list.FilterListViewModel_HiltModules;
import com.cyvitec.cyvitec.order.home.HomeFragment_GeneratedInjector;
import com.cyvitec.cyvitec.order.home.HomeViewModel_HiltModules;
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity_GeneratedInjector;
import com.cyvitec.cyvitec.order.menu.MealWithExtrasViewModel_HiltModules;
import com.cyvitec.cyvitec.order.summary.SummaryFragment_GeneratedInjector;
import com.cyvitec.cyvitec.oven.OvenActivity_GeneratedInjector;
import com.cyvitec.cyvitec.oven.OvenBannerViewModel_HiltModules;
import com.cyvitec.cyvitec.oven.attribution.MealReviewBottomSheet_GeneratedInjector;
import com.cyvitec.cyvitec.oven.attribution.OrderNumberMealRedemptionActivity_GeneratedInjector;
import com.cyvitec.cyvitec.oven.attribution.OvenSalesAttributionActivity_GeneratedInjector;
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BLERegistrationFragment_GeneratedInjector;
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity_GeneratedInjector;
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.SetupCompleteActivity_GeneratedInjector;
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.SetupCompleteViewModel_HiltModules;
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialActivity_GeneratedInjector;
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialViewModel_HiltModules;
import com.cyvitec.cyvitec.oven.cook.CookProgressFragment_GeneratedInjector;
import com.cyvitec.cyvitec.oven.cook.OvenFragment_GeneratedInjector;
import com.cyvitec.cyvitec.oven.cook.OvenScanActivity_GeneratedInjector;
import com.cyvitec.cyvitec.oven.setuphelp.SetupHelpActivity_GeneratedInjector;
import com.cyvitec.cyvitec.oven.setuphelp.SetupHelpViewModel_HiltModules;
import com.cyvitec.cyvitec.push.PushService_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.assist.AssistDetailActivity_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.assist.AssistListActivity_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.assist.CookingFragment_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.assist.CookingTabViewModel_HiltModules;
import com.cyvitec.cyvitec.recipes.barcode.WifiBarcodeFragment_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.search.TypeSearchActivity_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.user.OvenRecipeListActivity_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.user.RecipeListActivity_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity_GeneratedInjector;
import com.cyvitec.cyvitec.recipes.user.UserRecipeViewModel_HiltModules;
import com.cyvitec.cyvitec.recipes.user.create.AddStepViewModel_HiltModules;
import com.cyvitec.cyvitec.recipes.user.create.NewStepBottomSheet_GeneratedInjector;
import com.cyvitec.cyvitec.settings.ReplacementFragment_GeneratedInjector;
import com.cyvitec.cyvitec.settings.SettingsFragmentVM_HiltModules;
import com.cyvitec.cyvitec.settings.SettingsFragment_GeneratedInjector;
import com.cyvitec.cyvitec.settings.StripeCardInfoActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.account.SettingsAccountActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.account.SettingsConfirmationActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.account.SettingsEmailActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.account.SettingsPasswordActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.account.SettingsShippingActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.notifications.NotificationsActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.notifications.NotificationsSettingsViewModel_HiltModules;
import com.cyvitec.cyvitec.settings.ovens.OvenCleanActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.ovens.OvenSettingsActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.qamode.EnvironmentSwitchActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.qamode.QAModeActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.qamode.pushtokens.PushTokenViewModel_HiltModules;
import com.cyvitec.cyvitec.settings.referrals.SettingsReferralActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.DeliveryMgmtActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.NewSubscriptionSettingsActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.PaymentInfoActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.SubscriptionApplyPromoActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.SubscriptionAutofillActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.SubscriptionConfirmPremiumActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.SubscriptionPolicyListActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.SubscriptionSettingsActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.SubscriptionSubstitutionsActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.SubscriptionTermsActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanViewModel_HiltModules;
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekSubscriptionViewModel_HiltModules;
import com.cyvitec.cyvitec.settings.subscription.web.WebSignupActivity_GeneratedInjector;
import com.cyvitec.cyvitec.settings.subscription.web.WebSignupVM_HiltModules;
import com.cyvitec.cyvitec.start.login.LoginViewModel_HiltModules;
import com.cyvitec.cyvitec.start.signup.CreateAccountViewModel_HiltModules;
import com.cyvitec.cyvitec.start.splash.SplashActivity_GeneratedInjector;
import com.cyvitec.cyvitec.start.splash.SplashModule;
import com.cyvitec.cyvitec.start.splash.SplashViewModel_HiltModules;
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity_GeneratedInjector;
import com.cyvitec.cyvitec.stcgroceries.GroceryListActivity_GeneratedInjector;
import com.cyvitec.cyvitec.stcgroceries.STCCohortActivity_GeneratedInjector;
import com.cyvitec.cyvitec.stcgroceries.SeeAllBrandActivity_GeneratedInjector;
import com.cyvitec.cyvitec.stcgroceries.StcGroceriesViewModel_HiltModules;
import com.cyvitec.cyvitec.stcgroceries.StcSearchActivity_GeneratedInjector;
import com.cyvitec.cyvitec.stcgroceries.StcTagActivity_GeneratedInjector;
import com.cyvitec.cyvitec.stcgroceries.grocerylist.GroceryListViewModel_HiltModules;
import com.cyvitec.cyvitec.stcgroceries.stclist.StcSeeAllCohortModel_HiltModules;
import com.cyvitec.cyvitec.stcgroceries.stcsearch.StcSearchViewModel_HiltModules;
import com.cyvitec.cyvitec.stcgroceries.stcseeall.StcSeeAllBrandViewModel_HiltModules;
import com.cyvitec.cyvitec.stcgroceries.tutorial.StcTutorialActivity_GeneratedInjector;
import com.cyvitec.cyvitec.stcgroceries.tutorial.StcTutorialViewModel_HiltModules;
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity_GeneratedInjector;
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryFragment_GeneratedInjector;
import com.cyvitec.cyvitec.subscription.orderhistory.receipt.ReceiptDetailsActivity_GeneratedInjector;
import com.cyvitec.cyvitec.support.SupportFragment_GeneratedInjector;
import com.cyvitec.cyvitec.support.SupportViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested component and module types; it holds no state, and the
 * shape of the graph comes entirely from the annotations on the members below.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder cannot be instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          DaoModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements PushService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Concrete builder that ServiceCBuilderModule binds to ServiceComponentBuilder, letting the
     * service component manager create this component through the generic interface.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(modules = {
      AddOnsViewModel_HiltModules.KeyModule.class,
      AddStepViewModel_HiltModules.KeyModule.class,
      CookingTabViewModel_HiltModules.KeyModule.class,
      CreateAccountViewModel_HiltModules.KeyModule.class,
      FilterListViewModel_HiltModules.KeyModule.class,
      GlobalPlanViewModel_HiltModules.KeyModule.class,
      GroceryListViewModel_HiltModules.KeyModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MarketplaceFeedbackViewModel_HiltModules.KeyModule.class,
      MealWithExtrasViewModel_HiltModules.KeyModule.class,
      MenuFeedbackViewModel_HiltModules.KeyModule.class,
      NotificationsSettingsViewModel_HiltModules.KeyModule.class,
      OrderHeaderViewModel_HiltModules.KeyModule.class,
      OrderViewModel_HiltModules.KeyModule.class,
      OvenBannerViewModel_HiltModules.KeyModule.class,
      PushTokenViewModel_HiltModules.KeyModule.class,
      SettingsFragmentVM_HiltModules.KeyModule.class,
      SetupCompleteViewModel_HiltModules.KeyModule.class,
      SetupHelpViewModel_HiltModules.KeyModule.class,
      SplashViewModel_HiltModules.KeyModule.class,
      StcGroceriesViewModel_HiltModules.KeyModule.class,
      StcSearchViewModel_HiltModules.KeyModule.class,
      StcSeeAllBrandViewModel_HiltModules.KeyModule.class,
      StcSeeAllCohortModel_HiltModules.KeyModule.class,
      StcTutorialViewModel_HiltModules.KeyModule.class,
      SupportViewModel_HiltModules.KeyModule.class,
      TutorialDetailViewModel_HiltModules.KeyModule.class,
      TutorialViewModel_HiltModules.KeyModule.class,
      UserRecipeViewModel_HiltModules.KeyModule.class,
      WebSignupVM_HiltModules.KeyModule.class,
      WebViewViewModel_HiltModules.KeyModule.class,
      WeekOverWeekSubscriptionViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      })
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder bound to ActivityRetainedComponentBuilder; the root hands it out through its entry
    // point, so one retained component is created for each activity and kept across that
    // activity's recreations.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(modules = {SplashModule.class,
      AddOnsViewModel_HiltModules.BindsModule.class,
      AddStepViewModel_HiltModules.BindsModule.class,
      CookingTabViewModel_HiltModules.BindsModule.class,
      CreateAccountViewModel_HiltModules.BindsModule.class,
      FilterListViewModel_HiltModules.BindsModule.class,
      GlobalPlanViewModel_HiltModules.BindsModule.class,
      GroceryListViewModel_HiltModules.BindsModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MarketplaceFeedbackViewModel_HiltModules.BindsModule.class,
      MealWithExtrasViewModel_HiltModules.BindsModule.class,
      MenuFeedbackViewModel_HiltModules.BindsModule.class,
      NotificationsSettingsViewModel_HiltModules.BindsModule.class,
      OrderHeaderViewModel_HiltModules.BindsModule.class,
      OrderViewModel_HiltModules.BindsModule.class,
      OvenBannerViewModel_HiltModules.BindsModule.class,
      PushTokenViewModel_HiltModules.BindsModule.class,
      SettingsFragmentVM_HiltModules.BindsModule.class,
      SetupCompleteViewModel_HiltModules.BindsModule.class,
      SetupHelpViewModel_HiltModules.BindsModule.class,
      SplashViewModel_HiltModules.BindsModule.class,
      StcGroceriesViewModel_HiltModules.BindsModule.class,
      StcSearchViewModel_HiltModules.BindsModule.class,
      StcSeeAllBrandViewModel_HiltModules.BindsModule.class,
      StcSeeAllCohortModel_HiltModules.BindsModule.class,
      StcTutorialViewModel_HiltModules.BindsModule.class,
      SupportViewModel_HiltModules.BindsModule.class,
      TutorialDetailViewModel_HiltModules.BindsModule.class,
      TutorialViewModel_HiltModules.BindsModule.class,
      UserRecipeViewModel_HiltModules.BindsModule.class,
      WebSignupVM_HiltModules.BindsModule.class,
      WebViewViewModel_HiltModules.BindsModule.class,
      WeekOverWeekSubscriptionViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      })
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder bound to ViewModelComponentBuilder; the view-model factory uses it to build a
    // separate component for each view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      MealReviewActivity_GeneratedInjector,
      TutorialDetailActivity_GeneratedInjector,
      CyvitecWebViewActivity_GeneratedInjector,
      OrderActivity_GeneratedInjector,
      FilterActivity_GeneratedInjector,
      MealDetailActivity_GeneratedInjector,
      OvenActivity_GeneratedInjector,
      OrderNumberMealRedemptionActivity_GeneratedInjector,
      OvenSalesAttributionActivity_GeneratedInjector,
      BlinkupActivity_GeneratedInjector,
      SetupCompleteActivity_GeneratedInjector,
      TutorialActivity_GeneratedInjector,
      OvenScanActivity_GeneratedInjector,
      SetupHelpActivity_GeneratedInjector,
      AssistDetailActivity_GeneratedInjector,
      AssistListActivity_GeneratedInjector,
      TypeSearchActivity_GeneratedInjector,
      OvenRecipeListActivity_GeneratedInjector,
      RecipeListActivity_GeneratedInjector,
      UserRecipeActivity_GeneratedInjector,
      StripeCardInfoActivity_GeneratedInjector,
      SettingsAccountActivity_GeneratedInjector,
      SettingsConfirmationActivity_GeneratedInjector,
      SettingsEmailActivity_GeneratedInjector,
      SettingsPasswordActivity_GeneratedInjector,
      SettingsShippingActivity_GeneratedInjector,
      NotificationsActivity_GeneratedInjector,
      OvenCleanActivity_GeneratedInjector,
      OvenSettingsActivity_GeneratedInjector,
      EnvironmentSwitchActivity_GeneratedInjector,
      QAModeActivity_GeneratedInjector,
      SettingsReferralActivity_GeneratedInjector,
      DeliveryMgmtActivity_GeneratedInjector,
      NewSubscriptionSettingsActivity_GeneratedInjector,
      PaymentInfoActivity_GeneratedInjector,
      SubscriptionApplyPromoActivity_GeneratedInjector,
      SubscriptionAutofillActivity_GeneratedInjector,
      SubscriptionConfirmPremiumActivity_GeneratedInjector,
      SubscriptionPolicyListActivity_GeneratedInjector,
      SubscriptionSettingsActivity_GeneratedInjector,
      SubscriptionSubstitutionsActivity_GeneratedInjector,
      SubscriptionTermsActivity_GeneratedInjector,
      GlobalPlanActivity_GeneratedInjector,
      WeekOverWeekActivity_GeneratedInjector,
      WebSignupActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      GroceryListActivity_GeneratedInjector,
      STCCohortActivity_GeneratedInjector,
      SeeAllBrandActivity_GeneratedInjector,
      StcSearchActivity_GeneratedInjector,
      StcTagActivity_GeneratedInjector,
      StcTutorialActivity_GeneratedInjector,
      OrderHistoryActivity_GeneratedInjector,
      ReceiptDetailsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder bound to ActivityComponentBuilder; ActivityComponentManager obtains it from the
    // retained parent through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements ComposeFragment_GeneratedInjector,
      AddMoreMealsFragment_GeneratedInjector,
      OrderFragment_GeneratedInjector,
      AddOnMenuFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      SummaryFragment_GeneratedInjector,
      MealReviewBottomSheet_GeneratedInjector,
      BLERegistrationFragment_GeneratedInjector,
      CookProgressFragment_GeneratedInjector,
      OvenFragment_GeneratedInjector,
      CookingFragment_GeneratedInjector,
      WifiBarcodeFragment_GeneratedInjector,
      NewStepBottomSheet_GeneratedInjector,
      ReplacementFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      OrderHistoryFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder bound to FragmentComponentBuilder and reached from the activity component by
     * FragmentComponentManager.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity, a child of ActivityC, built once per
   * view. It has no modules and no injectors, so such views receive only what the activity level
   * and its ancestors provide.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder bound to ViewComponentBuilder so ViewComponentManager can create one component per
     * view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder bound to ViewWithFragmentComponentBuilder, obtained through the fragment component's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Aliases the concrete builder to ServiceComponentBuilder, the type that
     * ServiceComponentBuilderEntryPoint returns; without this binding the service manager could
     * not get a builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on FragmentC, making ViewWithFragmentC its child so fragment-hosted views are
   * parented by the fragment rather than by the activity.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder, the type the
     * fragment's view entry point returns.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, making FragmentC its child; every fragment component therefore sits
   * under the component of its host activity.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder for the fragment component manager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, making ActivityC its child, so retained bindings reach every
   * activity component created beneath it.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, the type returned by
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on ActivityC, making ViewC its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder for ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so view models sit beside activities under the retained
   * component rather than under an activity. For that reason a view model cannot depend on
   * activity-scoped or fragment-scoped bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder for the view-model factory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, which the root
     * returns to callers through ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }
}
