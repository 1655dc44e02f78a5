/*
 * Dagger component that fills the @Inject fields of the listed activities and fragments, using
 * bindings from CommonModule plus whatever AppComponent exposes. It carries ActivityScope, so an
 * @ActivityScope binding such as CommonModule's List<String> is created once per component
 * instance. That one list is shared by every inject call made through the same instance. A screen
 * must build the component and call inject before it touches its injected fields.
 */
package com.drametor.groove.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drametor.groove.activity.CallReportActivity;
import com.drametor.groove.activity.FirstChargeDialogActivity;
import com.drametor.groove.activity.FullImgActivity;
import com.drametor.groove.activity.LunchActivity;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.ReportActivity;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.activity.home.PopularDetailsActivity;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.activity.match.AutomaticHangUpActivity;
import com.drametor.groove.activity.match.CallUpActivity;
import com.drametor.groove.activity.match.MatchingActivity;
import com.drametor.groove.activity.match.MatchingHistoryActivity;
import com.drametor.groove.activity.match.StartMatchActivity;
import com.drametor.groove.activity.msg.MessageActivity;
import com.drametor.groove.activity.msg.NotifyActivity;
import com.drametor.groove.activity.msg.SearchActivity;
import com.drametor.groove.activity.my.AboutUsActivity;
import com.drametor.groove.activity.my.BlockListActivity;
import com.drametor.groove.activity.my.CoinHistoryActivity;
import com.drametor.groove.activity.my.EditNicknameActivity;
import com.drametor.groove.activity.my.EditPorfileActivity;
import com.drametor.groove.activity.my.FeedbackActivity;
import com.drametor.groove.activity.my.FollowActivity;
import com.drametor.groove.activity.my.MyVipActivity;
import com.drametor.groove.activity.my.RechargeActivity;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.fragment.home.PopularFragment;
import com.drametor.groove.fragment.home.PopularDataFragment;
import com.drametor.groove.fragment.home.PopularOtherFragment;
import com.drametor.groove.fragment.main.HomeFragment;
import com.drametor.groove.fragment.main.MatchingFragment;
import com.drametor.groove.fragment.main.MessageFragment;
import com.drametor.groove.fragment.main.MyHomeFragment;
import com.drametor.groove.fragment.msg.CallsFragment;
import com.drametor.groove.fragment.msg.MatchedFragment;
import com.drametor.groove.fragment.msg.MessagesFragment;
import com.drametor.groove.fragment.my.FollowListFragment;

import dagger.Component;

/**
 * A scoped component may use only unscoped bindings or ones with ActivityScope; a binding with any
 * other scope in CommonModule fails the Dagger build.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommonModule.class)
public interface CommonComponent {
    void inject(CallReportActivity activity);

    void inject(FirstChargeDialogActivity activity);

    void inject(FullImgActivity activity);

    void inject(LunchActivity activity);

    void inject(MainActivity activity);

    void inject(RechargeDialogActivity activity);

    void inject(ReportActivity activity);

    void inject(VipPopularDetailsDialogActivity activity);

    void inject(NewPopularDetailsActivity activity);

    void inject(PopularDetailsActivity activity);

    void inject(LoginActivity activity);

    void inject(AutomaticHangUpActivity activity);

    void inject(CallUpActivity activity);

    void inject(MatchingActivity activity);

    void inject(MatchingHistoryActivity activity);

    void inject(StartMatchActivity activity);

    void inject(MessageActivity activity);

    void inject(NotifyActivity activity);

    void inject(SearchActivity activity);

    void inject(AboutUsActivity activity);

    void inject(BlockListActivity activity);

    void inject(CoinHistoryActivity activity);

    void inject(EditNicknameActivity activity);

    void inject(EditPorfileActivity activity);

    void inject(FeedbackActivity activity);

    void inject(FollowActivity activity);

    void inject(MyVipActivity activity);

    void inject(RechargeActivity activity);

    /**
     * Subclasses of BaseWebActivity that have no overload of their own land here and receive only
     * the fields declared in BaseWebActivity and its supertypes.
     */
    void inject(BaseWebActivity activity);

    /**
     * Fragments share the activities' scope, so a fragment injected through the same component
     * instance as its host sees the same scoped list.
     */
    void inject(PopularFragment fragment);

    void inject(PopularOtherFragment fragment);

    void inject(PopularDataFragment fragment);

    void inject(HomeFragment fragment);

    void inject(MatchingFragment fragment);

    void inject(MessageFragment fragment);

    void inject(MyHomeFragment fragment);

    void inject(CallsFragment fragment);

    void inject(MatchedFragment fragment);

    void inject(MessagesFragment fragment);

    /**
     * A new screen needs its own overload here; without one, inject does not compile for that
     * type, or quietly picks a supertype's overload.
     */
    void inject(FollowListFragment fragment);
}
