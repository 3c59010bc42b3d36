package com.alrelio.threesixty.common.webView;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.home.HomeActivity;
import com.google.gson.JsonElement;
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
    public void aboutLinkOpensItsPageAndMailAndPhoneLinksOpenTheirApps() {
        HomeActivity home = AppDriver.loginToHome();
        AppDriver.click(home.findViewById(R.id.llProfile));
        AppDriver.waitUntil("the About list", () -> AppDriver.withText(home.getWindow().getDecorView(), "Privacy policy") != null);
        AppDriver.click((View) AppDriver.withText(home.getWindow().getDecorView(), "Privacy policy").getParent());

        WebViewActivity page = AppDriver.next(WebViewActivity.class);
        String link = null;
        for (JsonElement item : AppDriver.server().store().appConfig.getAsJsonArray("Info")) {
            if (item.getAsJsonObject().get("title").getAsString().equals("Privacy policy")) {
                link = item.getAsJsonObject().get("link").getAsString();
            }
        }
        WebView web = page.findViewById(R.id.wvBrowse);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertTrue(AppDriver.texts(page).contains("Privacy policy"));

        // The page's links, as the WebView hands them to the screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:care@workshop.example");
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:care@workshop.example", mail.getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:18004257360");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:18004257360", call.getDataString());
    }
}
