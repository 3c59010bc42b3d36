/*
 * Opens the privacy policy from the profile's About list and checks that the WebView loads the
 * server's pages/privacy address. It then feeds the screen's WebViewClient a mailto and a tel URL
 * and checks that each becomes an ACTION_SENDTO or ACTION_DIAL intent with that URL as its data.
 */
package com.alrelio.threesixty.common.webView;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.home.HomeActivity;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {

    @Test
    public void aboutLinkOpensItsPageWhoseMailAndPhoneLinksOpenTheirApps() {
        HomeActivity home = AppDriver.loginToHome();
        AppDriver.click(home.findViewById(R.id.llProfile));
        View root = home.getWindow().getDecorView();
        AppDriver.waitUntil("the About list", () -> AppDriver.withText(root, "Privacy policy") != null);
        // The label's parent row is clicked, not the label itself.
        AppDriver.click((View) AppDriver.withText(root, "Privacy policy").getParent());

        WebViewActivity page = AppDriver.next(WebViewActivity.class);
        WebView web = page.findViewById(R.id.wvBrowse);
        // The page address is baseUrl with its trailing api/v1/ removed, then pages/privacy; the $
        // anchors the removal at the end.
        assertEquals(AppDriver.server().baseUrl().replaceFirst("api/v1/$", "") + "pages/privacy", shadowOf(web).getLastLoadedUrl());
        assertTrue(AppDriver.texts(page).contains("Privacy policy"));

        // The page's links, as the WebView hands them to the screen.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // shouldOverrideUrlLoading is called as the WebView would call it on a link tap.
        // getNextStartedActivity also removes each intent from the queue, so each read sees only
        // its own link.
        client.shouldOverrideUrlLoading(web, "mailto:care@workshop.example");
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto:care@workshop.example", mail.getAction() + " " + mail.getDataString());
        client.shouldOverrideUrlLoading(web, "tel:18004257360");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:18004257360", call.getAction() + " " + call.getDataString());
    }
}
