package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static com.app.dpw.city.CityTestKit.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityCheckMoreActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.activity.SearchKeyActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby listings (sorted; the life-services filter) and searching the city with its hot keywords. */
@RunWith(RobolectricTestRunner.class)
public class CityDiscoverTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void tapRow(ListView list, int index) {
        int row = list.getHeaderViewsCount() + index;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** The city's search, its one hot keyword "tea" tapped; the search answered with Tea House (31). */
    private SearchKeyActivity searchByTheHotKeyword() {
        backend.answer("City/Search/index", "[{\"keywords\":\"tea\"}]");
        backend.answer("City/Search/search", "[{\"store_id\":\"31\",\"store_type\":\"1\",\"store_name\":\"Tea House\"}]");
        MainActivity main = CityTestKit.mainScreen();
        click(CityTestKit.cityTab(main), R.id.searchbar_rl);
        SearchKeyActivity search = next(main, SearchKeyActivity.class);
        GridView hot = search.findViewById(R.id.keyword_gv);
        Replies.until(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 1);
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        return search;
    }

    @Test
    public void nearbyShopsAreListedAndOpenTheirPage() throws Exception {
        backend.answer("City/Nearby/store", "{\"store_list\":[{\"store_id\":\"31\",\"store_name\":\"Tea House\","
                + "\"store_type\":\"1\"},{\"store_id\":\"32\",\"store_name\":\"Noodle Bar\",\"store_type\":\"1\"}]}");
        MainActivity main = CityTestKit.mainScreen();
        click(CityTestKit.cityTab(main), R.id.more_store_ll);
        CityCheckMoreActivity more = next(main, CityCheckMoreActivity.class);
        ListView list = ((PullToRefreshListView) more.findViewById(R.id.city_check_more_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
        assertEquals("auto", new JSONObject(backend.last("City/Nearby/store").body).getString("order"));

        tapRow(list, 1);
        StoreInfo shop = opened(more, CityShopDetailActivity.class).getParcelableExtra("extra:shop_item");
        assertEquals("32", shop.store_id);
    }

    @Test
    public void sortingNearbyCompaniesReloadsThemFromTheFirstPage() throws Exception {
        backend.answer("City/Nearby/company", "{\"store_list\":[{\"store_id\":\"41\",\"store_name\":\"Harbour Co\"},"
                + "{\"store_id\":\"42\",\"store_name\":\"Dock Co\"}]}");
        MainActivity main = CityTestKit.mainScreen();
        click(CityTestKit.cityTab(main), R.id.more_company_ll);
        CityCheckMoreActivity more = next(main, CityCheckMoreActivity.class);
        ListView list = ((PullToRefreshListView) more.findViewById(R.id.city_check_more_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);

        click(more, R.id.right_iv);
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        shadowOf(sorts).performItemClick(2); // distance
        Replies.until(() -> backend.last("City/Nearby/company").body.contains("\"order\":\"distance\""));
        Replies.settle();
        assertEquals("0", new JSONObject(backend.last("City/Nearby/company").body).getString("pagenum"));
        assertNull(backend.last("City/Nearby/store"));
        assertEquals(list.getHeaderViewsCount() + 2, list.getAdapter().getCount());
    }

    @Test
    public void theLifeServicesListFiltersByAChosenCategory() {
        MainActivity main = CityTestKit.mainScreen();
        click(CityTestKit.cityTab(main), R.id.more_server_ll);
        CityCheckMoreActivity more = next(main, CityCheckMoreActivity.class);
        click(more, R.id.all_server_fl);
        ListView kinds = shadowOf(more.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.server_list);
        tapRow(kinds, 1);
        assertEquals("美食", ((TextView) more.findViewById(R.id.all_server_tv)).getText().toString());
    }

    @Test
    public void aHotKeywordSearchesTheCityAndAResultOpensTheShop() throws Exception {
        SearchKeyActivity search = searchByTheHotKeyword();
        Replies.until(() -> backend.last("City/Search/search") != null);
        assertEquals("tea", new JSONObject(backend.last("City/Search/search").body).getString("keywords"));
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.search_key_listview)).getRefreshableView();
        Replies.until(() -> results.getAdapter() != null && results.getAdapter().getCount() == results.getHeaderViewsCount() + 1);
        tapRow(results, 0);
        StoreInfo shop = opened(search, CityShopDetailActivity.class).getParcelableExtra("extra:shop_item");
        assertEquals("31", shop.store_id);
    }

    @Test
    public void aHotKeywordSearchPagesOnWithTheSameKeywordAndKeepsTheFirstPage() throws Exception {
        SearchKeyActivity search = searchByTheHotKeyword();
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.search_key_listview)).getRefreshableView();
        Replies.until(() -> results.getAdapter() != null && results.getAdapter().getCount() == results.getHeaderViewsCount() + 1);

        backend.answer("City/Search/search", "[{\"store_id\":\"32\",\"store_type\":\"1\",\"store_name\":\"Tea Garden\"}]");
        search.onLastItemVisible();
        Replies.settle();
        JSONObject page = new JSONObject(backend.last("City/Search/search").body);
        assertEquals("tea", page.optString("keywords"));
        assertEquals(1, page.getInt("pagenum"));
        assertEquals(results.getHeaderViewsCount() + 2, results.getAdapter().getCount());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextLoad() throws Exception {
        SearchKeyActivity search = searchByTheHotKeyword();
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.search_key_listview)).getRefreshableView();
        Replies.until(() -> results.getAdapter() != null && results.getAdapter().getCount() == results.getHeaderViewsCount() + 1);

        backend.fail("City/Search/search", 500, "Network down");
        search.onLastItemVisible();
        Replies.settle();
        search.onLastItemVisible();
        Replies.settle();
        assertEquals(1, new JSONObject(backend.last("City/Search/search").body).getInt("pagenum"));
    }
}
