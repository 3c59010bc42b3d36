/*
 * Declares the contract a dependency container fulfils for the app's screens: one inject overload
 * per activity or fragment class, 33 in all, each taking the instance whose fields are to be
 * filled. Java picks the overload from the argument's static type at compile time, so a screen
 * calling inject(this) reaches the overload for its own class. A new screen needs its own overload
 * here, and every implementing class must then provide it. Without one, the call fails to compile,
 * or, for a subclass of a listed type, binds to that type's overload.
 */
package com.alrelio.threesixty;

import com.alrelio.threesixty.addDevice.addDeviceDetails.AddDeviceDetailsActivity;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIActivity;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIFragment;
import com.alrelio.threesixty.addDevice.selectModel.SelectModelActivity;
import com.alrelio.threesixty.addDevice.selectSubcategory.SelectSubCategoryActivity;
import com.alrelio.threesixty.advancedsearch.AdvancedSearchActivity;
import com.alrelio.threesixty.common.ImageUtility.ImageUtilityActivity;
import com.alrelio.threesixty.common.ImageUtility.ShowImageActivity;
import com.alrelio.threesixty.common.webView.WebViewActivity;
import com.alrelio.threesixty.createnewconsumer.CreateNewConsumerActivity;
import com.alrelio.threesixty.createnewrequest.FindCustomerByMobileActivity;
import com.alrelio.threesixty.customertype.CustomerTypeActivity;
import com.alrelio.threesixty.filteredrequest.FilteredRequestResultActivity;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.homefragment.HomeFragment;
import com.alrelio.threesixty.initiateDiagnosis.InitiateDiagnosisActivity;
import com.alrelio.threesixty.initiateDiagnosis.showQRCode.ShowQRCodeActivity;
import com.alrelio.threesixty.inspection.DeviceInspectionActivity;
import com.alrelio.threesixty.issues.CompleteRequestActivity;
import com.alrelio.threesixty.issues.IssueActivity;
import com.alrelio.threesixty.login.LoginActivity;
import com.alrelio.threesixty.print.PrintWebViewActivity;
import com.alrelio.threesixty.splash.SplashActivity;
import com.alrelio.threesixty.user.ProfileFragment;
import com.alrelio.threesixty.user.about.ProfileFragmentAbout;
import com.alrelio.threesixty.user.address.AddressActivity;
import com.alrelio.threesixty.user.address.editPlace.EditPlaceActivity;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaActivity;
import com.alrelio.threesixty.user.profile.ProfileActivity;
import com.alrelio.threesixty.user.settings.ProfileFragmentSettings;
import com.alrelio.threesixty.user.userDevices.UserDevicesActivity;
import com.alrelio.threesixty.user.userDevices.UserDevicesFragment;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;

/**
 * Injects dependencies into the app's activities and fragments.
 */
public interface ActivityInjector {

    void inject(AddDeviceDetailsActivity target);

    /**
     * The serial/IMEI activity and its fragment have separate overloads, so each one's
     * inject(this) binds to its own type and each is filled as a distinct target.
     */
    void inject(SerialIMEIActivity target);

    void inject(SerialIMEIFragment target);

    void inject(SelectModelActivity target);

    void inject(SelectSubCategoryActivity target);

    void inject(AdvancedSearchActivity target);

    void inject(ImageUtilityActivity target);

    void inject(ShowImageActivity target);

    void inject(WebViewActivity target);

    void inject(CreateNewConsumerActivity target);

    void inject(FindCustomerByMobileActivity target);

    void inject(CustomerTypeActivity target);

    void inject(FilteredRequestResultActivity target);

    /**
     * HomeActivity and HomeFragment come from different packages and are injected independently,
     * each through its own overload.
     */
    void inject(HomeActivity target);

    void inject(HomeFragment target);

    void inject(InitiateDiagnosisActivity target);

    void inject(ShowQRCodeActivity target);

    void inject(DeviceInspectionActivity target);

    void inject(CompleteRequestActivity target);

    void inject(IssueActivity target);

    void inject(LoginActivity target);

    void inject(PrintWebViewActivity target);

    void inject(SplashActivity target);

    /**
     * The profile fragment and its About and Settings fragments are three separate target types
     * here, even though they share the user package, so each calls its own overload.
     */
    void inject(ProfileFragment target);

    void inject(ProfileFragmentAbout target);

    void inject(AddressActivity target);

    void inject(EditPlaceActivity target);

    void inject(SearchAreaActivity target);

    void inject(ProfileActivity target);

    void inject(ProfileFragmentSettings target);

    /**
     * The user-devices activity and fragment, like the other activity and fragment pairs above,
     * each need their own inject call.
     */
    void inject(UserDevicesActivity target);

    void inject(UserDevicesFragment target);

    void inject(ViewRequestActivity target);
}
