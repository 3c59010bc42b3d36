/*
 * Shows an about page with the app version, a description and info items taken from a stored
 * config, split into connect, follow and other lists. onViewCreated sets the version text, then
 * populateFromConfig reads the config through Hawk. It hands the items to splitItemsByGroup, which
 * builds each list's RecyclerView and makes a section visible only when its list is non-empty.
 * This fragment is the click listener for all three adapters. onItemClick uses the item type to
 * call a number, start an email or open a link in WebViewActivity, and shows a bottom sheet of
 * choices when an item has several numbers or addresses.
 */
package com.alrelio.threesixty.user.about;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.adapter.OnItemClickListener;
import com.alrelio.threesixty.base.contract.BaseFragment;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.webView.WebViewActivity;
import com.alrelio.threesixty.data.models.AboutUsInfoItem;
import com.alrelio.threesixty.data.models.Config;
import com.alrelio.threesixty.user.about.adapter.AboutAlrelioIconsAdapter;
import com.alrelio.threesixty.user.about.adapter.AboutAlrelioItemAdapter;
import com.alrelio.threesixty.util.FallbackPair;
import com.alrelio.threesixty.util.PermissionUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragmentAbout extends BaseFragment implements OnItemClickListener {

    /**
     * The members injector sets this, not the view binding. It is passed to the icon adapters of
     * the connect and follow rows.
     */
    Picasso picasso;
    @BindView(R.id.tvAboutAlrelio) TextView tvAboutAlrelio;
    @BindView(R.id.llConnect) LinearLayout llConnect;
    @BindView(R.id.rvConnect) RecyclerView rvConnect;
    @BindView(R.id.llFollow) LinearLayout llFollow;
    @BindView(R.id.rvFollow) RecyclerView rvFollow;
    @BindView(R.id.llOther) LinearLayout llOther;
    @BindView(R.id.rvAboutUsList) RecyclerView rvAboutUsList;
    @BindView(R.id.tvAppVersion) TextView tvAppVersion;

    /**
     * These are constant strings, so they can serve as case labels in onItemClick and
     * showOptionsSheet. They must match the type values carried by the config items.
     */
    private final String phoneType = "phone";
    private final String emailType = "email";
    private final String linkType = "link";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_about, container, false);
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected MvpView getMvpView() {
        return null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The version does not depend on the config, so it is shown even when no config is stored.
        tvAppVersion.setText(getAppVersion());
        populateFromConfig();
    }

    private void populateFromConfig() {
        // When nothing is stored under "appConfig", Hawk returns the null default. The description
        // and all three sections then stay as the layout defines them, because sections are only
        // made visible in the setup methods.
        Config config = Hawk.get("appConfig", null);

        if (config != null) {
            tvAboutAlrelio.setText(config.getAboutAlrelio());

            ArrayList<AboutUsInfoItem> infoItems = config.getInfo();
            splitItemsByGroup(infoItems);
        }
    }



    /**
     * Only an exact, case-sensitive group type of "connect" or "follow" picks those lists, and a
     * null or any other group type goes to other. A null input gives three empty lists. Example:
     * group types connect, follow, null and news give one connect item, one follow item and two
     * other items, each list in input order.
     */
    public void splitItemsByGroup(ArrayList<AboutUsInfoItem> aboutUsInfoItems) {
        ArrayList<AboutUsInfoItem> connectItems = new ArrayList<>();
        ArrayList<AboutUsInfoItem> followItems = new ArrayList<>();
        ArrayList<AboutUsInfoItem> otherItems = new ArrayList<>();

        if (aboutUsInfoItems != null) {
            for (AboutUsInfoItem item : aboutUsInfoItems) {
                if (item.getGroupType() != null && item.getGroupType().equals("connect")) {
                    connectItems.add(item);
                } else if (item.getGroupType() != null && item.getGroupType().equals("follow")) {
                    followItems.add(item);
                } else {
                    otherItems.add(item);
                }
            }
        }

        // All three setup methods run even for empty lists; an empty list only writes a log line.
        setupConnectList(connectItems);
        setupFollowList(followItems);
        setupOtherList(otherItems);
    }



    public void setupConnectList(ArrayList<AboutUsInfoItem> connectItems) {
        if (connectItems.size() > 0) {
            llConnect.setVisibility(View.VISIBLE);
            Logger.d("connectItems size : " + connectItems.size());
            // The connect row is horizontal, but this layout manager returns false from
            // canScrollHorizontally, so the row cannot scroll. The follow row keeps normal
            // scrolling.
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            AboutAlrelioIconsAdapter adapter = new AboutAlrelioIconsAdapter(connectItems, this, picasso, context);
            rvConnect.setLayoutManager(llm);
            rvConnect.setAdapter(adapter);
            rvConnect.setHasFixedSize(true);
            rvConnect.setItemAnimator(new DefaultItemAnimator());
        } else {
            Logger.d("No connectItems", new Object[0]);
        }
    }


    public void setupFollowList(ArrayList<AboutUsInfoItem> followItems) {
        if (followItems.size() > 0) {
            llFollow.setVisibility(View.VISIBLE);
            Logger.d("followItems size : " + followItems.size());
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

            AboutAlrelioIconsAdapter adapter = new AboutAlrelioIconsAdapter(followItems, this, picasso, context);
            rvFollow.setLayoutManager(llm);
            rvFollow.setAdapter(adapter);
            rvFollow.setHasFixedSize(true);
            rvFollow.setItemAnimator(new DefaultItemAnimator());
        } else {
            Logger.d("No followItems", new Object[0]);
        }
    }


    public void setupOtherList(ArrayList<AboutUsInfoItem> otherItems) {
        if (otherItems.size() > 0) {
            llOther.setVisibility(View.VISIBLE);
            Logger.d("otherItems size : " + otherItems.size());
            // Other items use a vertical list with the text item adapter, which, unlike the icon
            // adapters, receives no Picasso or context.
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

            AboutAlrelioItemAdapter adapter = new AboutAlrelioItemAdapter(otherItems, this);
            rvAboutUsList.setLayoutManager(llm);
            rvAboutUsList.setAdapter(adapter);
            rvAboutUsList.setHasFixedSize(true);
            rvAboutUsList.setItemAnimator(new DefaultItemAnimator());
        } else {
            Logger.d("No otherItems", new Object[0]);
        }
    }



    @Override
    public void onItemClick(View view, Object object) {
        // The cast relies on every adapter passing back an AboutUsInfoItem as the clicked object.
        AboutUsInfoItem item = (AboutUsInfoItem) object;

        // A switch on a null String throws NullPointerException, so the type goes through
        // FallbackPair with "" as its second value first. Any value that matches none of the three
        // constants makes the click do nothing.
        switch (FallbackPair.of(item.getType(), "").get()) {
            case phoneType:
                // A null or empty phone list does nothing, and a single number is called directly.
                // Two or more numbers open a choice sheet. Example: a list holding 12345 calls
                // "12345" through Long.toString.
                if (item.getPhone() != null && !item.getPhone().isEmpty()) {
                    if (item.getPhone().size() > 1) {
                        // item.getType() is passed as the sheet type; here it equals phoneType, so
                        // a pick in the sheet places a call.
                        showPhoneOptions("Call", item.getPhone(), item.getType());
                    } else {
                        callPhone(Long.toString(item.getPhone().get(0)));
                    }
                }
                break;
            case emailType:
                // Same rule as for phones: nothing for a null or empty list, a direct email for
                // one address, and a sheet for several, with emailType as the sheet type.
                if (item.getEmail() != null && !item.getEmail().isEmpty()) {
                    if (item.getEmail().size() > 1) {
                        showOptionsSheet("Email To", item.getEmail(), item.getType());
                    } else {
                        sendEmail(item.getEmail().get(0));
                    }
                }
                break;
            case linkType:
                String url = item.getLink();
                String title = item.getTitle();
                // URL and title come straight from the item. "" + title turns a null title into
                // the text "null".
                context.startActivity(WebViewActivity.createIntentWithMargin(context, url, "", "" + title, true, true, false, false, false));
                // Called right after startActivity so that it sets the animation for that
                // transition.
                getActivity().overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
                break;
        }
    }






    /* App Version */
    public String getAppVersion() {
        // Returns "v" followed by versionName, so "1.4" becomes "v1.4". Any failure, including
        // getActivity returning null, is logged and leaves the empty string, which tvAppVersion
        // then shows.
        String version = "";
        try {
            version = "v" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (Exception ex) {
            Logger.d("Couldn't read appVersion", new Object[0]);
        }

        return version;
    }




    /* Call and email stuff */

    private void showPhoneOptions(String title, List<Long> phoneList, String itemType) {
        // Numbers are turned into strings for the sheet's ArrayAdapter. The sheet opens only for
        // two or more, the same threshold the caller checks.
        List<String> list = new ArrayList<>();
        if(phoneList!=null){
            for (Long phone : phoneList) {
                list.add(Long.toString(phone));
            }
        }

        if(list.size()>1){
            showOptionsSheet(title, list, itemType);
        }

    }


    private void showOptionsSheet(String title, List<String> list, String type) {
        // The sheet view is inflated against bottomSheet only for layout parameters and is not
        // attached; showWithSheetView attaches it.
        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_with_list, bottomSheet, false);
        TextView tvBottomSheetTitle = sheetView.findViewById(R.id.tvBottomSheetTitle);

        ListView bottomSheetList = sheetView.findViewById(R.id.bottomSheetList);

        tvBottomSheetTitle.setText(title);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.item_bottom_sheet_with_list, list);
        bottomSheetList.setAdapter(arrayAdapter);
        // The listener captures list and type. The picked position indexes list to get the value,
        // and type chooses call or email. Any other type does nothing, but the sheet is still
        // dismissed.
        bottomSheetList.setOnItemClickListener((parent, view, listPosition, id) -> {

            String item = list.get(listPosition);

            switch (type) {
                case phoneType:
                    callPhone(item);
                    break;
                case emailType:
                    sendEmail(item);
                    break;
            }

            // Dismissing only while the sheet is showing leaves an already closed sheet alone.
            if (bottomSheet != null && bottomSheet.isSheetShowing()) bottomSheet.dismissSheet();
        });

        bottomSheet.showWithSheetView(sheetView);
    }



    @SuppressLint("MissingPermission")
    private void callPhone(final String phoneno) {
        PermissionUtils.setShowRationale(false);
        // The call is started inside the callback given to requestPermission. Any exception while
        // starting it, for example when no app handles ACTION_CALL, is logged and dropped.
        PermissionUtils.requestPermission(getActivity(), Manifest.permission.CALL_PHONE, () -> {
            try {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phoneno));
                context.startActivity(intent);
            } catch (Exception ex) {
                Logger.d("Call failed", ex);
            }
        });
    }


    private void sendEmail(String email) {
        // ACTION_SENDTO with a mailto URI. If no app handles it, the ActivityNotFoundException is
        // logged and nothing else happens.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        try {
            context.startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
            Logger.d("No email app", ex);
        }
    }


}
