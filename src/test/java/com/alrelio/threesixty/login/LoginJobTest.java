package com.alrelio.threesixty.login;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void goodUserNameAndPasswordReachHome() {
        HomeActivity home = AppDriver.loginToHome();
        assertNotNull(home);
    }
}
