/*
 * Builds the dependency wiring for the app's activities and fragments on top of Dagger. A Builder
 * takes a PresenterModule and a parent ActivityComponent, and its build() hands both to the
 * private constructor, which runs initialize once. initialize turns the parent's getters into lazy
 * providers, wraps every presenter factory except the SettingsPresenter one in DoubleCheck, and
 * builds one MembersInjector per screen type. Each inject(...) method only forwards its argument
 * to the matching injector. Inside initialize, a provider field must be assigned before any
 * injector or factory that reads it.
 */
package com.alrelio.threesixty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.addDevice.addDeviceDetails.AddDeviceDetailsActivity;
import com.alrelio.threesixty.addDevice.addDeviceDetails.AddDeviceDetailsActivityInjector;
import com.alrelio.threesixty.addDevice.addDeviceDetails.AddDeviceDetailsPresenter;
import com.alrelio.threesixty.addDevice.addDeviceDetails.AddDeviceDetailsPresenterFactory;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIActivity;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIActivity_MembersInjector;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIFragment;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIFragment_MembersInjector;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIPresenter;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIPresenter_Factory;
import com.alrelio.threesixty.addDevice.selectModel.SelectModelActivity;
import com.alrelio.threesixty.addDevice.selectModel.SelectModelActivityMembersInjector;
import com.alrelio.threesixty.addDevice.selectModel.SelectModelPresenter;
import com.alrelio.threesixty.addDevice.selectModel.SelectModelPresenter_Factory;
import com.alrelio.threesixty.addDevice.selectSubcategory.SelectSubCategoryActivity;
import com.alrelio.threesixty.addDevice.selectSubcategory.SelectSubCategoryActivity_MembersInjector;
import com.alrelio.threesixty.addDevice.selectSubcategory.SelectSubCategoryPresenter;
import com.alrelio.threesixty.addDevice.selectSubcategory.SelectSubCategoryPresenter_Factory;
import com.alrelio.threesixty.advancedsearch.AdvancedSearchActivity;
import com.alrelio.threesixty.advancedsearch.AdvancedSearchActivity_MembersInjector;
import com.alrelio.threesixty.advancedsearch.AdvancedSearchFactory;
import com.alrelio.threesixty.advancedsearch.AdvancedSearchPresenter;
import com.alrelio.threesixty.base.activity.ActivityComponent;
import com.alrelio.threesixty.base.activity.PresenterModule;
import com.alrelio.threesixty.base.activity.PresenterModuleProvideSelfFactory;
import com.alrelio.threesixty.base.activity.PresenterModuleProvideViewFactory;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.common.ImageUtility.ImageUtilityActivity;
import com.alrelio.threesixty.common.ImageUtility.ImageUtilityActivity_MembersInjector;
import com.alrelio.threesixty.common.ImageUtility.ShowImageActivity;
import com.alrelio.threesixty.common.ImageUtility.ShowImageActivityMembersInjector;
import com.alrelio.threesixty.common.ImageUtility.ShowImagePresenter;
import com.alrelio.threesixty.common.ImageUtility.ShowImagePresenterFactory;
import com.alrelio.threesixty.common.webView.WebViewActivity;
import com.alrelio.threesixty.common.webView.WebViewActivityMembersInjector;
import com.alrelio.threesixty.createnewconsumer.CreateNewConsumerActivity;
import com.alrelio.threesixty.createnewconsumer.CreateNewConsumerActivityMembersInjector;
import com.alrelio.threesixty.createnewconsumer.CreateNewConsumerPresenterImpl;
import com.alrelio.threesixty.createnewconsumer.CreateNewConsumerPresenterImpl_Factory;
import com.alrelio.threesixty.createnewrequest.FindCustomerByMobileActivity;
import com.alrelio.threesixty.createnewrequest.FindCustomerByMobileActivity_MembersInjector;
import com.alrelio.threesixty.createnewrequest.FindCustomerByMobilePresenter;
import com.alrelio.threesixty.createnewrequest.FindCustomerByMobilePresenter_Factory;
import com.alrelio.threesixty.customertype.CustomerTypeActivity;
import com.alrelio.threesixty.customertype.CustomerTypeActivity_MembersInjector;
import com.alrelio.threesixty.customertype.CustomerTypePresenter;
import com.alrelio.threesixty.customertype.CustomerTypePresenter_Factory;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.filteredrequest.FilteredRequestPresenter;
import com.alrelio.threesixty.filteredrequest.FilteredRequestPresenter_Factory;
import com.alrelio.threesixty.filteredrequest.FilteredRequestResultActivity;
import com.alrelio.threesixty.filteredrequest.FilteredRequestResultActivity_MembersInjector;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.home.HomeActivity_MembersInjector;
import com.alrelio.threesixty.homefragment.HomeFragment;
import com.alrelio.threesixty.homefragment.HomeFragment_MembersInjector;
import com.alrelio.threesixty.homefragment.HomePresenter;
import com.alrelio.threesixty.homefragment.HomeFragmentPresenterFactory;
import com.alrelio.threesixty.initiateDiagnosis.InitiateDiagnosisActivity;
import com.alrelio.threesixty.initiateDiagnosis.InitiateDiagnosisActivityMembersInjector;
import com.alrelio.threesixty.initiateDiagnosis.InitiateDiagnosisPresenter;
import com.alrelio.threesixty.initiateDiagnosis.InitiateDiagnosisPresenterFactory;
import com.alrelio.threesixty.initiateDiagnosis.showQRCode.ShowQRCodeActivity;
import com.alrelio.threesixty.initiateDiagnosis.showQRCode.ShowQRCodeActivity_MembersInjector;
import com.alrelio.threesixty.inspection.DeviceInspectionActivity;
import com.alrelio.threesixty.inspection.DeviceInspectionActivityMembersInjector;
import com.alrelio.threesixty.inspection.DeviceInspectionPresenter;
import com.alrelio.threesixty.inspection.DeviceInspectionPresenterFactory;
import com.alrelio.threesixty.issues.CompleteRequestActivity;
import com.alrelio.threesixty.issues.CompleteRequestActivity_MembersInjector;
import com.alrelio.threesixty.issues.IssueActivity;
import com.alrelio.threesixty.issues.IssueActivity_MembersInjector;
import com.alrelio.threesixty.issues.IssuePresenter;
import com.alrelio.threesixty.issues.IssuePresenter_Factory;
import com.alrelio.threesixty.login.LoginActivity;
import com.alrelio.threesixty.login.LoginActivity_MembersInjector;
import com.alrelio.threesixty.login.LoginPresenter;
import com.alrelio.threesixty.login.LoginPresenter_Factory;
import com.alrelio.threesixty.print.PrintWebViewActivity;
import com.alrelio.threesixty.print.PrintWebViewActivity_MembersInjector;
import com.alrelio.threesixty.splash.SplashActivity;
import com.alrelio.threesixty.splash.SplashActivity_MembersInjector;
import com.alrelio.threesixty.splash.SplashPresenterImpl;
import com.alrelio.threesixty.splash.SplashPresenterImpl_Factory;
import com.alrelio.threesixty.user.ProfileFragment;
import com.alrelio.threesixty.user.ProfileFragmentMembersInjector;
import com.alrelio.threesixty.user.about.ProfileFragmentAbout;
import com.alrelio.threesixty.user.about.ProfileFragmentAboutMembersInjector;
import com.alrelio.threesixty.user.address.AddressActivity;
import com.alrelio.threesixty.user.address.AddressActivity_MembersInjector;
import com.alrelio.threesixty.user.address.AddressPresenter;
import com.alrelio.threesixty.user.address.AddressPresenter_Factory;
import com.alrelio.threesixty.user.address.editPlace.EditPlaceActivity;
import com.alrelio.threesixty.user.address.editPlace.EditPlaceActivityMembersInjector;
import com.alrelio.threesixty.user.address.editPlace.EditPlacePresenter;
import com.alrelio.threesixty.user.address.editPlace.EditPlacePresenter_Factory;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaActivity;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaMembersInjector;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaPresenter;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaPresenter_Factory;
import com.alrelio.threesixty.user.profile.ProfileActivity;
import com.alrelio.threesixty.user.profile.ProfileActivityMembersInjector;
import com.alrelio.threesixty.user.profile.ProfilePresenter;
import com.alrelio.threesixty.user.profile.ProfilePresenter_Factory;
import com.alrelio.threesixty.user.settings.ProfileFragmentSettings;
import com.alrelio.threesixty.user.settings.ProfileFragmentSettingsMembersInjector;
import com.alrelio.threesixty.user.settings.SettingsPresenter;
import com.alrelio.threesixty.user.settings.SettingsPresenter_Factory;
import com.alrelio.threesixty.user.userDevices.UserDevicesActivity;
import com.alrelio.threesixty.user.userDevices.UserDevicesActivityMembersInjector;
import com.alrelio.threesixty.user.userDevices.UserDevicesFactory;
import com.alrelio.threesixty.user.userDevices.UserDevicesFragment;
import com.alrelio.threesixty.user.userDevices.UserDevicesFragmentMembersInjector;
import com.alrelio.threesixty.user.userDevices.UserDevicesPresenter;
import com.alrelio.threesixty.util.DeviceIdentifier;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.alrelio.threesixty.viewrequest.ViewRequestActivityMembersInjector;
import com.alrelio.threesixty.viewrequest.ViewRequestPresenter;
import com.alrelio.threesixty.viewrequest.ViewRequestPresenterFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that injects the activity- and fragment-scoped dependencies.
 */
public final class ActivityComponentImpl implements ActivityInjector {
    /**
     * Its injector is built with the fragment argument order (activity context, activity, dialog,
     * bottom sheet, prefs store) and receives no presenter provider.
     */
    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    /**
     * Same five providers as ProfileFragment, plus picassoProvider as a sixth argument.
     */
    private MembersInjector<ProfileFragmentAbout>
            profileFragmentAboutMembersInjector;

    /**
     * The only presenter provider here not wrapped in DoubleCheck. Each get() therefore goes
     * straight to SettingsPresenter_Factory instead of returning an instance cached by this
     * component.
     */
    private Provider<SettingsPresenter> profileSettingsPresenterProvider;

    /**
     * Receives profileSettingsPresenterProvider unwrapped, so this component keeps no single
     * shared SettingsPresenter for it.
     */
    private MembersInjector<ProfileFragmentSettings>
            profileFragmentSettingsMembersInjector;

    /**
     * Wrapped in DoubleCheck. The first get() builds a HomePresenter and every later get() on this
     * component returns that same object. Only the HomeFragment injector consumes it; the
     * HomeActivity injector does not.
     */
    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    /**
     * Memoized per component and consumed only by the SerialIMEIFragment injector; the
     * SerialIMEIActivity injector gets no presenter.
     */
    private Provider<SerialIMEIPresenter> serialIMEIPresenterProvider;

    private MembersInjector<SerialIMEIFragment> serialIMEIFragmentMembersInjector;

    /**
     * Memoized per component and consumed only by UserDevicesFragment; UserDevicesActivity's
     * injector takes no presenter provider.
     */
    private Provider<UserDevicesPresenter> userDevicesPresenterProvider;

    private MembersInjector<UserDevicesFragment> userDevicesFragmentMembersInjector;

    /**
     * Its injector gets the five base activity providers and no presenter.
     */
    private MembersInjector<ImageUtilityActivity> imageUtilityActivityMembersInjector;

    /**
     * One LoginPresenter per component because of DoubleCheck, so injecting LoginActivity twice
     * through the same component yields the same presenter.
     */
    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    /**
     * Typed to the concrete SplashPresenterImpl rather than an interface, matching what
     * SplashPresenterImpl_Factory produces and what SplashActivity_MembersInjector accepts.
     */
    private Provider<SplashPresenterImpl> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private Provider<ShowImagePresenter> showImagePresenterProvider;

    private MembersInjector<ShowImageActivity> showImageActivityMembersInjector;

    /**
     * Its factory also receives dataProvider. It is one of four presenter factories here that take
     * the prefs store; the others are Settings, Issue and Profile.
     */
    private Provider<DeviceInspectionPresenter> deviceInspectionPresenterProvider;

    private MembersInjector<DeviceInspectionActivity>
            deviceInspectionActivityMembersInjector;

    private Provider<SelectSubCategoryPresenter> selectSubCategoryPresenterProvider;

    private MembersInjector<SelectSubCategoryActivity>
            selectSubCategoryActivityMembersInjector;

    private Provider<SelectModelPresenter> selectModelPresenterProvider;

    private MembersInjector<SelectModelActivity> selectModelActivityMembersInjector;

    private Provider<ViewRequestPresenter> viewRequestPresenterProvider;

    private MembersInjector<ViewRequestActivity> viewRequestActivityMembersInjector;

    /**
     * HomeActivity's injector gets only the five base activity providers; the HomePresenter goes
     * to HomeFragment instead.
     */
    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private Provider<AdvancedSearchPresenter> advancedSearchPresenterProvider;

    private MembersInjector<AdvancedSearchActivity> advancedSearchActivityMembersInjector;

    private Provider<FilteredRequestPresenter> filteredRequestPresenterProvider;

    private MembersInjector<FilteredRequestResultActivity>
            filteredRequestResultActivityMembersInjector;

    private Provider<CustomerTypePresenter> customerTypePresenterProvider;

    private MembersInjector<CustomerTypeActivity> customerTypeActivityMembersInjector;

    private Provider<IssuePresenter> issuePresenterProvider;

    private MembersInjector<IssueActivity> issueActivityMembersInjector;

    /**
     * Its injector takes no presenter, although the related IssueActivity injector does.
     */
    private MembersInjector<CompleteRequestActivity>
            completeRequestActivityMembersInjector;

    private Provider<AddDeviceDetailsPresenter> addDeviceDetailsPresenterProvider;

    private MembersInjector<AddDeviceDetailsActivity>
            addDeviceDetailsActivityMembersInjector;

    /**
     * Takes no presenter and no deviceIdentifierProvider; both go to SerialIMEIFragment only.
     */
    private MembersInjector<SerialIMEIActivity> serialIMEIActivityMembersInjector;

    private MembersInjector<UserDevicesActivity> userDevicesActivityMembersInjector;

    private Provider<FindCustomerByMobilePresenter> findCustomerByMobilePresenterProvider;

    private MembersInjector<FindCustomerByMobileActivity>
            findCustomerByMobileActivityMembersInjector;

    private Provider<CreateNewConsumerPresenterImpl> createNewConsumerPresenterProvider;

    private MembersInjector<CreateNewConsumerActivity>
            createNewConsumerActivityMembersInjector;

    private MembersInjector<PrintWebViewActivity> printWebViewActivityMembersInjector;

    private Provider<AddressPresenter> addressPresenterProvider;

    private MembersInjector<AddressActivity> addressActivityMembersInjector;

    /**
     * Its presenter factory takes viewProvider before schedulerProvider, and its activity injector
     * is the only one that also receives schedulerProvider directly.
     */
    private Provider<SearchAreaPresenter> searchAreaPresenterProvider;

    private MembersInjector<SearchAreaActivity> searchAreaActivityMembersInjector;

    /**
     * Built with the same view-before-scheduler argument order as the SearchArea presenter
     * factory.
     */
    private Provider<EditPlacePresenter> editPlacePresenterProvider;

    private MembersInjector<EditPlaceActivity> editPlaceActivityMembersInjector;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private MembersInjector<ProfileActivity> profileActivityMembersInjector;

    private Provider<InitiateDiagnosisPresenter> initiateDiagnosisPresenterProvider;

    private MembersInjector<InitiateDiagnosisActivity>
            initiateDiagnosisActivityMembersInjector;

    /**
     * The last injector built in initialize. Its injector takes the five base activity providers
     * and no presenter.
     */
    private MembersInjector<ShowQRCodeActivity> showQRCodeActivityMembersInjector;

    /**
     * Delegates to the injector built in initialize. Because the constructor always runs
     * initialize, this field is never null when a caller can reach the method.
     */
    @Override
    public void inject(ProfileFragment profileFragment) {
        profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    /**
     * The About fragment's injector also carries picassoProvider, so a null from the parent's
     * getPicasso() fails here as a NullPointerException when the injector reads that provider.
     */
    @Override
    public void inject(ProfileFragmentAbout profileFragmentAbout) {
        profileFragmentAboutMembersInjector.injectMembers(profileFragmentAbout);
    }

    /**
     * A SettingsPresenter obtained here comes from an unmemoized provider, so two injections may
     * see different presenter instances, depending on what the factory returns.
     */
    @Override
    public void inject(ProfileFragmentSettings profileFragmentSettings) {
        profileFragmentSettingsMembersInjector.injectMembers(profileFragmentSettings);
    }

    /**
     * Repeated calls on one component hand the fragment the same HomePresenter, because
     * homePresenterProvider is a DoubleCheck.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    /**
     * The only inject path that reaches deviceIdentifierProvider, and so the parent's getHelper().
     */
    @Override
    public void inject(SerialIMEIFragment serialIMEIFragment) {
        serialIMEIFragmentMembersInjector.injectMembers(serialIMEIFragment);
    }

    /**
     * The fragment shares the memoized UserDevicesPresenter of this component; a second component
     * built from another Builder call holds its own.
     */
    @Override
    public void inject(UserDevicesFragment userDevicesFragment) {
        userDevicesFragmentMembersInjector.injectMembers(userDevicesFragment);
    }

    /**
     * No presenter is involved; only the dialog, bottom sheet, prefs store and both contexts feed
     * this injector.
     */
    @Override
    public void inject(ImageUtilityActivity imageUtilityActivity) {
        imageUtilityActivityMembersInjector.injectMembers(imageUtilityActivity);
    }

    /**
     * Uses loginPresenterProvider, whose factory takes the data source, schedulers, view and
     * application context in that order.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    /**
     * Forwards to the injector that carries the memoized SplashPresenterImpl.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    /**
     * Injects with the five base providers only.
     */
    @Override
    public void inject(WebViewActivity webViewActivity) {
        webViewActivityMembersInjector.injectMembers(webViewActivity);
    }

    /**
     * ShowImageActivity's injector adds Picasso after the presenter, so its seven arguments end in
     * showImagePresenterProvider, picassoProvider.
     */
    @Override
    public void inject(ShowImageActivity showImageActivity) {
        showImageActivityMembersInjector.injectMembers(showImageActivity);
    }

    /**
     * The presenter reached here was built with the prefs store as its sixth factory argument, in
     * addition to the usual five.
     */
    @Override
    public void inject(DeviceInspectionActivity deviceInspectionActivity) {
        deviceInspectionActivityMembersInjector.injectMembers(deviceInspectionActivity);
    }

    /**
     * Uses the memoized SelectSubCategoryPresenter plus Picasso as the injector's final argument.
     */
    @Override
    public void inject(SelectSubCategoryActivity selectSubCategoryActivity) {
        selectSubCategoryActivityMembersInjector.injectMembers(selectSubCategoryActivity);
    }

    /**
     * Same shape as the sub-category screen: five base providers, the memoized presenter, then
     * Picasso.
     */
    @Override
    public void inject(SelectModelActivity selectModelActivity) {
        selectModelActivityMembersInjector.injectMembers(selectModelActivity);
    }

    /**
     * The injector carries viewRequestPresenterProvider and no Picasso.
     */
    @Override
    public void inject(ViewRequestActivity viewRequestActivity) {
        viewRequestActivityMembersInjector.injectMembers(viewRequestActivity);
    }

    /**
     * No presenter provider is passed to this injector.
     */
    @Override
    public void inject(HomeActivity homeActivity) {
        homeActivityMembersInjector.injectMembers(homeActivity);
    }

    /**
     * Forwards to the injector holding the memoized AdvancedSearchPresenter from
     * AdvancedSearchFactory.
     */
    @Override
    public void inject(AdvancedSearchActivity advancedSearchActivity) {
        advancedSearchActivityMembersInjector.injectMembers(advancedSearchActivity);
    }

    /**
     * Uses the DoubleCheck-wrapped FilteredRequestPresenter, so every filtered-result screen
     * injected through one component shares it.
     */
    @Override
    public void inject(FilteredRequestResultActivity filteredRequestResultActivity) {
        filteredRequestResultActivityMembersInjector.injectMembers(
                filteredRequestResultActivity);
    }

    /**
     * Forwards to the injector built with customerTypePresenterProvider as its sixth argument.
     */
    @Override
    public void inject(CustomerTypeActivity customerTypeActivity) {
        customerTypeActivityMembersInjector.injectMembers(customerTypeActivity);
    }

    /**
     * IssuePresenter is one of the presenters whose factory also receives dataProvider.
     */
    @Override
    public void inject(IssueActivity issueActivity) {
        issueActivityMembersInjector.injectMembers(issueActivity);
    }

    /**
     * This screen's injector has no presenter, so only the base providers are read.
     */
    @Override
    public void inject(CompleteRequestActivity completeRequestActivity) {
        completeRequestActivityMembersInjector.injectMembers(completeRequestActivity);
    }

    /**
     * The injector comes from AddDeviceDetailsActivityInjector.create, whose name does not follow
     * the _MembersInjector pattern of the others.
     */
    @Override
    public void inject(AddDeviceDetailsActivity addDeviceDetailsActivity) {
        addDeviceDetailsActivityMembersInjector.injectMembers(addDeviceDetailsActivity);
    }

    /**
     * No presenter or device identifier is supplied to this activity; those reach
     * SerialIMEIFragment instead.
     */
    @Override
    public void inject(SerialIMEIActivity serialIMEIActivity) {
        serialIMEIActivityMembersInjector.injectMembers(serialIMEIActivity);
    }

    /**
     * Only base providers; the UserDevicesPresenter is reserved for UserDevicesFragment.
     */
    @Override
    public void inject(UserDevicesActivity userDevicesActivity) {
        userDevicesActivityMembersInjector.injectMembers(userDevicesActivity);
    }

    /**
     * Forwards to the injector holding the memoized FindCustomerByMobilePresenter.
     */
    @Override
    public void inject(FindCustomerByMobileActivity findCustomerByMobileActivity) {
        findCustomerByMobileActivityMembersInjector.injectMembers(
                findCustomerByMobileActivity);
    }

    /**
     * The presenter provider here is typed to CreateNewConsumerPresenterImpl, the concrete class
     * built by its factory.
     */
    @Override
    public void inject(CreateNewConsumerActivity createNewConsumerActivity) {
        createNewConsumerActivityMembersInjector.injectMembers(createNewConsumerActivity);
    }

    /**
     * The print screen's injector takes the five base providers and nothing else.
     */
    @Override
    public void inject(PrintWebViewActivity printWebViewActivity) {
        printWebViewActivityMembersInjector.injectMembers(printWebViewActivity);
    }

    /**
     * Uses addressPresenterProvider, whose factory follows the common scheduler-before-view order.
     */
    @Override
    public void inject(AddressActivity addressActivity) {
        addressActivityMembersInjector.injectMembers(addressActivity);
    }

    /**
     * This injector is the only activity injector that also gets schedulerProvider on its own, as
     * the argument after the presenter.
     */
    @Override
    public void inject(SearchAreaActivity searchAreaActivity) {
        searchAreaActivityMembersInjector.injectMembers(searchAreaActivity);
    }

    /**
     * Its presenter was built with view before scheduler, like SearchAreaPresenter.
     */
    @Override
    public void inject(EditPlaceActivity editPlaceActivity) {
        editPlaceActivityMembersInjector.injectMembers(editPlaceActivity);
    }

    /**
     * ProfilePresenter's factory also receives dataProvider, so a null prefs store breaks
     * presenter creation on this path.
     */
    @Override
    public void inject(ProfileActivity profileActivity) {
        profileActivityMembersInjector.injectMembers(profileActivity);
    }

    /**
     * Forwards to the injector with the memoized InitiateDiagnosisPresenter.
     */
    @Override
    public void inject(InitiateDiagnosisActivity initiateDiagnosisActivity) {
        initiateDiagnosisActivityMembersInjector.injectMembers(initiateDiagnosisActivity);
    }

    /**
     * Injects with the base providers only.
     */
    @Override
    public void inject(ShowQRCodeActivity showQRCodeActivity) {
        showQRCodeActivityMembersInjector.injectMembers(showQRCodeActivity);
    }

    /**
     * Private, so every instance comes through Builder.build(), which has already rejected missing
     * inputs. The assert is evaluated only when assertions are enabled.
     */
    private ActivityComponentImpl(Builder builder) {
        assert builder != null;
        // Must run here: every inject method dereferences a field that initialize sets, so
        // skipping it would turn the first inject into a NullPointerException.
        initialize(builder);
    }

    /**
     * Both presenterModule(...) and activityComponent(...) must be called before build(), or
     * build() throws IllegalStateException.
     */
    public static Builder builder() {
        // Each call returns a fresh Builder whose two inputs start as null.
        return new Builder();
    }

    /**
     * Comes from the PresenterModule, not the parent component. Every presenter factory receives
     * it, which is how a presenter gets the screen's MvpView.
     */
    private Provider<MvpView> viewProvider;

    private Provider<PresenterModule> presenterModuleProvider;

    /**
     * Backed by the parent's getAppContext(). It goes to every presenter factory and every
     * activity injector, but to no fragment injector.
     */
    private Provider<Context> applicationContextProvider;

    /**
     * Backed by getActivityContext(). It has the same Provider<Context> type as
     * applicationContextProvider, so passing one where the other belongs still compiles.
     */
    private Provider<Context> contextProvider;

    /**
     * Consumed only by the six fragment injectors; no activity injector takes it.
     */
    private Provider<Activity> activityProvider;

    /**
     * Backed by the parent's getDataSource() and passed to every presenter factory.
     */
    private Provider<AlrelioApi> dataSourceProvider;

    /**
     * Passed to every presenter factory, plus the SearchArea activity injector directly.
     */
    private Provider<SchedulerProvider> schedulerProvider;

    /**
     * Passed to the About, Home, SerialIMEI and UserDevices fragment injectors and to the
     * ShowImage, DeviceInspection, SelectSubCategory and SelectModel activity injectors.
     */
    private Provider<Picasso> picassoProvider;

    /**
     * Read by exactly one consumer, the SerialIMEIFragment injector.
     */
    private Provider<DeviceIdentifier> deviceIdentifierProvider;

    /**
     * Every fragment and activity injector receives this provider.
     */
    private Provider<Dialog> dialogProvider;

    /**
     * Like dialogProvider, handed to every fragment and activity injector.
     */
    private Provider<BottomSheetLayout> bottomSheetLayoutProvider;

    /**
     * Supplies the PrefsFileStore returned by getDataManager(). The AlrelioApi comes from
     * dataSourceProvider instead.
     */
    private Provider<PrefsFileStore> dataProvider;

    /**
     * Order matters: each create(...) call reads the provider fields as they stand at that moment.
     * Moving an injector above the provider it uses would hand it null, and nothing here assigns
     * the field again.
     */
    private void initialize(final Builder builder) {
        // The module object is captured now; a later call to builder.presenterModule(...) on the
        // same Builder does not reach this component.
        this.viewProvider =
                PresenterModuleProvideViewFactory.create(builder.presenterModule);
        this.presenterModuleProvider =
                PresenterModuleProvideSelfFactory.create(builder.presenterModule);
        // These adapters store only the parent reference and fetch nothing yet, so the parent's
        // getters run on each get(), not during initialize.
        this.applicationContextProvider =
                new ApplicationContextProvider(builder.activityDependencies);
        this.contextProvider = new ContextProvider(builder.activityDependencies);
        this.activityProvider = new ActivityProvider(builder.activityDependencies);
        this.dataSourceProvider = new DataSourceProvider(builder.activityDependencies);
        this.schedulerProvider = new SchedulerProviderProvider(builder.activityDependencies);
        this.picassoProvider = new PicassoProvider(builder.activityDependencies);
        this.deviceIdentifierProvider = new DeviceIdentifierProvider(builder.activityDependencies);
        this.dialogProvider = new DialogProvider(builder.activityDependencies);
        this.bottomSheetLayoutProvider =
                new BottomSheetLayoutProvider(builder.activityDependencies);
        this.dataProvider = new DataProvider(builder.activityDependencies);
        // Fragment injectors start with activity context and activity. Activity injectors further
        // down instead start with dialog and put both contexts fourth and fifth. Each argument
        // list has to follow its own create(...) signature.
        this.profileFragmentMembersInjector =
                ProfileFragmentMembersInjector.create(
                        contextProvider,
                        activityProvider,
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider);
        // Same five leading arguments as ProfileFragment, with picassoProvider appended.
        this.profileFragmentAboutMembersInjector =
                ProfileFragmentAboutMembersInjector.create(
                        contextProvider,
                        activityProvider,
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        picassoProvider);
        // noOp() means Dagger runs no field injection on the presenter after the factory builds
        // it. This factory is not wrapped in DoubleCheck, unlike every other presenter factory in
        // this method.
        this.profileSettingsPresenterProvider =
                SettingsPresenter_Factory.create(
                        MembersInjectors.<SettingsPresenter>noOp(),
                        dataSourceProvider,
                        viewProvider,
                        schedulerProvider,
                        applicationContextProvider,
                        dataProvider);
        // The unwrapped settings provider goes in as the sixth argument, after the five fragment
        // base providers.
        this.profileFragmentSettingsMembersInjector =
                ProfileFragmentSettingsMembersInjector.create(
                        contextProvider,
                        activityProvider,
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        profileSettingsPresenterProvider);
        // DoubleCheck memoizes the factory's first result for the life of this component. Two
        // HomeFragment injections on one component therefore share one HomePresenter, while
        // another component built by build() gets its own.
        this.homePresenterProvider =
                DoubleCheck.provider(
                        HomeFragmentPresenterFactory.create(
                                MembersInjectors.<HomePresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        this.homeFragmentMembersInjector =
                HomeFragment_MembersInjector.create(
                        contextProvider,
                        activityProvider,
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        homePresenterProvider,
                        picassoProvider);
        // The memoized presenter built here is later passed to the SerialIMEIFragment injector,
        // after the prefs store and before Picasso.
        this.serialIMEIPresenterProvider =
                DoubleCheck.provider(
                        SerialIMEIPresenter_Factory.create(
                                MembersInjectors.<SerialIMEIPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // The only injector here that also takes deviceIdentifierProvider. Its argument count and
        // order must match SerialIMEIFragment_MembersInjector.create.
        this.serialIMEIFragmentMembersInjector =
                SerialIMEIFragment_MembersInjector.create(
                        contextProvider,
                        activityProvider,
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        serialIMEIPresenterProvider,
                        picassoProvider,
                        deviceIdentifierProvider);
        // Built with UserDevicesFactory and shared only with UserDevicesFragment.
        this.userDevicesPresenterProvider =
                DoubleCheck.provider(
                        UserDevicesFactory.create(
                                MembersInjectors.<UserDevicesPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Argument order matches the Home fragment injector: five base providers, presenter, then
        // Picasso.
        this.userDevicesFragmentMembersInjector =
                UserDevicesFragmentMembersInjector.create(
                        contextProvider,
                        activityProvider,
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        userDevicesPresenterProvider,
                        picassoProvider);
        // The first activity-style injector: dialog, bottom sheet, prefs store, activity context,
        // application context. Every later activity injector keeps these five in this order.
        this.imageUtilityActivityMembersInjector =
                ImageUtilityActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider);
        // The common presenter factory shape: noOp injector, data source, schedulers, view,
        // application context.
        this.loginPresenterProvider =
                DoubleCheck.provider(
                        LoginPresenter_Factory.create(
                                MembersInjectors.<LoginPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // The presenter provider comes sixth, after the five base activity providers.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        loginPresenterProvider);
        // Wrapped like the others, so SplashActivity sees one SplashPresenterImpl per component.
        this.splashPresenterProvider =
                DoubleCheck.provider(
                        SplashPresenterImpl_Factory.create(
                                MembersInjectors.<SplashPresenterImpl>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        splashPresenterProvider);
        // No presenter or Picasso; the injector gets only the five base providers.
        this.webViewActivityMembersInjector =
                WebViewActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider);
        // Memoized ShowImagePresenter; its factory follows the common five-argument order.
        this.showImagePresenterProvider =
                DoubleCheck.provider(
                        ShowImagePresenterFactory.create(
                                MembersInjectors.<ShowImagePresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Picasso follows the presenter. The type difference would stop a swap of these two from
        // compiling against a typed create signature.
        this.showImageActivityMembersInjector =
                ShowImageActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        showImagePresenterProvider,
                        picassoProvider);
        // A sixth factory argument, dataProvider, follows the application context. Settings, Issue
        // and Profile use the same extended shape.
        this.deviceInspectionPresenterProvider =
                DoubleCheck.provider(
                        DeviceInspectionPresenterFactory.create(
                                MembersInjectors.<DeviceInspectionPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider,
                                dataProvider));
        // Seven arguments ending in the presenter, then Picasso, like ShowImageActivity.
        this.deviceInspectionActivityMembersInjector =
                DeviceInspectionActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        deviceInspectionPresenterProvider,
                        picassoProvider);
        // Memoized per component; the factory uses the common argument order.
        this.selectSubCategoryPresenterProvider =
                DoubleCheck.provider(
                        SelectSubCategoryPresenter_Factory.create(
                                MembersInjectors.<SelectSubCategoryPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Same seven-argument layout as the device inspection injector.
        this.selectSubCategoryActivityMembersInjector =
                SelectSubCategoryActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        selectSubCategoryPresenterProvider,
                        picassoProvider);
        // Shares the scheduler-before-view order used by most presenter factories here.
        this.selectModelPresenterProvider =
                DoubleCheck.provider(
                        SelectModelPresenter_Factory.create(
                                MembersInjectors.<SelectModelPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Ends with presenter and Picasso, like the sub-category injector above.
        this.selectModelActivityMembersInjector =
                SelectModelActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        selectModelPresenterProvider,
                        picassoProvider);
        // Memoized ViewRequestPresenter with the common factory arguments.
        this.viewRequestPresenterProvider =
                DoubleCheck.provider(
                        ViewRequestPresenterFactory.create(
                                MembersInjectors.<ViewRequestPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Six arguments: the five base providers and the presenter, without Picasso.
        this.viewRequestActivityMembersInjector =
                ViewRequestActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        viewRequestPresenterProvider);
        // Built without homePresenterProvider even though that presenter exists in this component;
        // only HomeFragment's injector receives it.
        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider);
        // AdvancedSearchFactory follows the same five-argument pattern as the *_Factory classes.
        this.advancedSearchPresenterProvider =
                DoubleCheck.provider(
                        AdvancedSearchFactory.create(
                                MembersInjectors.<AdvancedSearchPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Takes the memoized advanced search presenter as its sixth argument.
        this.advancedSearchActivityMembersInjector =
                AdvancedSearchActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        advancedSearchPresenterProvider);
        // One FilteredRequestPresenter per component through DoubleCheck.
        this.filteredRequestPresenterProvider =
                DoubleCheck.provider(
                        FilteredRequestPresenter_Factory.create(
                                MembersInjectors.<FilteredRequestPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Six-argument activity injector ending in the filtered request presenter.
        this.filteredRequestResultActivityMembersInjector =
                FilteredRequestResultActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        filteredRequestPresenterProvider);
        // Memoized per component with the common argument order.
        this.customerTypePresenterProvider =
                DoubleCheck.provider(
                        CustomerTypePresenter_Factory.create(
                                MembersInjectors.<CustomerTypePresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Receives customerTypePresenterProvider sixth.
        this.customerTypeActivityMembersInjector =
                CustomerTypeActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        customerTypePresenterProvider);
        // Extended shape: dataProvider comes sixth, after the application context.
        this.issuePresenterProvider =
                DoubleCheck.provider(
                        IssuePresenter_Factory.create(
                                MembersInjectors.<IssuePresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider,
                                dataProvider));
        // Receives issuePresenterProvider after the five base providers.
        this.issueActivityMembersInjector =
                IssueActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        issuePresenterProvider);
        // No presenter provider; this activity's injector gets the five base providers only.
        this.completeRequestActivityMembersInjector =
                CompleteRequestActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider);
        // Memoized AddDeviceDetailsPresenter built by AddDeviceDetailsPresenterFactory.
        this.addDeviceDetailsPresenterProvider =
                DoubleCheck.provider(
                        AddDeviceDetailsPresenterFactory.create(
                                MembersInjectors.<AddDeviceDetailsPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // The injector class name lacks the MembersInjector suffix, but the argument layout
        // matches the other six-argument activity injectors.
        this.addDeviceDetailsActivityMembersInjector =
                AddDeviceDetailsActivityInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        addDeviceDetailsPresenterProvider);
        // Only base providers. SerialIMEIPresenter and deviceIdentifierProvider are not passed
        // here.
        this.serialIMEIActivityMembersInjector =
                SerialIMEIActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider);
        // UserDevicesActivity's injector gets no presenter; the memoized one goes to
        // UserDevicesFragment.
        this.userDevicesActivityMembersInjector =
                UserDevicesActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider);
        // Memoized per component with the common factory argument order.
        this.findCustomerByMobilePresenterProvider =
                DoubleCheck.provider(
                        FindCustomerByMobilePresenter_Factory.create(
                                MembersInjectors.<FindCustomerByMobilePresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Receives findCustomerByMobilePresenterProvider sixth.
        this.findCustomerByMobileActivityMembersInjector =
                FindCustomerByMobileActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        findCustomerByMobilePresenterProvider);
        // Wraps the factory for the concrete CreateNewConsumerPresenterImpl in DoubleCheck.
        this.createNewConsumerPresenterProvider =
                DoubleCheck.provider(
                        CreateNewConsumerPresenterImpl_Factory.create(
                                MembersInjectors.<CreateNewConsumerPresenterImpl>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Six-argument activity injector carrying the memoized consumer presenter.
        this.createNewConsumerActivityMembersInjector =
                CreateNewConsumerActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        createNewConsumerPresenterProvider);
        // Only the five base providers.
        this.printWebViewActivityMembersInjector =
                PrintWebViewActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider);
        // Uses the usual scheduler-before-view argument order, unlike the SearchArea and EditPlace
        // factories below.
        this.addressPresenterProvider =
                DoubleCheck.provider(
                        AddressPresenter_Factory.create(
                                MembersInjectors.<AddressPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Receives addressPresenterProvider sixth.
        this.addressActivityMembersInjector =
                AddressActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        addressPresenterProvider);
        // This factory takes viewProvider before schedulerProvider, the reverse of most
        // presenter factories here. The order must follow SearchAreaPresenter_Factory.create.
        this.searchAreaPresenterProvider =
                DoubleCheck.provider(
                        SearchAreaPresenter_Factory.create(
                                MembersInjectors.<SearchAreaPresenter>noOp(),
                                dataSourceProvider,
                                viewProvider,
                                schedulerProvider,
                                applicationContextProvider));
        // Eight arguments: the five base providers, the memoized SearchArea presenter, then
        // schedulerProvider. No other activity injector in this method receives schedulerProvider.
        this.searchAreaActivityMembersInjector =
                SearchAreaMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        searchAreaPresenterProvider,
                        schedulerProvider);
        // Uses the same view-before-scheduler order as SearchAreaPresenter_Factory; reordering it
        // to match the majority would pass the arguments in the wrong positions.
        this.editPlacePresenterProvider =
                DoubleCheck.provider(
                        EditPlacePresenter_Factory.create(
                                MembersInjectors.<EditPlacePresenter>noOp(),
                                dataSourceProvider,
                                viewProvider,
                                schedulerProvider,
                                applicationContextProvider));
        // Six-argument injector with the memoized EditPlacePresenter.
        this.editPlaceActivityMembersInjector =
                EditPlaceActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        editPlacePresenterProvider);
        // Extended factory shape with dataProvider appended, like DeviceInspection, Issue and
        // Settings.
        this.profilePresenterProvider =
                DoubleCheck.provider(
                        ProfilePresenter_Factory.create(
                                MembersInjectors.<ProfilePresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider,
                                dataProvider));
        // Receives profilePresenterProvider after the five base providers.
        this.profileActivityMembersInjector =
                ProfileActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        profilePresenterProvider);
        // Memoized per component with the common five-argument order.
        this.initiateDiagnosisPresenterProvider =
                DoubleCheck.provider(
                        InitiateDiagnosisPresenterFactory.create(
                                MembersInjectors.<InitiateDiagnosisPresenter>noOp(),
                                dataSourceProvider,
                                schedulerProvider,
                                viewProvider,
                                applicationContextProvider));
        // Six-argument activity injector ending in initiateDiagnosisPresenterProvider.
        this.initiateDiagnosisActivityMembersInjector =
                InitiateDiagnosisActivityMembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider,
                        initiateDiagnosisPresenterProvider);
        // No step after this one reads an injector field, so new injectors can be added below
        // without reordering.
        this.showQRCodeActivityMembersInjector =
                ShowQRCodeActivity_MembersInjector.create(
                        dialogProvider,
                        bottomSheetLayoutProvider,
                        dataProvider,
                        contextProvider,
                        applicationContextProvider);
    }

    /**
     * Setters can be called in any order and repeatedly, and the last value wins. build() can run
     * more than once on one Builder, and each call yields an independent component with its own
     * DoubleCheck caches.
     */
    public static final class Builder {
        /**
         * Read by initialize for viewProvider; null until presenterModule(...) is called.
         */
        private PresenterModule presenterModule;

        /**
         * The parent component behind all ten adapter providers below.
         */
        private ActivityComponent activityDependencies;

        private Builder() {}

        public ActivityInjector build() {
            // Checked first, so with both inputs missing the exception names PresenterModule, not
            // ActivityComponent.
            if (presenterModule == null) {
                throw new IllegalStateException(
                        PresenterModule.class.getCanonicalName() + " must be set");
            }
            if (activityDependencies == null) {
                throw new IllegalStateException(
                        ActivityComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the Builder itself. initialize copies the two references into providers, so
            // changing the Builder afterwards does not affect this component.
            return new ActivityComponentImpl(this);
        }

        public Builder presenterModule(PresenterModule presenterModule) {
            // checkNotNull throws NullPointerException immediately, so a null module fails here
            // rather than later at build().
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        /**
         * The stored field is named activityDependencies, but the setter is
         * activityComponent(...).
         */
        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityDependencies = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Calls the parent's getDataManager() on every get() and caches nothing. A parent that returns
     * a new object each time gives each consumer whatever exists at injection time.
     */
    private static class DataProvider implements Provider<PrefsFileStore> {
        private final ActivityComponent activityComponent;

        @Override
        public PrefsFileStore get() {
            // get() and provide() are the same call; Provider consumers use get().
            return provide();
        }

        DataProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public PrefsFileStore provide() {
            // A null from the parent surfaces as NullPointerException with this message when some
            // consumer calls get(), not when the component is built.
            return Preconditions.checkNotNull(
                    activityComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches getLoadingDialog() on each get(); every fragment and activity injector holds this
     * provider.
     */
    private static class DialogProvider implements Provider<Dialog> {
        private final ActivityComponent activityComponent;

        @Override
        public Dialog get() {
            return provide();
        }

        DialogProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public Dialog provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getLoadingDialog(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls getBottomSheet() on each get(); every fragment and activity injector in this component
     * holds this provider.
     */
    private static class BottomSheetLayoutProvider implements Provider<BottomSheetLayout> {
        private final ActivityComponent activityComponent;

        @Override
        public BottomSheetLayout get() {
            return provide();
        }

        BottomSheetLayoutProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public BottomSheetLayout provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getBottomSheet(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getHelper() from the parent; the method name differs from the DeviceIdentifier type it
     * returns.
     */
    private static class DeviceIdentifierProvider implements Provider<DeviceIdentifier> {
        private final ActivityComponent activityComponent;

        @Override
        public DeviceIdentifier get() {
            return provide();
        }

        DeviceIdentifierProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public DeviceIdentifier provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getHelper(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls getPicasso() on every get(); no Picasso instance is held here.
     */
    private static class PicassoProvider implements Provider<Picasso> {
        private final ActivityComponent activityComponent;

        @Override
        public Picasso get() {
            return provide();
        }

        PicassoProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public Picasso provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getPicasso(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The class name doubles "Provider" because it provides the SchedulerProvider type. It calls
     * getSchedulerProvider() on each get().
     */
    private static class SchedulerProviderProvider implements Provider<SchedulerProvider> {
        private final ActivityComponent activityComponent;

        @Override
        public SchedulerProvider get() {
            return provide();
        }

        SchedulerProviderProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public SchedulerProvider provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getSchedulerProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getDataSource() to Provider<AlrelioApi>, the first argument after the members
     * injector for every presenter factory.
     */
    private static class DataSourceProvider implements Provider<AlrelioApi> {
        private final ActivityComponent activityComponent;

        @Override
        public AlrelioApi get() {
            return provide();
        }

        DataSourceProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public AlrelioApi provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getDataSource(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls getActivity() each time; only fragment injectors use this provider.
     */
    private static class ActivityProvider implements Provider<Activity> {
        private final ActivityComponent activityComponent;

        @Override
        public Activity get() {
            return provide();
        }

        ActivityProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public Activity provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getActivity(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls getActivityContext(), as opposed to ApplicationContextProvider, which calls
     * getAppContext(). Both return Context, so only this choice of getter separates the two.
     */
    private static class ContextProvider implements Provider<Context> {
        private final ActivityComponent activityComponent;

        @Override
        public Context get() {
            return provide();
        }

        ContextProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public Context provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getActivityContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls getAppContext() each time. Presenter factories receive this provider rather than the
     * activity context one.
     */
    private static class ApplicationContextProvider implements Provider<Context> {
        private final ActivityComponent activityComponent;

        @Override
        public Context get() {
            return provide();
        }

        ApplicationContextProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        public Context provide() {
            return Preconditions.checkNotNull(
                    activityComponent.getAppContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
