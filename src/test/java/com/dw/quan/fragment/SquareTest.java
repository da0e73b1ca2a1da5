/*
 * Tests the square tab and the screens it opens: the top circles, the friend suggestion and the
 * banner, search, categories, and the weekly and total rankings. Each test logs in, opens tab 1
 * and waits with idleUntil for the asynchronous data. It then clicks a view and uses started to
 * check which activity came next and with which extras. Screens reached this way are built with
 * Robolectric from the captured intent, so each one can be driven in turn.
 */
package com.dw.quan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.MainActivity;
import com.dw.quan.R;
import com.dw.quan.adapter.BannerPagerAdapter;
import com.dw.quan.categorycirclelist.CircleCategoriesActivity;
import com.dw.quan.categorycirclelist.CircleListActivity;
import com.dw.quan.data.Circle;
import com.dw.quan.data.jce.circle.CircleDetailItem;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.quanranking.QuanRankingActivity;
import com.dw.quan.search.SearchQuanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SquareTest extends TabTest {

    /**
     * Reads the title text of one item view inside a block, such as the block of top circles.
     */
    private static String title(View block, int item) {
        return ((TextView) block.findViewById(item).findViewById(R.id.circle_title)).getText().toString();
    }

    /** The screen the activity started last, checked to be of the given class. */
    private static Intent started(Activity from, Class<?> screen) {
        // Takes the next started intent off the activity's queue, so each call uses up one start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void squareShowsASeededCircleAndOpensIt() throws Exception {
        login("10001");
        MainActivity main = openTab(1);
        View hot = main.findViewById(R.id.hot_top_circle_layout);
        idleUntil("top circles shown", () -> "电影夜话".equals(title(hot, R.id.circle_item_1)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.squart_friend_chose_layout).getVisibility());
        assertEquals("Carol", ((TextView) main.findViewById(R.id.friend_choice_item_name)).getText().toString());
        ViewPager banner = (ViewPager) main.findViewById(R.id.square_pager);
        // The count comes from getRealCount, the adapter's own figure for its entries, and not
        // from the pager's page count.
        assertEquals("banner of the two operated circles", 2, ((BannerPagerAdapter) banner.getAdapter()).getRealCount());
        hot.findViewById(R.id.circle_item_1).performClick();
        Intent circle = started(main, DetailQuanActivity.class);
        assertEquals("q_1000_1", circle.getStringExtra("circleid"));
        // The circle type is read with a default of 0, so a missing extra fails the check for 1.
        assertEquals(1, circle.getIntExtra("circletype", 0));
    }

    @Test
    public void searchFindsACircleByAWordOfItsNameAndNothingForAnUnknownWord() throws Exception {
        login("50102");
        MainActivity main = openTab(1);
        main.findViewById(R.id.search_btn).performClick();
        SearchQuanActivity search = Robolectric.buildActivity(SearchQuanActivity.class,
                started(main, SearchQuanActivity.class)).setup().get();
        EditText input = (EditText) search.findViewById(R.id.search_input);
        ListView results = (ListView) search.findViewById(R.id.search_result_list);
        // "游戏" is a word in one circle's name, so exactly one result is expected.
        input.setText("游戏");
        search.findViewById(R.id.search_confirm_btn).performClick();
        idleUntil("one circle found", () -> results.getAdapter().getCount() == 1);
        // performItemClick with a null view still calls the list's listener for position 0.
        results.performItemClick(null, 0, 0);
        assertEquals("q_1000_2", started(search, DetailQuanActivity.class).getStringExtra("circleid"));

        // Searches again on the same screen, this time with a word that matches no circle.
        input.setText("天文");
        search.findViewById(R.id.search_confirm_btn).performClick();
        TextView empty = (TextView) search.findViewById(R.id.search_empty_text);
        idleUntil("nothing found", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("没有搜索到相关圈子", empty.getText().toString());
        // The empty text is shown and the earlier result is cleared from the list.
        assertEquals(0, results.getAdapter().getCount());
    }

    /** A category of the square and of the categories screen lists its circles; "more" opens the weekly ranking. */
    @Test
    public void categoriesAndRankingsListTheirCircles() throws Exception {
        login("50103");
        // Two new circles raise the number of top circles to five, so the "more" link can appear.
        createCircle("新圈一");
        createCircle("新圈二");
        MainActivity main = openTab(1);
        View hot = main.findViewById(R.id.hot_top_circle_layout);
        idleUntil("five top circles", () -> hot.findViewById(R.id.hot_top_circle_more).getVisibility() == View.VISIBLE);

        // This category link opens the circle list for category 9, the same one the categories
        // screen below opens under the title "生活".
        main.findViewById(R.id.huati03).performClick();
        Intent category = started(main, CircleListActivity.class);
        assertEquals(9, category.getIntExtra("category", 0));
        CircleListActivity list = Robolectric.buildActivity(CircleListActivity.class, category).setup().get();
        ListView circles = (ListView) list.findViewById(R.id.listview);
        // The wait needs more than one circle in the category; the first one must be "读书会".
        idleUntil("circles of 生活", () -> circles.getAdapter().getCount() > 1);
        assertEquals("读书会", ((Circle) circles.getAdapter().getItem(0)).getCircleName());

        hot.findViewById(R.id.hot_top_circle_more).performClick();
        Intent weekly = started(main, QuanRankingActivity.class);
        // "more" asks for the weekly ranking; the extra is read with a default of true, so a
        // missing extra fails the check.
        assertFalse(weekly.getBooleanExtra("showtotalranking", true));
        QuanRankingActivity ranking = Robolectric.buildActivity(QuanRankingActivity.class, weekly).setup().get();
        ListView week = (ListView) ranking.findViewById(R.id.listview_weeklyRanking);
        ListView total = (ListView) ranking.findViewById(R.id.listview_totalRanking);
        // The wait needs both ranking lists to be loaded, and the weekly list must be the one
        // shown.
        idleUntil("rankings", () -> week.getAdapter().getCount() >= 5 && total.getAdapter().getCount() >= 5);
        assertEquals(View.VISIBLE, week.getVisibility());
        assertEquals("电影夜话", ((CircleDetailItem) week.getAdapter().getItem(0)).stCircleInfo.sCircleName);
        week.performItemClick(null, 0, 0);
        assertEquals("q_1000_1", started(ranking, DetailQuanActivity.class).getStringExtra("circleid"));

        // The categories screen is built on its own, without an intent.
        CircleCategoriesActivity categories = Robolectric.buildActivity(CircleCategoriesActivity.class).setup().get();
        GridView grid = (GridView) categories.findViewById(R.id.categories);
        // The grid shows three subjects; position 2 opens category 9 and passes its title.
        idleUntil("subjects", () -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 2, 0);
        Intent life = started(categories, CircleListActivity.class);
        assertEquals("生活", life.getStringExtra("title"));
        assertEquals(9, life.getIntExtra("category", 0));
    }
}
