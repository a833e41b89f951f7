/*
 * Walks the information entries of IneedallActivity: company directory, statistics, index,
 * reports, meetings, standards, majors, job seekers and recruitment. Each test builds a fresh
 * IneedallActivity, clicks one entry and follows the started screen. List screens are then
 * searched, filtered or paged, and detail screens are checked through the joined text of the whole
 * window. Most expected counts match the seeded backend data; the statistics figures are instead
 * computed from the backend store.
 */
package com.evrovex;

import static com.evrovex.Screens.count;
import static com.evrovex.Screens.listView;
import static com.evrovex.Screens.openFilter;
import static com.evrovex.Screens.pickAddress;
import static com.evrovex.Screens.pickOption;
import static com.evrovex.Screens.row;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.tap;
import static com.evrovex.Screens.type;
import static com.evrovex.Screens.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The directory's information tabs (IneedallActivity): directory, statistics, index, reports, standards, majors, jobs. */
public class IndustryInfoTest extends AppTest {

    /**
     * Each call builds its own IneedallActivity, so no screen state carries over between entries.
     */
    private static Activity open(int entry) {
        Activity all = Robolectric.buildActivity(IneedallActivity.class).setup().get();
        all.findViewById(entry).performClick();
        return follow(all);
    }

    /**
     * Types the keyword, taps the search icon, then waits until the list shows the given number of
     * rows. An empty keyword brings back the unfiltered first page.
     */
    private static void search(Activity a, String keyword, int found) {
        type(a, R.id.et_search_content, keyword);
        a.findViewById(R.id.img_search).performClick();
        waitRows(listView(a), found);
    }

    private static Activity openRow(Activity a, int row) {
        tap(listView(a), row);
        return follow(a);
    }

    /**
     * Joins the texts of the whole decor view, title bar included. That is why the report and
     * meeting pages are checked to start with 返回 and the section title.
     */
    private static String shown(Activity a) {
        return String.join(" ", texts(a.getWindow().getDecorView()));
    }

    /**
     * Polls until the text appears, then reads the window again so callers can check further parts
     * of it.
     */
    private static String waitShown(Activity a, String text) {
        waitFor(text, () -> shown(a).contains(text));
        return shown(a);
    }

    @Test
    public void directoryListsSearchesFiltersShowsPhonesToMembersAndOpensACompany() {
        Activity companies = open(R.id.tv_yunshuqiye);
        PullToRefreshListView list = listView(companies);
        waitRows(list, 4);
        assertTrue(row(list, 0), row(list, 0).contains("营口顺达物流有限公司 联系电话： 查看"));
        // Phones show as 查看 for guests. After logging in as user 2, a pull from the start reloads
        // the list and the numbers appear.
        logIn(2);
        pull(list, Mode.PULL_FROM_START);
        waitFor("the phones", () -> row(list, 0).contains("13904170001"));

        search(companies, "营口", 2);
        assertTrue(row(list, 1), row(list, 1).contains("营口运达运输有限公司"));
        // Clearing the search restores all 4 companies, so the filter that follows starts from the
        // full list.
        search(companies, "", 4);

        Activity filter = openFilter(companies);
        pickOption(filter, R.id.myGridView1, "车队");
        filter.findViewById(R.id.tv_address).performClick();
        pickAddress(filter, "辽宁省", "沈阳市", "铁西区");
        filter.findViewById(R.id.tv_affirm).performClick();
        returnResult(companies, filter);
        waitFor("the filtered companies", () -> rows(list) == 1 && row(list, 0).contains("沈阳北方货运有限公司"));

        Activity home = openRow(companies, 0);
        // The company row hands its id to the homepage through the CompanyId extra; 3 is the one
        // filtered company.
        assertEquals(3, home.getIntent().getIntExtra("CompanyId", 0));
        waitShown(home, "专注东北地区干线运输");
    }

    /**
     * Counts the rows of the given table that belong to platform 0417 and are not marked deleted.
     * For example, 12 live goods rows make the expected text read 货源交易 12条.
     */
    private long listed(String trades) {
        return backend.store.rows(trades).stream()
                .filter(t -> "0417".equals(t.getString("resourcePlatform")) && !t.getBooleanValue("is_delete")).count();
    }

    @Test
    public void statisticsCountEachKindOfThePlatform() {
        Activity stats = open(R.id.tv_wuliutongji);
        waitShown(stats, "货源交易 " + listed("supply_trades") + "条 运力交易 " + listed("capacity_trades") + "条");
        LinearLayout kinds = stats.findViewById(R.id.ll_tongji);
        // The statistics block lists 14 kinds, and 停车服务 is the last child.
        assertEquals(14, kinds.getChildCount());
        assertEquals("停车服务", texts(kinds.getChildAt(13)).get(0));
    }

    @Test
    public void indexSearchesAndFiltersByRouteGoodsTransportAndVehicle() {
        Activity index = open(R.id.tv_wuliuzhishu);
        PullToRefreshListView list = listView(index);
        // The index has 11 entries: 10 on the first page and 1 more after the pull from the end.
        waitRows(list, 10);
        pull(list, Mode.PULL_FROM_END);
        waitRows(list, 11);
        search(index, "北京", 2);
        assertTrue(row(list, 1), row(list, 1).contains("→ 北京市北京市东城区"));
        search(index, "", 10);

        Activity filter = openFilter(index);
        filter.findViewById(R.id.tv_end_address).performClick();
        pickAddress(filter, "辽宁省", "沈阳市", "铁西区");
        pickOption(filter, R.id.myGridView1, "重货");
        pickOption(filter, R.id.myGridView3, "整车");
        pickOption(filter, R.id.myGridView4, "高栏车");
        pickOption(filter, R.id.myGridView5, "9.6米");
        filter.findViewById(R.id.tv_affirm).performClick();
        returnResult(index, filter);
        waitRows(list, 1);
        // The whole row is compared exactly, so both the order of the fields and their labels are
        // part of the check.
        assertEquals("辽宁省营口市鲅鱼圈区 → 辽宁省沈阳市铁西区 货物类别： 重货 运输类型： 整车 车型： 高栏车 车长： 9.6米 平均运价： 2600元/车 2024-05-28",
                row(list, 0));
    }

    @Test
    public void reportsPageAndOpenFromTheSecondPageAndMeetingsSearch() {
        Activity reports = open(R.id.tv_wuliubaogao);
        PullToRefreshListView list = listView(reports);
        waitRows(list, 10);
        assertEquals("11", count(reports));
        pull(list, Mode.PULL_FROM_END);
        waitRows(list, 11);
        // Row 10 exists only after the second page has loaded. The report screen it opens must
        // receive i_news_type 5.
        Activity report = openRow(reports, 10);
        assertEquals(5, report.getIntent().getIntExtra("i_news_type", 0));
        assertTrue(waitShown(report, "甩挂运输试点评估报告"), shown(report).startsWith("返回 物流报告"));

        Activity meetings = open(R.id.tv_wuliuhuiyi);
        waitRows(listView(meetings), 3);
        search(meetings, "冷链", 1);
        Activity meeting = openRow(meetings, 0);
        assertTrue(waitShown(meeting, "冷链物流标准宣贯会，数据见正文。"), shown(meeting).startsWith("返回 物流会议"));
    }

    @Test
    public void standardsSearchAndOpen() {
        Activity standards = open(R.id.tv_wuliubiaozhun);
        waitRows(listView(standards), 10);
        search(standards, "冷链", 1);
        String details = waitShown(openRow(standards, 0), "冷链物流分类与基本要求");
        assertTrue(details, details.contains("GB/T 28577-2021") && details.contains("全国物流标准化技术委员会"));
    }

    @Test
    public void majorsSearchAndOpenWithThePhoneForMembersOnly() {
        Activity majors = open(R.id.tv_wuliuzhuanye);
        waitRows(listView(majors), 10);
        search(majors, "冷链", 1);
        String details = waitShown(openRow(majors, 0), "冷链物流技术与管理");
        // A guest sees 查看 in place of the major's phone, so no part of the number may appear.
        assertTrue(details, details.contains("专科") && details.contains("查看") && !details.contains("0417-28"));
    }

    @Test
    public void jobSeekersSearchAndOpenWithTheirWorkExperience() {
        Activity seekers = open(R.id.tv_gerenqiuzhi);
        PullToRefreshListView list = listView(seekers);
        waitRows(list, 10);
        search(seekers, "司机", 2);
        assertTrue(row(list, 1), row(list, 1).contains("冯军"));
        Activity details = openRow(seekers, 1);
        waitShown(details, "冯军");
        // The experience list must have one row for each entry in the seeker's stored
        // experiencelist.
        JSONObject seeker = backend.store.find("job_wanted", "i_pa_dientifier", 9);
        ListView experience = details.findViewById(R.id.myListView);
        assertEquals(seeker.getJSONArray("experiencelist").size(), experience.getAdapter().getCount());
        assertTrue(shown(details), shown(details).contains("营口运达运输有限公司") && shown(details).contains("鞍山市第一中学"));
    }

    @Test
    public void recruitmentSearchAndOpen() {
        Activity recruits = open(R.id.tv_qiyezhaopin);
        PullToRefreshListView list = listView(recruits);
        waitRows(list, 10);
        search(recruits, "司机", 2);
        assertTrue(row(list, 0), row(list, 0).contains("货车司机"));
        String details = waitShown(openRow(recruits, 0), "8000-12000");
        assertTrue(details, details.contains("营口市鲅鱼圈区") && details.contains("3年以上") && details.contains("2人"));
    }
}
