/*
 * Starts the main screen logged in under Robolectric, opens the user tab and checks that tapping
 * its approval-process row starts ApproveFlowActivity.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 审批流程 row of the 我的 tab opens the approval flow screen. */
@RunWith(RobolectricTestRunner.class)
public class ApproveFlowTest {

    @Before
    public void setUp() {
        useServer();
    }

    @Test
    public void approvalRowOpensTheApprovalFlow() {
        MainActivity main = startLoggedIn();
        openUserTab(main);
        click(main, R.id.layout_approval_process);
        assertEquals(ApproveFlowActivity.class, follow().getClass());
    }
}
