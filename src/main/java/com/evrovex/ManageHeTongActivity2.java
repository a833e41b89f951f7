/*
 * Only the user type passed to OrderFragment differs from the parent screen.
 */
package com.evrovex;

/**
 * 合同订单（会员合作类型 1）：与 ManageHeTongActivity 相同，用户类型为 1
 */
public class ManageHeTongActivity2 extends ManageHeTongActivity {

    @Override
    protected String getUserType() {
        return "1";
    }
}
