package com.alrelio.threesixty.homefragment;

import android.support.v7.widget.RecyclerView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.home.HomeActivity;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TodaysJobsJobTest {

    @Test
    public void homeListsTodaysPendingJobs() {
        HomeActivity home = AppDriver.loginToHome();
        RecyclerView list = home.findViewById(R.id.rv_appointments);
        AppDriver.waitUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < 50; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); try { Thread.sleep(50);} catch (Exception e) {} }
        android.view.View sv = home.findViewById(R.id.svHome); System.out.println("DIMS rv=" + list.getWidth()+"x"+list.getHeight() + " sv=" + sv.getHeight() + " decor=" + home.getWindow().getDecorView().getHeight() + " child0h=" + list.getChildAt(0).getHeight() + " layoutReq=" + list.isLayoutRequested()+ " decorLayoutReq=" + home.getWindow().getDecorView().isLayoutRequested());
        System.out.println("ROWS " + list.getAdapter().getItemCount() + " children " + list.getChildCount());
        System.out.println("TEXTS " + AppDriver.texts(list.getChildAt(0)));
        System.out.println("TEXTS " + AppDriver.texts(home));
    }
}
