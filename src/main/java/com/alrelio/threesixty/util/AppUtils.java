/*
 * Static helpers shared by the app's screens cover a connectivity check, font lookup for HTML and
 * tab labels, unit conversion, toasts, toolbar styling, bottom-sheet messages, tab tweaks and
 * filter request building. No fields are kept. The only state carried across calls is the tag and
 * dismissal listener that showOfflineMessage attaches to a BottomSheetLayout, plus values read
 * from FeatureFlags, Hawk and PrefsFileStore. Tab fonts go through getFontWeightId and
 * loadTypeface, while wrapHtml uses getFontAssetPath for a file path.
 */
package com.alrelio.threesixty.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.FontRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.common.constants.FeatureFlags;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.FilterRequest;
import com.alrelio.threesixty.data.models.Pagination;
import com.alrelio.threesixty.splash.SplashActivity;

import java.util.HashMap;

public class AppUtils {

    /**
     * Returns false for a null context or a missing ConnectivityManager. Wi-Fi is checked first
     * with isConnected(). Failing that, mobile and then Wi-Fi again are compared with CONNECTED,
     * and any exception there is printed and leaves the result false. Only these two network types
     * are looked at.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean networkAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null && wifiInfo.isConnected()) {
                    networkAvailable = true;
                } else {

                    try {
                        NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                        if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                            networkAvailable = true;
                        } else {

                            netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                                networkAvailable = true;
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return networkAvailable;
    }

    /**
     * Maps a Gotham font resource id to its asset path. Thin, light and medium have their own
     * files, and every other id, book included, gets the book file. The only caller is wrapHtml,
     * which asks for light.
     */
    private static String getFontAssetPath(@FontRes int fontId) {
        String fontName;
        switch (fontId) {
            case R.font.gotham_light:
                fontName = "font/gotham_light.otf";
                break;
            case R.font.gotham_thin:
                fontName = "font/gotham_thin.otf";
                break;
            case R.font.gotham_medium:
                fontName = "font/gotham_medium.otf";
                break;
            case R.font.gotham_book:
            default:
                fontName = "font/gotham_book.otf";
                break;
        }

        return fontName;
    }

    // Font weights: 91 = light, 92 = book, 93 = medium; anything else falls back to book.
    @FontRes
    private static int getFontWeightId(int fontWeight) {
        int mFontLight = R.font.gotham_light;
        int mFontBook = R.font.gotham_book;
        int mFontMedium = R.font.gotham_medium;

        // With the Lato flag on, the three weights map to lato_light, lato and lato_bold instead
        // of Gotham. Weight 92 and unknown weights still end on the book-level font of the chosen
        // family.
        if (FeatureFlags.latoFontEnabled) {
            mFontLight = R.font.lato_light;
            mFontBook = R.font.lato;
            mFontMedium = R.font.lato_bold;
        }

        int fontId = mFontBook;
        switch (fontWeight) {
            case 91:
                fontId = mFontLight;
                break;
            case 92:
                fontId = mFontBook;
                break;
            case 93:
                fontId = mFontMedium;
                break;
            default:
                break;
        }

        return fontId;
    }

    private static Typeface loadTypeface(Context context, int fontWeight) {
        return ResourcesCompat.getFont(context, getFontWeightId(fontWeight));
    }

    /**
     * Puts the given markup inside a body whose style declares MyFont from the Gotham light file
     * path and sets small text with no margin or padding. The font url is relative, so it only
     * resolves against a base URL under which that path exists. The html argument is inserted
     * unchanged.
     */
    public static String wrapHtml(String html) {
        return "" +
                "<html>\n" +
                "<head>\n" +
                "<style type=\"text/css\">\n" +
                "@font-face {\n" +
                "    font-family: MyFont;\n" +
                "    src: url(\"" + AppUtils.getFontAssetPath(R.font.gotham_light) + "\")\n" +
                "}\n" +
                "body {\n" +
                "    font-family: MyFont;\n" +
                "    font-size: small;\n" +
                "    margin: 0;\n" +
                "    padding: 0;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                html + "</body>\n" +
                "</html>\n";
    }

    /**
     * Converts density-independent pixels using the context's display metrics, then truncates
     * toward zero. For example, 10 dp at density 1.5 gives 15 px, and 15 dp gives 22.5, returned
     * as 22.
     */
    public static int dpToPx(float value, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @SuppressLint("MissingPermission")
    public static void callNumber(Activity activity, String number) {
        // The call intent is built and started only inside the callback handed to
        // PermissionUtils.runWithPermission for CALL_PHONE. The number is appended to tel: as
        // given.
        PermissionUtils.runWithPermission(activity, Manifest.permission.CALL_PHONE,
                () -> {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                    activity.startActivity(callIntent);
                });
    }

    /**
     * With alrelioToast set, the toast uses the custom layout with the error background and spans
     * the top edge. Otherwise it is the plain system toast.
     */
    public static void showToast(Context context, CharSequence msg, int duration, boolean alrelioToast) {
        if (alrelioToast) {
            Toast toast = new Toast(context);
            View toastView = LayoutInflater.from(context).inflate(R.layout.alrelio_toast, null);
            TextView textView = toastView.findViewById(R.id.tvToastText);
            textView.setText(msg);
            LinearLayout toastBackground = toastView.findViewById(R.id.llToastBackground);
            toastBackground.setBackgroundResource(R.drawable.error_toast);
            toast.setView(toastView);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
            toast.setDuration(duration);
            toast.show();
        } else {
            Toast.makeText(context, msg, duration).show();

        }
    }

    /**
     * textColor and bgColor are color resource ids and icon a drawable resource id, all resolved
     * through ContextCompat. The activity's baseToolbar and tvToolbarTitle must already be set.
     * Without a support action bar, only the colors and title are applied and the icon is ignored.
     */
    public static void setupToolbar(BaseActivity activity, String title, int textColor, int bgColor, int icon) {
        activity.baseToolbar.setBackgroundColor(ContextCompat.getColor(activity, bgColor));
        activity.tvToolbarTitle.setTextColor(ContextCompat.getColor(activity, textColor));
        activity.tvToolbarTitle.setText(title);
        if (activity.getSupportActionBar() != null) {
            Drawable upArrow = ContextCompat.getDrawable(activity, icon);
            if (icon == R.drawable.ic_back_cross) {
                // mutate() gives this drawable its own state, so the color filter does not tint
                // other uses of the same icon. The cross icon takes toolbar_cross, and every other
                // icon takes toolbar_back.
                upArrow.mutate().setColorFilter(ContextCompat.getColor(activity, R.color.toolbar_cross), PorterDuff.Mode.SRC_IN);
            } else {
                upArrow.mutate().setColorFilter(ContextCompat.getColor(activity, R.color.toolbar_back), PorterDuff.Mode.SRC_IN);
            }

            activity.getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }


    /**
     * When normalLayout is false the large layout is used, and when it is true the normal one. A
     * null or empty actionText keeps the button label from the layout.
     */
    public static void showBottomSheetMessage(BottomSheetLayout bottomSheetLayout, Context context, CharSequence msg, boolean normalLayout, String actionText, Runnable positiveAction) {
        View sheetView;
        if (!normalLayout) {
            sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_toast_message_large, bottomSheetLayout, false);
        } else {
            sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_toast_message_normal, bottomSheetLayout, false);
        }


        TextView tvMsg = sheetView.findViewById(R.id.tvDescription);
        tvMsg.setText(msg);

        Button btnYes = sheetView.findViewById(R.id.btnYes);
        if (!TextUtils.isEmpty(actionText)) {
            btnYes.setText(actionText);
        }
        // bottomSheetLayout.dismissSheet() runs before positiveAction. positiveAction must not be null, or
        // the click throws after that call.
        btnYes.setOnClickListener(v -> {
            bottomSheetLayout.dismissSheet();
            positiveAction.run();
        });
        bottomSheetLayout.showWithSheetView(sheetView);
    }


    /**
     * The sheet view is inflated again on every call. Offline, a showing sheet is dismissed and
     * replaced by the offline message, while a hidden sheet first gets a one-time dismissal
     * listener and then shows the message. Online, any showing sheet is dismissed. A null layout
     * does nothing in either case.
     */
    public static void showOfflineMessage(BottomSheetLayout bottomSheetLayout, final Context context) {
        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_message, bottomSheetLayout, false);
        TextView tvDeviceMessage = sheetView.findViewById(R.id.tvBottomSheetMessage);
        tvDeviceMessage.setText(context.getString(R.string.device_offline_msg));


        if (!isNetworkAvailable(context)) {
            // A null layout also lands in this branch, where the inner check turns it into a
            // no-op.
            if (bottomSheetLayout == null || bottomSheetLayout.isSheetShowing()) {
                if (bottomSheetLayout != null) {
                    dismissBottomSheet(bottomSheetLayout);
                    bottomSheetLayout.showWithSheetView(sheetView);
                }
            } else {
                if (bottomSheetLayout != null && bottomSheetLayout.getTag(R.id.offline_listener_tag_id) != Boolean.TRUE) {
                    // Re-show the message when dismissed while still offline; one listener per layout
                    bottomSheetLayout.setTag(R.id.offline_listener_tag_id, Boolean.TRUE);
                    // On each later dismissal, the state is checked again. If still offline, the
                    // message is shown again through a recursive call, skipped when the context is
                    // SplashActivity. If back online, any showing sheet is dismissed. The listener
                    // keeps the context of the call that added it.
                    bottomSheetLayout.addOnSheetDismissedListener(dismissedLayout -> {
                        if (!isNetworkAvailable(context)) {
                            if (!(context instanceof SplashActivity))
                                showOfflineMessage(bottomSheetLayout, context);
                        } else {
                            dismissBottomSheet(bottomSheetLayout);
                        }
                    });
                }
                if (bottomSheetLayout != null) {
                    bottomSheetLayout.showWithSheetView(sheetView);
                }
            }
        } else {
            if (bottomSheetLayout != null) {
                dismissBottomSheet(bottomSheetLayout);
            }
        }

    }

    /**
     * dismissSheet() is called only when isSheetShowing() is true.
     */
    private static void dismissBottomSheet(BottomSheetLayout bottomSheetLayout) {
        if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        }
    }


    /**
     * Treats the TabLayout's first child as the strip holding the tab views, and changes nothing
     * if it is not a ViewGroup. marginPx is in pixels and becomes both left and right margin of
     * every tab whose layout params carry margins.
     */
    public static void setTabHorizontalMargin(TabLayout tabLayout, int marginPx) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < ((ViewGroup) tabStrip).getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);

                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams())
                            .leftMargin = marginPx;

                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams())
                            .rightMargin = marginPx;
                }
            }

            // The margins were changed on the existing params objects, which does not by itself
            // start a new layout pass, so one is requested here.
            tabLayout.requestLayout();
        }
    }

    /**
     * Category ids -1, 0, 12, 13 and 18 get the unique_id label. Any other id, for example 5, gets
     * unique_id_serial.
     */
    public static String getUniqueIdLabel(int productCategoryId, Context context) {
        String uniqueId;
        switch (productCategoryId) {
            case -1:
            case 0:
            case 12:
            case 13:
            case 18:
                uniqueId = context.getString(R.string.unique_id);
                break;
            default:
                uniqueId = context.getString(R.string.unique_id_serial);
                break;
        }
        return uniqueId;
    }

    public static void applyTabTypeface(Context context, TabLayout tabLayout) {
        // Casts the first child and each of its children to ViewGroup unchecked, so a different
        // view tree throws ClassCastException. Weight 91 loads the light font once, and it is set
        // on every TextView directly inside each tab.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        Typeface tabTypeface = loadTypeface(context, 91);
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tabTypeface);
                }
            }
        }
    }

    /**
     * Keeps the source aspect ratio at the requested width: a 400 × 300 bitmap scaled to width 200
     * gets ratio 0.75 and height 150. The source width must be non-zero for the ratio to be
     * finite.
     */
    public static Bitmap scaleBitmap(Bitmap availableBitmap, int width) {
        float aspectRatio = availableBitmap.getHeight() /
                (float) availableBitmap.getWidth();
        int height = Math.round(aspectRatio * width);
        return Bitmap.createScaledBitmap(availableBitmap, width, height, true);
    }

    public static FilterRequest buildFilterRequest(HashMap<String, Object> filters, int page, PrefsFileStore prefsFileStore) {
        // Starts from the userConfig map stored in PrefsFileStore, or from an empty map when none
        // is stored.
        FallbackPair<HashMap<String, Object>> userConfigFilter = FallbackPair.of(
                (HashMap<String, Object>) prefsFileStore.getObject("userConfig", HashMap.class), new HashMap<>());
        HashMap<String, Object> finalFilters = userConfigFilter.get();
        // Caller filters are copied over the base, so on a duplicate key the caller's value wins.
        // FeatureRights is then set from the Hawk FeatureList entry, overriding any FeatureRights
        // key the caller passed.
        finalFilters.putAll(filters);

        com.orhanobut.logger.Logger.e("FeatureList: " + com.orhanobut.hawk.Hawk.get("FeatureList"));
        finalFilters.put("FeatureRights", com.orhanobut.hawk.Hawk.get("FeatureList"));
        // page passes straight into the Pagination, and the other two arguments are fixed at 0 and
        // 30 for every request.
        return new FilterRequest(new Pagination(page, 0, 30), finalFilters);
    }

}
