package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.FollowBean;
import com.drametor.groove.bean.LoginBean;
import com.drametor.groove.service.CommonModel;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own model and HTTP setup against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Test
    public void visitorLoginThenFollowShowsInTheFollowList() throws Exception {
        Host.server();
        CommonModel model = new CommonModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
        LoginBean login = model.login("7", "device-server-test", "1", "", "", "").blockingFirst();
        assertEquals(0, (int) login.louisianian);
        login.counting.save();
        UserDataManager.loadUserData();

        assertEquals(0, (int) model.follow("11", "1").blockingFirst().louisianian);
        FollowBean follows = model.getFollowList("1", "20").blockingFirst();
        assertEquals(11, (int) follows.counting.rodster.get(0).astragali);
        // The Bearer token that the app sent identified the new user on the server.
        assertTrue(Host.server.follows.contains(login.counting.astragali + ">11"));
    }
}
