/*
 * Wires one shared CommonModel into the app's activities and fragments through field injection. A
 * caller gets a Builder from builder(), must pass an AppComponent, and then calls build(), whose
 * constructor runs initialize before the component is returned. initialize turns the
 * AppComponent's repositoryManager() accessor into a Provider, passes it to CommonModel_Factory,
 * and wraps the result in DoubleCheck so the model is created at most once per component. Every
 * public inject overload forwards to a private helper that hands commonModelProvider.get() to the
 * target's injector class, so all targets injected through one component share the same
 * CommonModel instance.
 */
package com.drametor.groove.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.drametor.groove.activity.CallReportActivity;
import com.drametor.groove.activity.CallReportActivity_MembersInjector;
import com.drametor.groove.activity.FirstChargeDialogActivity;
import com.drametor.groove.activity.FirstChargeDialogActivity_MembersInjector;
import com.drametor.groove.activity.FullImgActivity;
import com.drametor.groove.activity.FullImgActivity_MembersInjector;
import com.drametor.groove.activity.LunchActivity;
import com.drametor.groove.activity.LunchActivity_MembersInjector;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.MainActivity_MembersInjector;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.RechargeDialogActivity_MembersInjector;
import com.drametor.groove.activity.ReportActivity;
import com.drametor.groove.activity.ReportActivity_MembersInjector;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity_MembersInjector;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.activity.home.NewPopularDetailsActivity_MembersInjector;
import com.drametor.groove.activity.home.PopularDetailsActivity;
import com.drametor.groove.activity.home.PopularDetailsActivity_MembersInjector;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.activity.login.LoginActivity_MembersInjector;
import com.drametor.groove.activity.match.AutomaticHangUpActivity;
import com.drametor.groove.activity.match.AutomaticHangUpActivity_MembersInjector;
import com.drametor.groove.activity.match.CallUpActivity;
import com.drametor.groove.activity.match.CallUpActivity_MembersInjector;
import com.drametor.groove.activity.match.MatchingActivity;
import com.drametor.groove.activity.match.MatchingActivity_MembersInjector;
import com.drametor.groove.activity.match.MatchingHistoryActivity;
import com.drametor.groove.activity.match.MatchingHistoryActivity_MembersInjector;
import com.drametor.groove.activity.match.StartMatchActivity;
import com.drametor.groove.activity.match.StartMatchActivity_MembersInjector;
import com.drametor.groove.activity.msg.MessageActivity;
import com.drametor.groove.activity.msg.MessageActivity_MembersInjector;
import com.drametor.groove.activity.msg.NotifyActivity;
import com.drametor.groove.activity.msg.NotifyActivity_MembersInjector;
import com.drametor.groove.activity.msg.SearchActivity;
import com.drametor.groove.activity.msg.SearchActivity_MembersInjector;
import com.drametor.groove.activity.my.AboutUsActivity;
import com.drametor.groove.activity.my.AboutUsActivity_MembersInjector;
import com.drametor.groove.activity.my.BlockListActivity;
import com.drametor.groove.activity.my.BlockListActivity_MembersInjector;
import com.drametor.groove.activity.my.CoinHistoryActivity;
import com.drametor.groove.activity.my.CoinHistoryActivity_MembersInjector;
import com.drametor.groove.activity.my.EditNicknameActivity;
import com.drametor.groove.activity.my.EditNicknameActivity_MembersInjector;
import com.drametor.groove.activity.my.EditPorfileActivity;
import com.drametor.groove.activity.my.EditPorfileActivity_MembersInjector;
import com.drametor.groove.activity.my.FeedbackActivity;
import com.drametor.groove.activity.my.FeedbackActivity_MembersInjector;
import com.drametor.groove.activity.my.FollowActivity;
import com.drametor.groove.activity.my.FollowActivity_MembersInjector;
import com.drametor.groove.activity.my.MyVipActivity;
import com.drametor.groove.activity.my.MyVipActivity_MembersInjector;
import com.drametor.groove.activity.my.RechargeActivity;
import com.drametor.groove.activity.my.RechargeActivity_MembersInjector;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.BaseWebActivityMembersInjector;
import com.drametor.groove.fragment.home.PopularDataFragment;
import com.drametor.groove.fragment.home.PopularDataFragmentInjector;
import com.drametor.groove.fragment.home.PopularFragment;
import com.drametor.groove.fragment.home.PopularFragment_MembersInjector;
import com.drametor.groove.fragment.home.PopularOtherFragment;
import com.drametor.groove.fragment.home.PopularOtherFragment_MembersInjector;
import com.drametor.groove.fragment.main.HomeFragment;
import com.drametor.groove.fragment.main.HomeFragmentInjector;
import com.drametor.groove.fragment.main.MatchingFragment;
import com.drametor.groove.fragment.main.MatchingFragmentInjector;
import com.drametor.groove.fragment.main.MessageFragment;
import com.drametor.groove.fragment.main.MessageFragmentInjector;
import com.drametor.groove.fragment.main.MyHomeFragment;
import com.drametor.groove.fragment.main.MyHomeFragment_MembersInjector;
import com.drametor.groove.fragment.msg.CallsFragment;
import com.drametor.groove.fragment.msg.CallsFragment_MembersInjector;
import com.drametor.groove.fragment.msg.MatchedFragment;
import com.drametor.groove.fragment.msg.MatchedFragmentMembersInjector;
import com.drametor.groove.fragment.msg.MessagesFragment;
import com.drametor.groove.fragment.msg.MessagesFragmentMembersInjector;
import com.drametor.groove.fragment.my.FollowListFragment;
import com.drametor.groove.fragment.my.FollowListFragment_MembersInjector;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements CommonComponent by field injection only; it has no getters, so the CommonModel
 * reaches callers solely through the inject overloads.
 */
public final class DaggerCommonComponent implements CommonComponent {
  /**
   * Cached provider: the first get() builds the CommonModel and every later get() on this
   * component returns that same object, so a model created while injecting LunchActivity is the
   * one later handed to MainActivity.
   */
  private Provider<CommonModel> commonModelProvider;

  /**
   * Adapter that reads the repository manager from the AppComponent on each get(); kept as a field
   * so initialize can pass it to the model factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that an
   * AppComponent is present.
   */
  private DaggerCommonComponent(Builder builder) {

    // Both providers are assigned here, before the constructor returns, so no inject call can see
    // a null commonModelProvider.
    initialize(builder);

  }

  /**
   * Entry point for creating a component; the returned Builder has no AppComponent yet, and
   * build() fails until one is set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component from the constructor and only builds providers; DoubleCheck defers
   * building the model itself until the first get().
   */
  private void initialize(final Builder builder) {
    // Assigned first because the next statement passes it to the factory; reversing the two
    // statements would hand the factory a null provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck.provider adds the once-only caching; without it each inject call could receive a
    // separately built CommonModel, and different screens would no longer hold the same object.
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModel_Factory.create(
                repositoryManagerProvider));
  }

  /**
   * Each public inject overload only forwards to its private helper; Java picks the overload from
   * the argument's static type at compile time.
   */
  @Override
  public void inject(LunchActivity lunchActivity) {
    injectLunchActivity(lunchActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(PopularDetailsActivity popularDetailsActivity) {
    injectPopularDetailsActivity(popularDetailsActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    injectReportActivity(reportActivity);
  }

  @Override
  public void inject(MyVipActivity myVipActivity) {
    injectMyVipActivity(myVipActivity);
  }

  @Override
  public void inject(FollowActivity followActivity) {
    injectFollowActivity(followActivity);
  }

  @Override
  public void inject(BlockListActivity blockListActivity) {
    injectBlockListActivity(blockListActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    injectFeedbackActivity(feedbackActivity);
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    injectAboutUsActivity(aboutUsActivity);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {
    injectRechargeActivity(rechargeActivity);
  }

  @Override
  public void inject(CoinHistoryActivity coinHistoryActivity) {
    injectCoinHistoryActivity(coinHistoryActivity);
  }

  @Override
  public void inject(EditPorfileActivity editPorfileActivity) {
    injectEditPorfileActivity(editPorfileActivity);
  }

  @Override
  public void inject(EditNicknameActivity editNicknameActivity) {
    injectEditNicknameActivity(editNicknameActivity);
  }

  @Override
  public void inject(NotifyActivity notifyActivity) {
    injectNotifyActivity(notifyActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    injectMessageActivity(messageActivity);
  }

  /**
   * A subclass of BaseWebActivity passed with a static type that matches no more specific overload
   * resolves here, and only the field handled by BaseWebActivityMembersInjector is set.
   */
  @Override
  public void inject(BaseWebActivity baseWebActivity) {
    injectBaseWebActivity(baseWebActivity);
  }

  @Override
  public void inject(CallUpActivity callUpActivity) {
    injectCallUpActivity(callUpActivity);
  }

  @Override
  public void inject(AutomaticHangUpActivity automaticHangUpActivity) {
    injectAutomaticHangUpActivity(automaticHangUpActivity);
  }

  @Override
  public void inject(StartMatchActivity startMatchActivity) {
    injectStartMatchActivity(startMatchActivity);
  }

  @Override
  public void inject(MatchingHistoryActivity matchingHistoryActivity) {
    injectMatchingHistoryActivity(matchingHistoryActivity);
  }

  @Override
  public void inject(MatchingActivity matchingActivity) {
    injectMatchingActivity(matchingActivity);
  }

  @Override
  public void inject(RechargeDialogActivity rechargeDialogActivity) {
    injectRechargeDialogActivity(rechargeDialogActivity);
  }

  @Override
  public void inject(
      VipPopularDetailsDialogActivity vipPopularDetailsDialogActivity) {
    injectVipPopularDetailsDialogActivity(vipPopularDetailsDialogActivity);
  }

  @Override
  public void inject(FirstChargeDialogActivity firstChargeDialogActivity) {
    injectFirstChargeDialogActivity(firstChargeDialogActivity);
  }

  @Override
  public void inject(CallReportActivity callReportActivity) {
    injectCallReportActivity(callReportActivity);
  }

  @Override
  public void inject(NewPopularDetailsActivity newPopularDetailsActivity) {
    injectNewPopularDetailsActivity(newPopularDetailsActivity);
  }

  @Override
  public void inject(FullImgActivity fullImgActivity) {
    injectFullImgActivity(fullImgActivity);
  }

  /**
   * Fragment overloads follow the same forwarding pattern as the activity ones and receive the
   * same cached CommonModel.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(MatchingFragment matchingFragment) {
    injectMatchingFragment(matchingFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  @Override
  public void inject(MyHomeFragment myHomeFragment) {
    injectMyHomeFragment(myHomeFragment);
  }

  @Override
  public void inject(PopularFragment popularFragment) {
    // The helper is named injectHomePopularFragment even though it takes a PopularFragment; search
    // for the helper name, not the type, when tracing this path.
    injectHomePopularFragment(popularFragment);
  }

  @Override
  public void inject(FollowListFragment mMessageFragment) {
    // Routes a FollowListFragment, whose parameter is named mMessageFragment, to
    // injectFollowFragment; the names differ, but the parameter type decides the overload.
    injectFollowFragment(mMessageFragment);
  }

  @Override
  public void inject(PopularOtherFragment popularOtherFragment) {
    injectHomePopularOtherFragment(popularOtherFragment);
  }

  @Override
  public void inject(MessagesFragment messagesFragment) {
    injectMessagesFragment(messagesFragment);
  }

  @Override
  public void inject(CallsFragment callsFragment) {
    injectCallsFragment(callsFragment);
  }

  @Override
  public void inject(MatchedFragment matchedFragment) {
    injectMatchedFragment(matchedFragment);
  }

  @Override
  public void inject(PopularDataFragment popularDataFragment) {
    injectPopularDataFragment(popularDataFragment);
  }

  /**
   * CanIgnoreReturnValue marks the returned instance as optional to use; the public inject
   * overloads discard it, and returning it only allows chaining.
   */
  @CanIgnoreReturnValue
  private LunchActivity injectLunchActivity(LunchActivity instance) {
    // commonModelProvider.get() runs on every call, but after the first call it returns the cached
    // model rather than building another.
    LunchActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    // Returns the same object it received, now with its CommonModel field set by the injector
    // class.
    return instance;
  }

  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PopularDetailsActivity injectPopularDetailsActivity(
      PopularDetailsActivity instance) {
    PopularDetailsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReportActivity injectReportActivity(ReportActivity instance) {
    ReportActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyVipActivity injectMyVipActivity(MyVipActivity instance) {
    MyVipActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FollowActivity injectFollowActivity(FollowActivity instance) {
    FollowActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private BlockListActivity injectBlockListActivity(BlockListActivity instance) {
    BlockListActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    FeedbackActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    AboutUsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RechargeActivity injectRechargeActivity(RechargeActivity instance) {
    RechargeActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CoinHistoryActivity injectCoinHistoryActivity(
      CoinHistoryActivity instance) {
    CoinHistoryActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditPorfileActivity injectEditPorfileActivity(EditPorfileActivity instance) {
    EditPorfileActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditNicknameActivity injectEditNicknameActivity(
      EditNicknameActivity instance) {
    EditNicknameActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NotifyActivity injectNotifyActivity(NotifyActivity instance) {
    NotifyActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MessageActivity injectMessageActivity(MessageActivity instance) {
    MessageActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private BaseWebActivity injectBaseWebActivity(BaseWebActivity instance) {
    // The injector class here is named BaseWebActivityMembersInjector, without an underscore,
    // unlike most activity injectors, so a search for _MembersInjector does not find it.
    BaseWebActivityMembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CallUpActivity injectCallUpActivity(CallUpActivity instance) {
    CallUpActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AutomaticHangUpActivity injectAutomaticHangUpActivity(
      AutomaticHangUpActivity instance) {
    AutomaticHangUpActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StartMatchActivity injectStartMatchActivity(StartMatchActivity instance) {
    StartMatchActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MatchingHistoryActivity injectMatchingHistoryActivity(
      MatchingHistoryActivity instance) {
    MatchingHistoryActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MatchingActivity injectMatchingActivity(MatchingActivity instance) {
    MatchingActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RechargeDialogActivity injectRechargeDialogActivity(
      RechargeDialogActivity instance) {
    RechargeDialogActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private VipPopularDetailsDialogActivity injectVipPopularDetailsDialogActivity(
      VipPopularDetailsDialogActivity instance) {
    VipPopularDetailsDialogActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FirstChargeDialogActivity injectFirstChargeDialogActivity(
      FirstChargeDialogActivity instance) {
    FirstChargeDialogActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CallReportActivity injectCallReportActivity(CallReportActivity instance) {
    CallReportActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewPopularDetailsActivity injectNewPopularDetailsActivity(
      NewPopularDetailsActivity instance) {
    NewPopularDetailsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FullImgActivity injectFullImgActivity(FullImgActivity instance) {
    FullImgActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // HomeFragment, MatchingFragment, MessageFragment and PopularDataFragment use classes ending
    // in Injector; MessagesFragment and MatchedFragment use MembersInjector without an underscore;
    // the remaining fragments use _MembersInjector.
    HomeFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MatchingFragment injectMatchingFragment(MatchingFragment instance) {
    MatchingFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    MessageFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyHomeFragment injectMyHomeFragment(MyHomeFragment instance) {
    MyHomeFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PopularFragment injectHomePopularFragment(PopularFragment instance) {
    PopularFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FollowListFragment injectFollowFragment(FollowListFragment instance) {
    FollowListFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PopularOtherFragment injectHomePopularOtherFragment(
      PopularOtherFragment instance) {
    PopularOtherFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MessagesFragment injectMessagesFragment(
      MessagesFragment instance) {
    // MessagesFragment is a different type from MessageFragment above; each has its own injector
    // class and helper, though both receive the same CommonModel.
    MessagesFragmentMembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CallsFragment injectCallsFragment(
      CallsFragment instance) {
    CallsFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MatchedFragment injectMatchedFragment(
      MatchedFragment instance) {
    MatchedFragmentMembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PopularDataFragment injectPopularDataFragment(
      PopularDataFragment instance) {
    PopularDataFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  /**
   * Collects the one required dependency, an AppComponent, before a component can be built; each
   * build() call returns a new component with its own cached CommonModel.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() checks it.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns this so calls can be chained, as in builder().appComponent(app).build().
     */
    public Builder appComponent(AppComponent appComponent) {
      // Passing null fails at once with a NullPointerException from Preconditions.checkNotNull,
      // rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the interface type, so callers see only the inject overloads declared by
     * CommonComponent.
     */
    public CommonComponent build() {
      // Reached when appComponent(...) was never called; the message names the AppComponent class
      // so the missing step is clear.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component copies the appComponent reference into its RepositoryManagerProvider
      // during construction, so setting a different AppComponent on this Builder later does not
      // affect a component that is already built.
      return new DaggerCommonComponent(this);
    }

    /**
     * Accepts a CommonModule only to reject null; the argument is not stored, so calling this has
     * no effect on the built component.
     */
    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      Preconditions.checkNotNull(commonModule);
      return this;
    }
  }

  /**
   * Bridges the AppComponent accessor to the Provider interface that CommonModel_Factory.create
   * accepts.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    /**
     * Captured once at construction from the Builder's value, which build() has already checked is
     * non-null.
     */
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries the AppComponent on every call and does no caching of its own; a null result
      // throws NullPointerException with the given message instead of passing null into the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
