package com.bravolor.teachersystem.user;

/**
 * 更新底部按钮状态
 */

public interface LeaveInfoInterface {
    /**
     * update bottom btn state
     */
    void updateBottomButtonState();
}
