/*
 * Opens DiJiaoXuQiuActivity with the extras an express resource row passes, logged in as user 2.
 * It checks the prefilled contact and company, that a blank contact is refused while the screen
 * stays open, and that a valid submit finishes the screen and stores exactly one demand row.
 */
package com.evrovex;

import static com.evrovex.Screens.text;
import static com.evrovex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DemandTest extends AppTest {

    @Test
    public void aLoggedInUserSubmitsADemandAboutAResourceAndAnEmptyFieldIsRefused() {
        logIn(2);
        // as an express resource's row opens it: source type 4 and the resource's id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiJiaoXuQiuActivity.class)
                .putExtra("i_source_type", 4).putExtra("i_iogistics_identifier", 3);
        Activity demand = Robolectric.buildActivity(DiJiaoXuQiuActivity.class, intent).setup().get();
        EditText contact = demand.findViewById(R.id.et_contact);
        assertEquals("王强", contact.getText().toString());
        assertEquals("营口顺达物流有限公司", text(demand, R.id.et_company_name));

        type(demand, R.id.et_content, "需要营口到上海的冷链快递，每周两次");
        // Two spaces count as an empty contact.
        contact.setText("  ");
        demand.findViewById(R.id.tv_affirm).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        assertFalse(demand.isFinishing());

        contact.setText("王强");
        demand.findViewById(R.id.tv_affirm).performClick();
        waitFor("the demand sent", demand::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.rows("demands").size());
        JSONObject stored = backend.store.rows("demands").get(0);
        // The listed fields are read in order and joined by single spaces, so source type 4 and
        // resource id 3 lead the expected string.
        assertEquals("4 3 需要营口到上海的冷链快递，每周两次 王强 13904170001 2", ManageTradeTest.fields(stored, "i_source_type",
                "i_iogistics_identifier", "nvc_demand_content", "nvc_contact", "nvc_phone", "i_ui_identifier"));
        // The demand gets an i_sd_identifier, but its value is not checked.
        assertTrue(stored.containsKey("i_sd_identifier"));
    }
}
